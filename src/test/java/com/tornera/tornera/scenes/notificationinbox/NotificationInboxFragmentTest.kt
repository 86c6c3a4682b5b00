/*
 * Checks that leaving the notification inbox marks its notifications as read. A push is delivered
 * straight to PushNotificationService, which stores it. The inbox is then opened through the home
 * heading and the home menu and should show one unread item. After going back, the inbox is opened
 * again and should show zero unread.
 */
package com.tornera.tornera.scenes.notificationinbox

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.HomeMenuDialog
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.workers.PushNotificationService
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The notification inbox from the home menu as the seeded pro: a received push is stored and shown
 * unread; leaving the inbox stores it read, which the inbox shows when opened again.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationInboxFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun leavingTheInboxMarksItsNotificationsRead() {
        val activity = loggedInPro()
        // Builds the service with Robolectric and calls onMessageReceived with a data-only
        // RemoteMessage, so no messaging backend is involved.
        Robolectric.buildService(PushNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").addData("id", "push-2").addData("title", "Payout")
                .addData("message", "Your payout was sent.").build())
        // A local function so both openings follow the same path: home heading, then
        // HomeMenuDialog, then the inbox entry. Each hop idles until its view exists.
        fun openInboxShowingUnread(count: String) {
            StandInBackend.idleUntil { activity.findViewById<View?>(R.id.homeHeadingLinearLayout)?.isShown == true }
            activity.findViewById<View>(R.id.homeHeadingLinearLayout).performClick()
            StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is HomeMenuDialog && it.view != null } }
            activity.supportFragmentManager.fragments.first { it is HomeMenuDialog }.requireView().findViewById<View>(R.id.inboxTextView).performClick()
            // Exactly one row is expected, the single push received above.
            StandInBackend.idleUntil { activity.findViewById<RecyclerView?>(R.id.notificationInboxRecyclerView)?.childCount == 1 }
            // The unread count is compared as displayed text, for example "1" on the first
            // opening.
            StandInBackend.idleUntil { activity.findViewById<TextView>(R.id.notificationInboxUnreadTextView).text.toString() == count }
        }

        openInboxShowingUnread("1")
        // Back leaves the inbox. The wait for its RecyclerView to disappear makes sure the leave
        // has finished before the inbox is reopened.
        activity.onBackPressedDispatcher.onBackPressed()
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.notificationInboxRecyclerView) == null }
        openInboxShowingUnread("0")
    }
}
