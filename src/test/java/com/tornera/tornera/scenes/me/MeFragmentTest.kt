/*
 * Drives the me tab of MainActivity under Robolectric, with a StubServer started before each test
 * and stopped after it. Each test logs a pro in, switches to the ME tab and waits with
 * StandInBackend.idleUntil until the header shows the expected name. It then taps views and waits
 * again for the resulting fragment, server record or log line. Waiting on visible state instead of
 * asserting right after a click keeps the asynchronous store, network and database work from
 * racing the checks. The review test builds its own activities so it can log in a second account
 * and replay pause and resume.
 */
package com.tornera.tornera.scenes.me

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.pickPhotoToCrop
import com.tornera.tornera.scenes.availability.legacy.AvailabilityFragmentLegacy
import com.tornera.tornera.scenes.landing.LandingFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.onIo
import com.tornera.tornera.scenes.payoutsummaries.fragment.PayoutSummariesFragment
import com.tornera.tornera.scenes.scores.ScoresFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.InAppReviewRequest
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowPopupMenu
import java.util.concurrent.TimeUnit

/**
 * The me tab against the stand-in server: the profile row, the cards and rows it routes to, the
 * profile photo, the overflow links and the in-app review prompt.
 */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    /**
     * Assigned in startServer before every test; the photo test reads the user's stored photo url
     * through it.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        // A fresh server per test keeps server-side changes, such as a replaced photo, out of the
        // next test.
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        // Runs after every test, failing ones included, so each test's server is released before
        // the next starts.
        server.stop()
    }

    /** The seeded pro on the me tab, its profile shown. */
    private fun meTab(activity: MainActivity = loggedInPro(), name: String = "Pat Rivera"): MainActivity {
        activity.switchTab(MainActivity.BottomNavigationTab.ME)
        // Keeps polling while the header view or its text is still null, since the header row may
        // not be inflated yet.
        StandInBackend.idleUntil { activity.findViewById<TextView?>(R.id.itemMeHeaderNameTextView)?.text?.toString() == name }
        return activity
    }

    /** Taps [view] of the me hub's list item at [position] (scrolled into view), and back once [T] shows. */
    private inline fun <reified T> MainActivity.opens(position: Int, view: Int) {
        // setSelection scrolls the hub list so the row at position gets laid out; a row that is
        // not laid out has no view for findViewById to return.
        findViewById<ListView>(R.id.itemListView).setSelection(position)
        // Waits until the view is shown, not merely present, so the click lands on a visible row.
        StandInBackend.idleUntil { findViewById<View?>(view)?.isShown == true }
        findViewById<View>(view).performClick()
        // Reified T lets the is-check test the fragment class at runtime, and waiting for
        // isResumed means the transaction has fully run before the pop.
        StandInBackend.idleUntil { supportFragmentManager.findFragmentById(R.id.container).let { it is T && it!!.isResumed } }
        // Popping at once returns to the hub, so a following opens call starts from the list
        // again.
        supportFragmentManager.popBackStackImmediate()
    }

    @Test
    fun meTabShowsTheProAndOpensPayouts() {
        val activity = loggedInPro()
        activity.switchTab(MainActivity.BottomNavigationTab.ME)
        StandInBackend.idleUntil {
            activity.findViewById<TextView?>(R.id.itemMeHeaderNameTextView)?.text?.toString() == "Pat Rivera"
        }

        // The pro reads payouts, so the payouts card stands on the left.
        val payouts = activity.findViewById<View>(R.id.itemMeCardLayoutLeft)
        StandInBackend.idleUntil { payouts.visibility == View.VISIBLE }
        payouts.performClick()
        // Passes as soon as the payouts fragment sits in the container; it does not wait for it to
        // resume.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is PayoutSummariesFragment }
    }

    @Test
    fun meHubOpensAvailabilityAndScores() {
        val activity = meTab()
        // The pro has the company availability permission: the weekly calendar.
        activity.opens<AvailabilityFragmentLegacy>(1, R.id.itemMeCardLayoutRight)
        // The header row is position 0, so after the card test setSelection scrolls the list back
        // to the top.
        activity.opens<ScoresFragment>(0, R.id.itemMeHeaderRootLayout)
    }

    @Test
    fun changesTheProfilePhoto() {
        val activity = meTab()
        // Tapping the photo starts the pick-and-crop flow that pickPhotoToCrop carries through.
        activity.findViewById<View>(R.id.itemMeHeaderProfilePicImageView).performClick()
        activity.pickPhotoToCrop()
        // The url is read before the done tap so the later comparison proves the upload replaced
        // it; the cast expects the user record to keep photo as a map.
        val oldPhoto = (server.store().user(StandInBackend.PRO_ID)["photo"] as Map<*, *>)["url"]
        activity.findViewById<View>(R.id.doneImageButton).performClick()

        // single() fails unless exactly one MeFragment is attached.
        val me = activity.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        // postPhotoSuccess turns true once the upload is done, and only then is the server record
        // read again.
        StandInBackend.idleUntil { me.viewState.postPhotoSuccess }
        val newPhoto = (server.store().user(StandInBackend.PRO_ID)["photo"] as Map<*, *>)["url"]
        assertNotEquals(oldPhoto, newPhoto)
    }

    @Test
    fun overflowOpensLinksAndLogsOut() {
        val activity = meTab()
        // Opens the overflow menu and calls the latest popup's click listener directly with the
        // chosen item.
        fun choose(item: Int) {
            activity.findViewById<View>(R.id.meMoreOptionsImageView).performClick()
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        }
        choose(R.id.me_helpful_hints)
        // nextStartedActivity takes started intents in order, so each assertion checks the intent
        // from the choice just made.
        assertEquals(TorneraManager.helpfulHintsBellhopUrl(), shadowOf(activity).nextStartedActivity.data)
        choose(R.id.me_suggestion_box)
        assertEquals(TorneraManager.suggestionBoxUrl(), shadowOf(activity).nextStartedActivity.data)

        choose(R.id.me_logout)
        // Logging out ends on the landing screen in the container.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is LandingFragment }
    }

    /**
     * A pro with 77 jobs rated 4.85 and no job near is asked for a review when back on the me hub
     * (Play's review service is absent here, so its request shows in the log); with a request
     * stored 29 days ago, not again.
     */
    @Test
    fun reviewIsAskedAgainOnlyThirtyDaysAfterTheLastRequest() {
        // This activity exists only to dispatch the login; the store lives in
        // ReduxWorker.sharedInstance and outlives it.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The login action returns a Deferred, awaited so the login completes before the first
        // activity is torn down.
        runBlocking { (ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.login("quinn.pro@example.com", "password1")) as Deferred<*>).await() }
        first.pause().stop().destroy()
        // The new activity starts already logged in as the second account, the one the review rule
        // is checked for.
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
        meTab(controller.get(), "Quinn Baker")
        // Counts PlayCore log lines that mention requestInAppReview; each prompt adds one.
        fun asked() = ShadowLog.getLogsForTag("PlayCore").count { it.msg.contains("requestInAppReview") }

        // Pause then resume models coming back to the hub, which is when the review check runs.
        controller.pause().resume()
        StandInBackend.idleUntil { asked() > 0 }
        // The half-second sleep lets any further request from the same resume log before the
        // baseline is taken.
        Thread.sleep(500)
        // This count is the baseline; the test passes only if the second resume adds nothing to
        // it.
        val asks = asked()

        // 29 days back is one day inside the thirty-day window: now minus 29 × 86,400,000 ms.
        val request = InAppReviewRequest(QUINN_ID, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(29))
        // The request is keyed by the second account's id so the check for that user finds it.
        onIo { AppDatabase.getDatabase(controller.get()).inAppReviewRequestDAO().insert(request) }
        controller.pause().resume()
        // No idle condition can show that something did not happen, so a fixed wait comes before
        // the count is compared.
        Thread.sleep(500)
        assertEquals(asks, asked())
    }

    companion object {
        /**
         * Must equal the logged-in account's id for the stored request to apply to it.
         */
        const val QUINN_ID = "6f1c2a3e-0b1d-4c55-9a10-00000000000b"
    }
}
