/*
 * Exercises the menu (MORE) tab of MainActivity for a crew account under Robolectric, each test
 * against a freshly started StubServer. openMenu logs the crew account in through the Redux store
 * on a throwaway activity, then opens a second activity that starts logged in. It switches to the
 * tab and waits until the fragment's view state carries a user. Tests then click rows and check
 * the intent the activity started, the fragment now resumed in the container or the record saved
 * on the server. shown<T> is the shared wait, returning only once the container holds a resumed T.
 */
package com.tornera.tornera.scenes.menu

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.rengwuxian.materialedittext.MaterialEditText
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSupportDialog
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.landing.LandingFragment
import com.tornera.tornera.scenes.myinfo.MyInfoFragment
import com.tornera.tornera.scenes.notificationinbox.NotificationInboxFragment
import com.tornera.tornera.scenes.preferences.PreferencesFragment
import com.tornera.tornera.scenes.touch
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.workers.PushNotificationService
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/**
 * The menu tab as the seeded crew account against the stand-in server: its rows (FAQ, tutorials),
 * my info, support, the notification inbox with its badge and preferences.
 */
@RunWith(RobolectricTestRunner::class)
class MenuFragmentTest {

    /**
     * Set in startServer; the phone test reads the saved user back through it.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openMenu(): MainActivity {
        // Built and set up only to log in, and destroyed before the real activity is built, so the
        // two never run together.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Awaiting the Deferred makes sure the login has finished and the store holds the crew
        // user before the next activity starts.
        runBlocking { (ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.login(CREW_EMAIL, CREW_PASSWORD)) as Deferred<*>).await() }
        first.pause().stop().destroy()
        // This activity starts with the logged-in store, so it opens on the main tabs.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.switchTab(MainActivity.BottomNavigationTab.MORE)
        val menu = activity.shown<MenuFragment>()
        // The rows follow the store's user once it changes (the Twilio token arrives after start).
        StandInBackend.idleUntil { menu.viewState.user != null }
        return activity
    }

    private inline fun <reified T> MainActivity.shown(): T {
        // Checks both the type and isResumed, so clicks never reach a fragment that is still being
        // added.
        StandInBackend.idleUntil { supportFragmentManager.findFragmentById(R.id.container).let { it is T && it?.isResumed == true } }
        // With reified T this cast is a real runtime check, and after the wait above it cannot
        // fail.
        return supportFragmentManager.findFragmentById(R.id.container) as T
    }

    @Test
    fun menuShowsCrewRowsAndSignsOut() {
        val activity = openMenu()
        // The crew account's row visibility: the third-party worker list is shown and driver
        // assignment is gone.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.thirdPartyWorkerListTextView).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.driverAssignmentTextView).visibility)
        // Without the company availability permission the FAQ is the pros' one.
        activity.findViewById<View>(R.id.faqTextView).performClick()
        assertEquals(TorneraManager.helpfulHintsBellhopUrl(), shadowOf(activity).nextStartedActivity.data)
        activity.findViewById<View>(R.id.tutorialTextview).performClick()
        // Each click starts one activity, and nextStartedActivity takes them in order, so this
        // assertion sees the tutorial link.
        assertEquals(TorneraManager.trainingAcademyUrl(), shadowOf(activity).nextStartedActivity.data)

        activity.findViewById<View>(R.id.preferencesTextView).performClick()
        activity.shown<PreferencesFragment>()
        // Popping puts the menu back; shown<MenuFragment> then waits for it to resume before
        // sign-out is tapped.
        activity.supportFragmentManager.popBackStackImmediate()

        activity.shown<MenuFragment>()
        activity.findViewById<View>(R.id.signoutTextView).performClick()
        activity.shown<LandingFragment>()
        // Signing out must also clear the store's current user id, not only change the screen.
        StandInBackend.idleUntil { ReduxWorker.sharedInstance!!.store.state.torneraState.metaState.currentUserId == null }
    }

    @Test
    fun myInfoRefusesANineDigitPhoneAndSavesTen() {
        val activity = openMenu()
        activity.findViewById<View>(R.id.profileTextView).performClick()
        val myInfo = activity.shown<MyInfoFragment>()
        val view = myInfo.requireView()
        // The crew account's payout profile reads as complete.
        assertEquals(activity.getString(R.string.payout_profile_setup_complete), view.findViewById<TextView>(R.id.myInfoPayoutStatusTextView).text.toString())
        // The address fields are filled so that the phone is the only field left to fail
        // validation.
        view.findViewById<EditText>(R.id.myInfoHomeAddressEditText).setText("12 Peach St")
        view.findViewById<EditText>(R.id.myInfoCityEditText).setText("Atlanta")
        view.findViewById<EditText>(R.id.myInfoStateEditText).setText("GA")
        view.findViewById<EditText>(R.id.myInfoZipCodeEditText).setText("30303")
        val phone = view.findViewById<MaterialEditText>(R.id.myInfoMobileNumberEditText)

        // Nine digits, one short of ten, so the save must be refused.
        phone.setText("555010012")
        // Calling onOptionsItemSelected with a RoboMenuItem runs the save path without a toolbar
        // tap.
        myInfo.onOptionsItemSelected(RoboMenuItem(R.id.save_button))
        assertNotNull(phone.error)
        // A refused save sets the field's error and never shows the loading dialog.
        assertFalse(myInfo.loadingBlockDialog.isShowing)

        // With the dashes the input still holds ten digits, and the server is expected to keep
        // them as 5550100123.
        phone.setText("555-010-0123")
        myInfo.onOptionsItemSelected(RoboMenuItem(R.id.save_button))
        // Waits on the server record, which proves the save reached the backend with the dashes
        // gone.
        StandInBackend.idleUntil { server.store().user(CREW_ID)["phone"] == "5550100123" }
    }

    @Test
    fun supportCallsMoveSupportAndMailsHq() {
        val activity = openMenu()
        // Each use taps the card again and returns the newest sheet's view, so the second use is
        // not handed an earlier sheet.
        fun supportDialog(): View {
            activity.findViewById<View>(R.id.supportCardView).performClick()
            // Waits until the dialog's view exists, not just the fragment, so findViewById can
            // search it.
            StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is BottomSupportDialog && it.view != null } }
            return activity.supportFragmentManager.fragments.last { it is BottomSupportDialog }.requireView()
        }
        supportDialog().findViewById<View>(R.id.supportButtonOne).performClick()
        // The first button opens a further dialog, and its call button starts the dial intent.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonBottomSheetCall).performClick()
        val call = shadowOf(activity).nextStartedActivity
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:" + TorneraManager.urgentSupportNumber(), call.data.toString())

        supportDialog().findViewById<View>(R.id.supportButtonTwo).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The address is compared Uri-encoded and only up to '?', so any query after it is
        // ignored.
        assertEquals("mailto:" + android.net.Uri.encode(TorneraManager.hqEmailAddress()), mail.data.toString().substringBefore("?"))
    }

    @Test
    fun inboxListsAStoredPushNotification() {
        val activity = openMenu()
        // A service instance built by Robolectric gets the message directly, as the messaging
        // library would deliver it.
        Robolectric.buildService(PushNotificationService::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").addData("id", "push-1").addData("title", "Schedule")
                .addData("message", "Your move tomorrow starts at 8am.").build())
        // The menu badge reading 1 shows that the message was stored and counted.
        StandInBackend.idleUntil { activity.findViewById<TextView>(R.id.inboxItemsCountTextView).text.toString() == "1" }

        activity.findViewById<View>(R.id.inboxCardView).performClick()
        val inbox = activity.shown<NotificationInboxFragment>()
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.notificationInboxRecyclerView)
        // childCount counts laid-out rows, so 1 means the one stored notification is bound.
        StandInBackend.idleUntil { list.childCount == 1 }
        // Opening the inbox leaves the notification unread.
        assertEquals("1", inbox.requireView().findViewById<TextView>(R.id.notificationInboxUnreadTextView).text.toString())
    }

    @Test
    fun backFromPreferencesHidesTheBarAgain() {
        // Uses the seeded pro through loggedInPro instead of openMenu's crew login.
        val activity = loggedInPro()
        activity.switchTab(MainActivity.BottomNavigationTab.MORE)
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.preferencesTextView)?.isShown == true }
        // touch delivers the tap here instead of performClick.
        touch(activity.findViewById(R.id.preferencesTextView))
        val preferences = activity.shown<PreferencesFragment>()
        // Waits for the loaded preference so the fragment has finished setting up before the bar's
        // title is read.
        StandInBackend.idleUntil { preferences.viewState.prefersPushNotificationsExisting }
        assertEquals(activity.getString(R.string.preferences), activity.supportActionBar!!.title)

        // Back goes through the activity, which must pop preferences and restore the menu's hidden
        // bar.
        activity.onBackPressed()
        activity.shown<MenuFragment>()
        // The bar must be hidden again and no longer carry the preferences title.
        assertFalse(activity.supportActionBar!!.isShowing)
        assertNotEquals(activity.getString(R.string.preferences), activity.supportActionBar!!.title)
    }

    companion object {
        /**
         * Id of the crew user's server record, which the phone test reads.
         */
        const val CREW_ID = "6f1c2a3e-0b1d-4c55-9a10-000000000003"
        const val CREW_EMAIL = "crew@example.com"
        const val CREW_PASSWORD = "password3"
    }
}
