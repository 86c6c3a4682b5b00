/*
 * Opens MarketplaceAvailabilityFragment from the home tab for a given seeded user and checks its
 * effects on the server's user record, under schedule.schedule_fragments and autoClaim. Taps call
 * the fragment's onItemClick with the view model's scheduleNew entry for each weekday and then
 * drain the main looper, so totalHours and any dialog are current when they are asserted. The
 * tests wait for the seven day rows, and for the removal-rate flag before touching auto-claim,
 * because both arrive from requests made when the fragment opens.
 */
package com.tornera.tornera.scenes.marketplaceavailability

import android.os.Looper
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.constants.Constants
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.availability.availabilityFromHome
import com.tornera.tornera.scenes.availability.shown
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Marketplace availability against the stand-in server, opened from the home tab by marketplace pros:
 * AM/PM per weekday up to the 54-hour cap, submit, clear all and auto-claim (the home tab's auto-claim
 * tutorial is HomeFragmentTest's).
 */
@RunWith(RobolectricTestRunner::class)
class MarketplaceAvailabilityFragmentTest {

    /**
     * The default user for user() and open(), so tests name an email only to use another pro.
     */
    private companion object {
        /** A seeded marketplace pro whose removal rate allows auto-claim. */
        const val MARKETPLACE_PRO = "marketplace.pro@example.com"
    }

    /**
     * Started again for each test, so the schedule and autoClaim values start from the seeded data
     * every time.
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

    /**
     * single throws unless exactly one user has the email.
     */
    private fun user(email: String = MARKETPLACE_PRO) = server.store().all("users").single { it["email"] == email }

    @Suppress("UNCHECKED_CAST")
    private fun savedFragments() = ((user()["schedule"] as? Map<String, Any?>)?.get("schedule_fragments") as? List<Any?>).orEmpty()

    private fun open(email: String = MARKETPLACE_PRO): MarketplaceAvailabilityFragment {
        val fragment = availabilityFromHome(email).shown<MarketplaceAvailabilityFragment>()
        // The adapter gets its seven weekday rows only once the schedule has loaded, and the taps
        // index those rows.
        StandInBackend.idleUntil { fragment.binding.dayRowRecyclerView.adapter?.itemCount == 7 }
        return fragment
    }

    /** What a tap on the AM or PM cell of the [day]th row (Monday first) calls. */
    private fun tap(fragment: MarketplaceAvailabilityFragment, day: Int, shift: Constants.Companion.Shifts) {
        // The cell's click listener is bypassed here, and the day index picks the entry in
        // scheduleNew.
        fragment.onItemClick(fragment.viewModel.scheduleNew.value[day], shift)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun weeklyAvailabilityIsCappedAt54HoursSubmittedAndCleared() {
        val fragment = open()
        // Days 0 to 3 with AM and PM give eight shifts, and the PM of day 4 makes nine, which
        // brings the total to 54.
        for (day in 0..3) {
            tap(fragment, day, Constants.Companion.Shifts.AM)
            tap(fragment, day, Constants.Companion.Shifts.PM)
        }
        tap(fragment, 4, Constants.Companion.Shifts.PM)
        assertEquals(54, fragment.viewModel.totalHours)

        // at the cap a tap that adds a shift is refused with a dialog
        tap(fragment, 4, Constants.Companion.Shifts.AM)
        assertEquals(54, fragment.viewModel.totalHours)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // The five days touched, 0 through 4, come back as five saved schedule fragments.
        fragment.binding.submitButton.performClick()
        StandInBackend.idleUntil { savedFragments().size == 5 }
        // This checks that the PM shift was saved with a start time of 14:00.
        assertTrue(savedFragments().any { (it as Map<*, *>)["start_time"] == "14:00" })

        // Clearing all must empty the saved list on the server, not just on screen.
        fragment.binding.clearAllButton.performClick()
        StandInBackend.idleUntil { savedFragments().isEmpty() }
    }

    @Test
    fun autoClaimIsTurnedOnOnTheServer() {
        val fragment = open()
        // The seeded user starts with auto-claim off, so the true value below can only come from
        // the toggle.
        assertEquals(false, user()["autoClaim"])
        // A click before this check finishes would meet the removal-rate rule still undecided.
        StandInBackend.idleUntil { fragment.viewModel.isRemovalRateTooHigh.value == false }
        fragment.binding.autoClaimSwitchContainer.performClick()
        StandInBackend.idleUntil { user()["autoClaim"] == true }
        // The switch reflects the state saved on the server, so the test waits for it separately
        // after the server flag.
        StandInBackend.idleUntil { fragment.binding.autoClaimSwitch.isChecked }
    }

    @Test
    fun aRemovalRateAboveZeroKeepsAutoClaimAsItIs() {
        // the seeded pro is in the marketplace, auto-claims, and has a removal rate above zero
        val fragment = open(StandInBackend.PRO_EMAIL)
        // The flag must be true before the click, so that the click meets the refusal path.
        StandInBackend.idleUntil { fragment.viewModel.isRemovalRateTooHigh.value }
        fragment.binding.autoClaimSwitchContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The refused toggle leaves the server's autoClaim at its seeded true.
        assertEquals(true, user(StandInBackend.PRO_EMAIL)["autoClaim"])
    }
}
