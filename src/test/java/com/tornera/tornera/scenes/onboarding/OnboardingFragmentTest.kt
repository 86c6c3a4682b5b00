/*
 * Robolectric tests of the onboarding intro, each run against a stub server that is started before
 * the test and stopped after it. One test pages through the intro carousel with the go button and
 * checks that the label changes on the third page. It then moves to the three-step checklist and
 * opens the photo step from there. The other test checks that a pro who logs in and lands on
 * onboarding sees no action bar. Each UI assertion comes after a wait on StandInBackend, because
 * the screens fill in from server responses.
 */
package com.tornera.tornera.scenes.onboarding

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.onboarding.profile.StepsUpdateProfileFragment
import com.tornera.tornera.scenes.onboarding.profile.UpdatePhotoFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun walksTheIntroCarouselAndTheChecklist() {
        val activity = onboardingApp()
        activity.refreshUserOn<OnboardingFragment>()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        val go = activity.findViewById<Button>(R.id.goButton)
        StandInBackend.idleUntil { pager.visibility == View.VISIBLE }
        // Two clicks move the pager from its first page to index 2. The wait below holds the test
        // until the pager reports that index before the label is read.
        go.performClick()
        go.performClick()
        StandInBackend.idleUntil { pager.currentItem == 2 }
        assertEquals(activity.getString(R.string.lets_go), go.text.toString())

        // A third click leaves the carousel. refreshUserOn is then called for the checklist
        // fragment, and the test waits for the list to be visible with exactly three rows before
        // it reads the title.
        go.performClick()
        activity.refreshUserOn<StepsUpdateProfileFragment>()
        val steps = activity.findViewById<RecyclerView>(R.id.recyclerView)
        StandInBackend.idleUntil { steps.visibility == View.VISIBLE && steps.adapter?.itemCount == 3 }
        // A mover's checklist: profile, payment and availability.
        assertEquals(activity.getString(R.string._3_step_onboarding, "3"), activity.findViewById<TextView>(R.id.title).text.toString())

        // The setup button is expected to open the photo step. onboardingStep is polled until it
        // returns an UpdatePhotoFragment, which must then be attached.
        activity.findViewById<View>(R.id.setupButton).performClick()
        StandInBackend.idleUntil { activity.onboardingStep() is UpdatePhotoFragment }
        assertTrue(activity.onboardingStep()!!.isAdded)
    }

    @Test
    fun loginShowsTheCarouselWithoutTheActionBar() {
        // Logs in with the starter credentials before showing onboarding. supportActionBar!! fails
        // the test if the activity has no action bar at all.
        val activity = loggedInPro(STARTER_EMAIL, STARTER_PASSWORD)
        activity.refreshUserOn<OnboardingFragment>()
        assertFalse(activity.supportActionBar!!.isShowing)
    }
}
