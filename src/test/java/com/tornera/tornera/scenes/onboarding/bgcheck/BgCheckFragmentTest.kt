/*
 * Robolectric tests of the background-check step, each against a freshly started stub server. The
 * first test logs the recruit in through the shared Redux store and mounts BgCheckFragment
 * directly into MainActivity's container. It checks that the WebView loads the form the server
 * reports, and that asking for the status again shows the still-created instruction toast. The
 * second test saves the background-check page as the starter's last onboarding page and reopens
 * onboarding there. It marks the stored report complete inside the stub server, then expects
 * onboarding to leave its container and record the success page.
 */
package com.tornera.tornera.scenes.onboarding.bgcheck

import android.webkit.WebView
import android.widget.Button
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.onboarding.DefaultOnboardingRemoteService
import com.tornera.tornera.scenes.onboarding.OnboardContainer
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.scenes.onboarding.STARTER_ID
import com.tornera.tornera.scenes.onboarding.onboardingApp
import com.tornera.tornera.scenes.onboarding.refreshUserOn
import com.tornera.tornera.scenes.onboarding.contract.SignContractActivityTest.Companion.RECRUIT_EMAIL
import com.tornera.tornera.scenes.onboarding.contract.SignContractActivityTest.Companion.RECRUIT_PASSWORD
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BgCheckFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun createdCheckOpensTheFormAndAskedAgainTellsToFinishIt() {
        val store = ReduxWorker.sharedInstance!!.store
        // The login dispatch result is cast to Deferred and awaited inside runBlocking, so the
        // store already holds the recruit before the activity is built.
        runBlocking { (store.dispatch(ActionCreators.login(RECRUIT_EMAIL, RECRUIT_PASSWORD)) as Deferred<*>).await() }
        // setup() takes the activity through creation to resumed, so the container exists before
        // the fragment replaces its contents.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, BgCheckFragment.newInstance()).commit()

        // The seeded recruit's check is "created", so the form the server reports is loaded.
        StandInBackend.idleUntil { activity.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        // Only the end of the path is compared, so the assertion does not depend on the stub
        // server's host or port.
        assertTrue(shadowOf(activity.findViewById<WebView>(R.id.webView)).lastLoadedUrl.endsWith("/reports/bg-recruit"))

        // The check is still created, so asking again is expected to produce a toast. The wait
        // accepts any toast, and its text is compared afterwards.
        activity.findViewById<Button>(R.id.checkStatusButton).performClick()
        StandInBackend.idleUntil { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.form_in_created_instruction), ShadowToast.getTextOfLatestToast())
    }

    /** Resumes onboarding at the background check, the step the availability screens save. */
    @Test
    fun clearedCheckFinishesOnboarding() {
        var saved = false
        // setLastPage reports success only through its callback, which sets saved. Waiting on that
        // flag keeps onboarding from opening before the page is stored.
        OnboardingRemoteService.newInstance().setLastPage(STARTER_ID, DefaultOnboardingRemoteService.BACKGROUND_CHECK, { saved = true })
        StandInBackend.idleUntil { saved }
        val activity = onboardingApp()
        // refreshUserOn returns the fragment it waited for. Its own view is searched rather than
        // the activity's.
        val check = activity.refreshUserOn<BgCheckFragment>()
        val webView = check.requireView().findViewById<WebView>(R.id.webView)
        StandInBackend.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        // onPageFinished is called directly on the WebView's client with the last loaded URL, so
        // the fragment treats its form as loaded.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)

        // The screening company finishes the report.
        @Suppress("UNCHECKED_CAST")
        (server.store().user(STARTER_ID)["backgroundCheck"] as MutableMap<String, Any?>)["reportStatus"] = "complete"
        // The starter's map in the stub store was edited in place just above, so the next status
        // request sees a complete report without any call through the app. The unchecked cast
        // requires the seeded backgroundCheck entry to be a mutable map.
        check.requireView().findViewById<Button>(R.id.checkStatusButton).performClick()
        // Leaving onboarding is detected when the container no longer holds an OnboardContainer,
        // whatever fragment replaces it.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) !is OnboardContainer }
        var page: Int? = null
        // The last page is read back through a new service instance. The error callback rethrows,
        // so a failed read surfaces as an exception instead of only leaving page null.
        OnboardingRemoteService.newInstance().getLastPage(STARTER_ID, { page = it }, { throw it })
        StandInBackend.idleUntil { page != null }
        assertEquals(DefaultOnboardingRemoteService.SUCCESS_PAGE, page)
    }
}
