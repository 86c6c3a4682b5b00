/*
 * Tests the payout account screen against the stub server's account-link endpoints. Each test
 * awaits login for a starter user, opens StripeFragment in the container, and waits for its web
 * view to load an account link from the server. It then fetches that link over HTTP without
 * following redirects and hands the redirect target to the web view client's onPageFinished, as a
 * browser returning there would. The first test checks the screen leaves and the server marks the
 * account active; the second checks a fragment result reports success after the activity is paused
 * and stopped, then started again.
 */
package com.tornera.tornera.scenes.stripe

import android.webkit.WebView
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class StripeFragmentTest {

    /**
     * Started per test, so the payout account each test connects starts out unconnected.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Opens the Stripe screen as JobBoardRouter.navigateToStripeExpress does for a mover without a
     * payout account (the job board, helper hilt's, is not in the build yet).
     */
    @Test
    fun connectsAPayoutAccountThroughTheAccountLink() {
        val store = ReduxWorker.sharedInstance!!.store
        // dispatch returns the login as a Deferred; awaiting it in runBlocking means the activity
        // starts with the user logged in.
        runBlocking { (store.dispatch(ActionCreators.login(STARTER_EMAIL, STARTER_PASSWORD)) as Deferred<*>).await() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, StripeFragment.newInstance(StripeFragment.Props(null, "Sky", "Nguyen", STARTER_EMAIL, "5555550114", false)))
            .addToBackStack("Stripe").commit()
        // lastLoadedUrl is null until the fragment has loaded the account link, so this waits for
        // the server's answer.
        StandInBackend.idleUntil { activity.findViewById<WebView?>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = activity.findViewById<WebView>(R.id.webView)
        val accountLink = shadowOf(webView).lastLoadedUrl
        // The link comes from this test's server, under its account-link path.
        assertTrue(accountLink.startsWith(server.url() + "stripe-connect/account-link/"))

        // The web view shows the account link, which sends the browser back to the return URL.
        val link = URL(accountLink).openConnection() as HttpURLConnection
        // Without following redirects the 302 and its Location header stay readable.
        link.instanceFollowRedirects = false
        assertEquals(302, link.responseCode)
        // The redirect target is the return URL; passing it to onPageFinished is what the fragment
        // reacts to.
        shadowOf(webView).webViewClient.onPageFinished(webView, link.getHeaderField("Location"))

        // The fragment leaves the container once the return URL is handled.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) !is StripeFragment }
        // The server marked the user's payout account ACTIVE after the link was used.
        assertEquals("ACTIVE", (server.store().user(STARTER_ID)["payoutAccount"] as Map<*, *>)["status"])
    }

    /** Leaving the app while the account link is open does not count as a failure once it is connected. */
    @Test
    fun reportsSuccessAfterTheAppWasLeftAndReopened() {
        val store = ReduxWorker.sharedInstance!!.store
        runBlocking { (store.dispatch(ActionCreators.login(STARTER_EMAIL, STARTER_PASSWORD)) as Deferred<*>).await() }
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        var success: Boolean? = null
        // Registered with the activity as lifecycle owner before the fragment is added, so a
        // result sent later reaches it while the activity is started.
        activity.supportFragmentManager.setFragmentResultListener(StripeFragment.STRIPE_RESULT_KEY, activity) { _, result ->
            success = result.getBoolean(StripeFragment.SUCCESS_KEY)
        }
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, StripeFragment.newInstance(StripeFragment.Props(null, "Sky", "Nguyen", STARTER_EMAIL, "5555550114", false)))
            .addToBackStack("Stripe").commit()
        StandInBackend.idleUntil { activity.findViewById<WebView?>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        // Runs the activity through pause and stop and back to resumed, as leaving the app and
        // reopening it would.
        controller.pause().stop().start().resume()

        val webView = activity.findViewById<WebView>(R.id.webView)
        val link = URL(shadowOf(webView).lastLoadedUrl).openConnection() as HttpURLConnection
        link.instanceFollowRedirects = false
        assertEquals(302, link.responseCode)
        shadowOf(webView).webViewClient.onPageFinished(webView, link.getHeaderField("Location"))
        // The listener sets success only when the fragment posts its result.
        StandInBackend.idleUntil { success != null }
        assertEquals(true, success)
    }

    companion object {
        /**
         * The seeded starter user, with no payout account yet.
         */
        const val STARTER_ID = "6f1c2a3e-0b1d-4c55-9a10-00000000000d"
        const val STARTER_EMAIL = "starter@example.com"
        const val STARTER_PASSWORD = "password6"
    }
}
