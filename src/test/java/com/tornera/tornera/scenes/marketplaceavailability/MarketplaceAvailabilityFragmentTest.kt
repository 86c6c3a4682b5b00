package com.tornera.tornera.scenes.marketplaceavailability

import android.os.Looper
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.constants.Constants
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.marketplaceavailability.dialogs.MarketplaceAvailabilityTutorial
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Marketplace availability of a seeded marketplace pro against the stand-in server: AM/PM per weekday up
 * to the 54-hour cap, submit, clear all, auto-claim, and the auto-claim tutorial.
 * Me (helper menu) and Home (helper hilt) open this screen; until they are built the tests open it
 * the way MeRouter.navigateToMarketplaceAvailability does.
 */
@RunWith(RobolectricTestRunner::class)
class MarketplaceAvailabilityFragmentTest {

    private companion object {
        /** A seeded marketplace pro whose removal rate allows auto-claim. */
        const val MARKETPLACE_PRO = "marketplace.pro@example.com"
    }

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun user(email: String = MARKETPLACE_PRO) = server.store().all("users").single { it["email"] == email }

    @Suppress("UNCHECKED_CAST")
    private fun savedFragments() = ((user()["schedule"] as? Map<String, Any?>)?.get("schedule_fragments") as? List<Any?>).orEmpty()

    private fun open(email: String = MARKETPLACE_PRO, password: String = "password1"): Pair<MainActivity, MarketplaceAvailabilityFragment> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val store = ReduxWorker.sharedInstance!!.store
        runBlocking { (store.dispatch(ActionCreators.login(email, password)) as Deferred<*>).await() }
        StandInBackend.idleUntil { ReduxDataSource(ReduxWorker.sharedInstance!!).userSnapshot != null }
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, MarketplaceAvailabilityFragment.newInstance())
            .addToBackStack("Marketplace Availability").commit()
        StandInBackend.idleUntil { (activity.supportFragmentManager.findFragmentById(R.id.container) as? MarketplaceAvailabilityFragment)?.isResumed == true }
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as MarketplaceAvailabilityFragment
        StandInBackend.idleUntil { fragment.binding.dayRowRecyclerView.adapter?.itemCount == 7 }
        return activity to fragment
    }

    /** What a tap on the AM or PM cell of the [day]th row (Monday first) calls. */
    private fun tap(fragment: MarketplaceAvailabilityFragment, day: Int, shift: Constants.Companion.Shifts) {
        fragment.onItemClick(fragment.viewModel.scheduleNew.value[day], shift)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun weeklyAvailabilityIsCappedAt54HoursSubmittedAndCleared() {
        val (_, fragment) = open()
        for (day in 0..3) {
            tap(fragment, day, Constants.Companion.Shifts.AM)
            tap(fragment, day, Constants.Companion.Shifts.PM)
        }
        tap(fragment, 4, Constants.Companion.Shifts.AM)
        assertEquals(54, fragment.viewModel.totalHours)

        // at the cap a tap that adds a shift is refused with a dialog
        tap(fragment, 4, Constants.Companion.Shifts.PM)
        assertEquals(54, fragment.viewModel.totalHours)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        fragment.binding.submitButton.performClick()
        StandInBackend.idleUntil { savedFragments().size == 5 }

        fragment.binding.clearAllButton.performClick()
        StandInBackend.idleUntil { savedFragments().isEmpty() }
    }

    @Test
    fun autoClaimIsTurnedOnOnTheServer() {
        val (_, fragment) = open()
        assertEquals(false, user()["autoClaim"])
        StandInBackend.idleUntil { fragment.viewModel.isRemovalRateTooHigh.value == false }
        fragment.binding.autoClaimSwitchContainer.performClick()
        StandInBackend.idleUntil { user()["autoClaim"] == true }
        StandInBackend.idleUntil { fragment.binding.autoClaimSwitch.isChecked }
    }

    @Test
    fun aRemovalRateAboveZeroKeepsAutoClaimOff() {
        val (_, fragment) = open("recruit@example.com", "password2")
        StandInBackend.idleUntil { fragment.viewModel.isRemovalRateTooHigh.value }
        fragment.binding.autoClaimSwitchContainer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(false, user("recruit@example.com")["autoClaim"])
    }

    @Test
    fun tutorialPagesToItsLastPage() {
        val (activity, _) = open()
        val tutorial = MarketplaceAvailabilityTutorial()
        tutorial.show(activity.supportFragmentManager, "marketplace_tutorial")
        shadowOf(Looper.getMainLooper()).idle()
        val view = tutorial.requireView()
        repeat(3) {
            view.findViewById<Button>(R.id.continueButton).performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        }
        assertEquals(3, view.findViewById<ViewPager>(R.id.availableIntroViewPager).currentItem)
    }
}
