/*
 * Covers onboarding after login: it resumes at the step saved on the server, and it runs the last
 * steps until home appears. Each test logs a seeded user in, then uses refreshUserOn to wait for a
 * step and push the store's user into it. The server's saved page is read through
 * OnboardingRemoteService. Direct edits to the server store decide what the background check
 * reports.
 */
package com.tornera.tornera.scenes.onboarding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.availability.AvailabilityFragment
import com.tornera.tornera.scenes.home.HomeFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.onboarding.bgcheck.BgCheckFragment
import com.tornera.tornera.scenes.stripe.AvailabilityIntroFragment
import com.tornera.tornera.scenes.onboarding.contract.SignContractActivityTest.Companion.RECRUIT_EMAIL
import com.tornera.tornera.scenes.onboarding.contract.SignContractActivityTest.Companion.RECRUIT_ID
import com.tornera.tornera.scenes.onboarding.contract.SignContractActivityTest.Companion.RECRUIT_PASSWORD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding resumed at the saved step after a login, and its last steps up to the home screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardContainerTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun loginResumesOnboardingAtTheSavedStep() {
        // The starter left onboarding at the availability intro.
        var saved = false
        // Saves the starter's last page as the availability intro. The callback sets saved, and
        // the next line idles on it.
        OnboardingRemoteService.newInstance().setLastPage(STARTER_ID, DefaultOnboardingRemoteService.AVAILABILITY_INTRO_PAGE, { saved = true })
        StandInBackend.idleUntil { saved }
        val activity = loggedInPro(STARTER_EMAIL, STARTER_PASSWORD)
        // Login should open the intro step, the saved page.
        activity.refreshUserOn<AvailabilityIntroFragment>()

        // Confirming moves to availability. That step should save AVAILABILITY_PAGE as the last
        // page.
        activity.findViewById<View>(R.id.confirmBtn).performClick()
        activity.refreshUserOn<AvailabilityFragment>()
        var page: Int? = null
        // Requests the last page again on every poll, because the save may land after an earlier
        // read. page holds the latest callback's value.
        StandInBackend.idleUntil {
            OnboardingRemoteService.newInstance().getLastPage(STARTER_ID, { page = it }, { throw it })
            page == DefaultOnboardingRemoteService.AVAILABILITY_PAGE
        }
    }

    /** The seeded recruit saved the availability step, which follows the payout step. */
    @Test
    fun setsAvailabilityPassesTheCheckAndReachesHome() {
        val activity = loggedInPro(RECRUIT_EMAIL, RECRUIT_PASSWORD)
        // The recruit's saved page is availability, so login opens it directly.
        val availability = activity.refreshUserOn<AvailabilityFragment>()
        // The bottom navigation stays hidden during onboarding and shows again on home, as checked
        // at the end.
        assertEquals(View.GONE, activity.binding.bottomNavigationView.visibility)
        val view = availability.requireView()
        val days = view.findViewById<RecyclerView>(R.id.recyclerView)
        // The list shows seven day rows.
        StandInBackend.idleUntil { days.childCount == 7 }
        // the list and the unsent-edits flag each collect the window on their own
        StandInBackend.idleUntil { availability.viewModel.canRemoteSync.value }
        // Tomorrow, all day.
        days.getChildAt(1).findViewById<View>(R.id.morningViewGroup).performClick()
        // Sets all day for the tapped day, then saves the day and submits the week.
        view.findViewById<CompoundButton>(R.id.allDaySwitch).isChecked = true
        view.findViewById<View>(R.id.saveTextView).performClick()
        view.findViewById<View>(R.id.submitButton).performClick()

        // Saved, the background check follows; the recruit's report is still to be filled in.
        val check = activity.refreshUserOn<BgCheckFragment>()
        // The server's availability records must include an available entry for the recruit.
        assertTrue(server.store().all("availability").any { it["userId"] == RECRUIT_ID && it["available"] == true })
        val webView = check.requireView().findViewById<WebView>(R.id.webView)
        // Waits for the check page's URL to load, then calls the client's onPageFinished by hand
        // with that URL.
        StandInBackend.idleUntil { shadowOf(webView).lastLoadedUrl != null }
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        @Suppress("UNCHECKED_CAST")
        (server.store().user(RECRUIT_ID)["backgroundCheck"] as MutableMap<String, Any?>)["reportStatus"] = "complete"
        check.requireView().findViewById<Button>(R.id.checkStatusButton).performClick()

        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment }
        assertEquals(View.VISIBLE, activity.binding.bottomNavigationView.visibility)
        var page: Int? = null
        // A single request, then an idle wait for its callback. After home, the saved page must be
        // SUCCESS_PAGE.
        OnboardingRemoteService.newInstance().getLastPage(RECRUIT_ID, { page = it }, { throw it })
        StandInBackend.idleUntil { page != null }
        assertEquals(DefaultOnboardingRemoteService.SUCCESS_PAGE, page)
    }
}
