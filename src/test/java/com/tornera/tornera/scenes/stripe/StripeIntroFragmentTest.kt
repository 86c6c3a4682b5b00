/*
 * Resumes onboarding at the payout step and runs it to the end. The last page is first saved as 1
 * through OnboardingRemoteService, then the onboarding app is opened on the intro screen. Confirm
 * opens StripeFragment, whose account link is fetched without following redirects, and the return
 * URL is handed to the web view client. The flow then goes back to the intro with its success view
 * shown, the saved page moves to 2, and the server's payout account is active.
 */
package com.tornera.tornera.scenes.stripe

import android.view.View
import android.webkit.WebView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.scenes.onboarding.STARTER_ID
import com.tornera.tornera.scenes.onboarding.onboardingApp
import com.tornera.tornera.scenes.onboarding.onboardingStep
import com.tornera.tornera.scenes.onboarding.refreshUserOn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class StripeIntroFragmentTest {

    /**
     * Started per test, so the saved onboarding page and payout account start from the seed.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /** Resumes onboarding at the payout step, saved as the photo or contact step saves it. */
    @Test
    fun connectsAPayoutAccountAndMovesOnToAvailability() {
        var saved = false
        // The callback only flips the flag, and the wait below blocks until the save is done.
        OnboardingRemoteService.newInstance().setLastPage(STARTER_ID, 1, { saved = true })
        StandInBackend.idleUntil { saved }
        val activity = onboardingApp()
        // refreshUserOn reloads the user with the intro screen as the expected step.
        activity.refreshUserOn<StripeIntroFragment>()
        // The description group shows once the intro screen has drawn the user's data.
        StandInBackend.idleUntil { activity.findViewById<View>(R.id.descViewGroup).isShown }

        activity.findViewById<View>(R.id.confirmBtn).performClick()
        // Confirm replaces the intro with the account-link screen as the onboarding step.
        StandInBackend.idleUntil { activity.onboardingStep() is StripeFragment }
        val webView = activity.findViewById<WebView>(R.id.webView)
        StandInBackend.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        val accountLink = shadowOf(webView).lastLoadedUrl
        assertTrue(accountLink.startsWith(server.url() + "stripe-connect/account-link/"))

        // The web view shows the account link, which sends the browser back to the return URL.
        val link = URL(accountLink).openConnection() as HttpURLConnection
        link.instanceFollowRedirects = false
        // getHeaderField sends the request itself, so the Location can be read before
        // responseCode.
        val returnUrl = link.getHeaderField("Location")
        assertEquals(302, link.responseCode)
        // The return URL is what the fragment watches for to end the link step.
        shadowOf(webView).webViewClient.onPageFinished(webView, returnUrl)

        StandInBackend.idleUntil { activity.onboardingStep() is StripeIntroFragment }
        // The success view shows on the intro screen once it is back.
        StandInBackend.idleUntil { activity.onboardingStep()!!.requireView().findViewById<View>(R.id.stepSuccessView).isShown }
        var page: Int? = null
        // Fetches the saved page again on every poll until it reads 2; the error callback
        // rethrows, so a failed fetch fails the test.
        StandInBackend.idleUntil {
            OnboardingRemoteService.newInstance().getLastPage(STARTER_ID, { page = it }, { throw it })
            // A mover outside the marketplace sets availability next.
            page == 2
        }
        // The server marked the starter's payout account ACTIVE.
        assertEquals("ACTIVE", (server.store().user(STARTER_ID)["payoutAccount"] as Map<*, *>)["status"])
    }
}
