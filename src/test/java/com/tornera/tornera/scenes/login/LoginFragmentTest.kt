/*
 * Reaches the login screen by pressing "Sign in" on the landing screen, then types credentials
 * into its two fields and presses the login button. The requests go to the StubServer that
 * StandInBackend starts for each test. A refused login must leave the error row visible and no
 * current user in the Redux store. A good login stores the user id and auth token and finishes the
 * activity, and the activity started in its place opens on the bottom navigation rather than the
 * landing screen.
 */
package com.tornera.tornera.scenes.login

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.landing.LandingFragment
import com.tornera.tornera.workers.ReduxWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /** Starts the app and presses "Sign in" on the landing screen. */
    private fun openLogin(): ActivityController<MainActivity> {
        // setup() runs create, start and resume, so the landing screen is on show before the
        // click.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.signInButton).performClick()
        StandInBackend.idleUntil { controller.get().supportFragmentManager.findFragmentById(R.id.container) is LoginFragment }
        return controller
    }

    /**
     * Both fields are set on every call, so each call replaces the previous text rather than
     * adding to it.
     */
    private fun MainActivity.type(email: String, password: String) {
        findViewById<EditText>(R.id.emailTextInputEditText).setText(email)
        findViewById<EditText>(R.id.passwordTextInputEditText).setText(password)
    }

    @Test
    fun wrongPasswordShowsTheServersRefusal() {
        val activity = openLogin().get()
        val loginButton = activity.findViewById<Button>(R.id.loginButton)

        activity.type("pro@", "secret")
        // This incomplete address keeps the button disabled, so the server is never asked.
        assertFalse(loginButton.isEnabled)

        activity.type(StandInBackend.PRO_EMAIL, "wrong-password")
        // The button is enabled only after the text changes are handled, so the test waits instead
        // of clicking at once.
        StandInBackend.idleUntil { loginButton.isEnabled }
        loginButton.performClick()

        val errorText = activity.findViewById<TextView>(R.id.errorTextView)
        // The waiting ends only when the server's refusal has been mapped to the bad_credentials
        // string.
        StandInBackend.idleUntil { errorText.text.toString() == activity.getString(R.string.bad_credentials) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorLinearLayout).visibility)
        // A failed login must not leave a current user behind in the store.
        assertNull(ReduxWorker.sharedInstance!!.store.state.torneraState.metaState.currentUserId)
    }

    @Test
    fun loginStoresTheUserAndOpensTheMainScreen() {
        val controller = openLogin()
        val activity = controller.get()
        activity.type(StandInBackend.PRO_EMAIL, StandInBackend.PRO_PASSWORD)
        StandInBackend.idleUntil { activity.findViewById<Button>(R.id.loginButton).isEnabled }
        activity.findViewById<Button>(R.id.loginButton).performClick()

        // A successful login finishes this activity, and the next assertions depend on that having
        // happened.
        StandInBackend.idleUntil { activity.isFinishing }
        // The old activity is driven through its remaining lifecycle so that it no longer holds
        // the screen when the new one is built.
        controller.pause().stop().destroy()
        val state = ReduxWorker.sharedInstance!!.store.state.torneraState
        // currentUserId is compared through toString() because PRO_ID is kept as a string.
        assertEquals(StandInBackend.PRO_ID, state.metaState.currentUserId.toString())
        assertTrue(ReduxWorker.authToken.isNotEmpty())

        // The restarted activity opens on the tab bar, not on the landing screen.
        val restart = shadowOf(activity).nextStartedActivity
        // The new activity is built from the intent the old one started, so it starts just as the
        // app would after login.
        val main = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals(View.VISIBLE, main.binding.bottomNavigationView.visibility)
        assertFalse(main.supportFragmentManager.findFragmentById(R.id.container) is LandingFragment)
    }
}
