/*
 * Signs a pro out by several paths and each time expects the landing screen with no
 * background-check dialog left over it. The paths are a direct signOut, a session the server no
 * longer knows, a sign-out from another activity, and a sign-out racing an answer that has not yet
 * been handled. The server's user records are edited to set backgroundCheck to "pending" before
 * login, which makes HomeFragment add a BgCheckWaitingDialog to its child fragments. The timing
 * tests pause activities between create/start and resume, or sleep while an answer is pending, so
 * the order of the answer, onResume and sign-out is fixed. The last test checks that a cleared
 * status saved for one user does not hide the dialog for the next.
 */
package com.tornera.tornera.scenes.login

import android.view.View
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BgCheckWaitingDialog
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.home.HomeFragment
import com.tornera.tornera.scenes.landing.LandingFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.touch
import com.tornera.tornera.utils.SharedPreferencesManager
import com.tornera.tornera.workers.ReduxWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignOutTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * These are ids of seeded users in the server's store, used with server.store().user.
     */
    private companion object {
        const val MORGAN = "6f1c2a3e-0b1d-4c55-9a10-000000000008"
        const val TAYLOR = "6f1c2a3e-0b1d-4c55-9a10-000000000009"
    }

    @Test
    fun signOutForgetsTheUserAndShowsLanding() {
        // The store is taken before login and is read again after sign-out, so the assertions
        // check the same store that was cleared.
        val store = ReduxWorker.sharedInstance!!.store
        val activity = loggedInPro()
        assertEquals(View.VISIBLE, activity.binding.bottomNavigationView.visibility)

        activity.signOut()
        // The user id becoming null marks the end of sign-out, after which the screen, token and
        // tab bar are checked.
        StandInBackend.idleUntil { store.state.torneraState.metaState.currentUserId == null }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LandingFragment)
        assertTrue(ReduxWorker.authToken.isEmpty())
        assertEquals(View.GONE, activity.binding.bottomNavigationView.visibility)
    }

    @Test
    fun signOutClosesHomesBackgroundCheckDialog() {
        // A pending background check makes home show its waiting dialog once the pro logs in.
        server.store().user(StandInBackend.PRO_ID)["backgroundCheck"] = mutableMapOf<String, Any?>("value" to "pending")
        val activity = loggedInPro()
        StandInBackend.idleUntil { activity.backgroundCheckDialog() != null }

        activity.signOut()
        landingWithoutTheDialogLeadsToLogIn(activity)
    }

    @Test
    fun expiredSessionClosesTheBackgroundCheckDialogHomeShows() {
        server.store().user(MORGAN)["backgroundCheck"] = mutableMapOf<String, Any?>("value" to "pending")
        val first = loggedInPro("morgan.pro@example.com")
        StandInBackend.idleUntil { first.backgroundCheckDialog() != null }

        // The server no longer knows the session (its user is gone) and the app starts again. Home's
        // background check is refused twice, the second refusal coming in before home is resumed;
        // resumed, home shows the dialog and then finds the session expired.
        server.store().all("users").remove(server.store().user(MORGAN))
        // This is created and started but not resumed, so home exists and sends its requests
        // without yet being resumed.
        val app = Robolectric.buildActivity(MainActivity::class.java).create().start()
        val home = app.get().supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        // backgroundCheckAttempts counts home's requests, and the second one is the one that must
        // arrive before resume.
        StandInBackend.idleUntil { home.backgroundCheckAttempts == 2 }
        Thread.sleep(2000) // the second refusal comes in, not yet handled
        // Resuming now makes home handle the waiting refusal, so the dialog and the expired
        // session both come in while it is resumed.
        val activity = app.resume().visible().get()
        landingWithoutTheDialogLeadsToLogIn(activity)
    }

    @Test
    fun homeResumedAfterTheUserSignedOutElsewhereLeadsToLanding() {
        val morgan = loggedInPro("morgan.pro@example.com")
        // This second activity is left started but not resumed while the other one signs out.
        val app = Robolectric.buildActivity(MainActivity::class.java).create().start()
        morgan.signOut()
        StandInBackend.idleUntil { ReduxWorker.sharedInstance!!.store.state.torneraState.metaState.currentUserId == null }
        // Home, resumed with no user, signs out from its onResume.
        landingWithoutTheDialogLeadsToLogIn(app.resume().visible().get())
    }

    @Test
    fun signOutJustAfterHomesBackgroundCheckAnswerComesInShowsNoDialog() {
        server.store().user(MORGAN)["backgroundCheck"] = mutableMapOf<String, Any?>("value" to "pending")
        loggedInPro("morgan.pro@example.com")

        // The app starts again and home asks for the background check while the server holds its answers.
        val app = Robolectric.buildActivity(MainActivity::class.java)
        // Holding the store's monitor while the app starts keeps the server's answer back until
        // the block ends, so home's first request is sent but not yet answered.
        synchronized(server.store()) {
            app.setup()
            // The cast is made inside the lambda, so the wait also covers home not yet being in
            // the container.
            StandInBackend.idleUntil { (app.get().supportFragmentManager.findFragmentById(R.id.container) as HomeFragment).backgroundCheckAttempts == 1 }
        }
        Thread.sleep(2000) // the answer comes in, not yet handled
        // Home, still resumed, handles the answer (asks for the dialog) before the landing screen replaces it.
        app.get().signOut()
        landingWithoutTheDialogLeadsToLogIn(app.get())
    }

    @Test
    fun signOutForgetsTheLastUsersBackgroundCheck() {
        val morgan = loggedInPro("morgan.pro@example.com")
        // Waiting for "clear" to be saved makes sure that a stored status exists to be forgotten.
        StandInBackend.idleUntil { SharedPreferencesManager.getBackgroundCheckStatus(morgan) == "clear" }
        morgan.signOut()

        server.store().user(TAYLOR)["backgroundCheck"] = mutableMapOf<String, Any?>("value" to "pending")
        val taylor = loggedInPro("taylor.pro@example.com")
        // The dialog can appear only if the saved "clear" from the previous user was dropped at
        // sign-out.
        StandInBackend.idleUntil { taylor.backgroundCheckDialog() != null }
    }

    /** The landing screen shows with no background-check dialog over it, and Log In, touched, opens the login screen. */
    private fun landingWithoutTheDialogLeadsToLogIn(activity: MainActivity) {
        // A width above zero means the button has been laid out, and only then can the touch reach
        // it.
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.signInButton)?.let { it.isShown && it.width > 0 } == true }
        // Only dialogs owned by this activity count, so dialogs from activities of earlier tests
        // are ignored.
        assertTrue(ShadowDialog.getShownDialogs().none { it.ownerActivity === activity && it.isShowing })
        touch(activity.findViewById(R.id.signInButton))
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment }
    }

    /** The background-check dialog home has added, if any. */
    private fun MainActivity.backgroundCheckDialog(): BgCheckWaitingDialog? =
        (supportFragmentManager.findFragmentById(R.id.container) as? HomeFragment)?.takeIf { it.isAdded }
            ?.childFragmentManager?.fragments?.filterIsInstance<BgCheckWaitingDialog>()?.firstOrNull()
}
