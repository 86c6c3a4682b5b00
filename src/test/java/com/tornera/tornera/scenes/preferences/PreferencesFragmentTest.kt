/*
 * The fragment is reached the way a user would reach it, through the More tab and its preferences
 * entry, by openPreferences. The first test waits for both stored flags to load, picks the
 * non-push option and saves through the menu item. It then reads the stored user document directly
 * from the stub server's Firestore path. The second test dispatches getUser again while the screen
 * is open and checks that the loaded choice survives with no error title.
 */
package com.tornera.tornera.scenes.preferences

import android.os.Looper
import android.view.View
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.net.URL
import java.util.UUID

/**
 * Notification preferences from the menu tab against the stand-in Firestore: the stored choice
 * (push, digest) is read, and choosing SMS and saving stores the SMS flag.
 */
@RunWith(RobolectricTestRunner::class)
class PreferencesFragmentTest {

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
    fun readsStoredChoiceAndSavesSms() {
        val fragment = openPreferences()
        // Both Existing flags being true means the stored push and digest choices have been read
        // into the view state.
        StandInBackend.idleUntil { fragment.viewState.prefersPushNotificationsExisting && fragment.viewState.prefersJobBoardDigestExisting }

        // Passing false to the radio handler selects SMS. The save goes through
        // onOptionsItemSelected with a RoboMenuItem that carries the save id.
        fragment.pushNotificationRadioGroupSelected(false)
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.save_button))
        // The push flag turning false shows that the save has been applied to the view state.
        StandInBackend.idleUntil { !fragment.viewState.prefersPushNotificationsExisting }

        // The document is fetched over HTTP under the upper-cased PRO_ID. Spaces are stripped so
        // JSON formatting cannot affect the match, and the body doubles as the failure message.
        val stored = URL("${server.url()}firestore/users/${StandInBackend.PRO_ID.uppercase()}").readText()
        assertTrue(stored, stored.replace(" ", "").contains("\"notification-preference-sms\":true"))
    }

    @Test
    fun aLaterStoreChangeKeepsTheLoadedChoiceWithoutAnError() {
        val fragment = openPreferences()
        StandInBackend.idleUntil { fragment.viewState.prefersJobBoardDigestExisting }

        // The user is read again, as the home screen does; the store changes under the open screen.
        val refresh = ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.getUser(UUID.fromString(StandInBackend.PRO_ID))) as Deferred<*>
        // Waiting on the Deferred covers only the request itself. Idling the main looper
        // afterwards lets main-thread observers apply the new user before the view state is read.
        StandInBackend.idleUntil { refresh.isCompleted }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.viewState.errorTitle)
        assertTrue(fragment.viewState.prefersJobBoardDigestExisting)
    }

    private fun openPreferences(): PreferencesFragment {
        val activity = loggedInPro()
        // The preferences entry may not be shown as soon as the tab switches, so its visibility is
        // awaited before the click.
        activity.switchTab(MainActivity.BottomNavigationTab.MORE)
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.preferencesTextView)?.isShown == true }
        activity.findViewById<View>(R.id.preferencesTextView).performClick()
        // The click must put PreferencesFragment into the container, and that same instance is
        // returned for the view state checks.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is PreferencesFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.container) as PreferencesFragment
    }
}
