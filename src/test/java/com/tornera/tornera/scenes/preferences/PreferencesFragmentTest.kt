package com.tornera.tornera.scenes.preferences

import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import java.net.URL

/**
 * Notification preferences against the stand-in Firestore: the stored choice (push, digest) is
 * read, and choosing SMS and saving stores the SMS flag.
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
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val store = ReduxWorker.sharedInstance!!.store
        runBlocking { (store.dispatch(ActionCreators.login(StandInBackend.PRO_EMAIL, StandInBackend.PRO_PASSWORD)) as Deferred<*>).await() }

        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, PreferencesFragment.newInstance()).commitNow()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as PreferencesFragment
        StandInBackend.idleUntil { fragment.viewState.prefersPushNotificationsExisting && fragment.viewState.prefersJobBoardDigestExisting }

        fragment.pushNotificationRadioGroupSelected(false)
        fragment.onOptionsItemSelected(RoboMenuItem(R.id.save_button))
        StandInBackend.idleUntil { !fragment.viewState.prefersPushNotificationsExisting }

        val stored = URL("${server.url()}firestore/users/${StandInBackend.PRO_ID.uppercase()}").readText()
        assertTrue(stored, stored.replace(" ", "").contains("\"notification-preference-sms\":true"))
    }
}
