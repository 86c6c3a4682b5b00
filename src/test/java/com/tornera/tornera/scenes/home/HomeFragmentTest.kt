/*
 * Runs the home tab in Robolectric against a StubServer seeded afresh for each test, logging users
 * in and checking the dashboard counts, the screens its cards and menu open, the background check
 * gate and the prompts home queues on start. Tests shape what the backend answers by editing the
 * server's store before login or mid-flow, then wait with StandInBackend.idleUntil for the screen
 * or the store to catch up. Helpers cover what Robolectric does not do by itself: pullToRefresh
 * calls the refresh listener directly, next computes a pager's scroll, and prompt dismisses
 * earlier queued dialogs until the wanted one is up. HeldCheck blocks reads of a background check
 * inside the server so that two of home's requests overlap.
 */
package com.tornera.tornera.scenes.home

import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BgCheckWaitingDialog
import com.tornera.tornera.dialogs.HomeMenuDialog
import com.tornera.tornera.dialogs.UnreadMyJobsAutoClaimedDialog
import com.tornera.tornera.dialogs.UnreadNewJobToClaimDialog
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.jobboard.JobBoardFragment
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.landing.LandingFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.marketplaceavailability.MarketplaceAvailabilityFragment
import com.tornera.tornera.scenes.marketplaceavailability.dialogs.MarketplaceAvailabilityTutorial
import com.tornera.tornera.scenes.me.MeFragment
import com.tornera.tornera.scenes.moveexperience.PreMoveLandingFragment
import com.tornera.tornera.scenes.myjobs.MyJobsLegacyFragment
import com.tornera.tornera.scenes.myjobsboard.MyJobsBoardFragment
import com.tornera.tornera.scenes.notificationinbox.NotificationInboxFragment
import com.tornera.tornera.scenes.onboarding.DefaultOnboardingRemoteService
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.scenes.onboarding.STARTER_EMAIL
import com.tornera.tornera.scenes.onboarding.STARTER_ID
import com.tornera.tornera.scenes.onboarding.STARTER_PASSWORD
import com.tornera.tornera.scenes.payoutsummaries.fragment.PayoutSummariesFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.support.SupportFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.entities.JobsClaimedModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.Executors

/**
 * The home tab against the stand-in server: the dashboard, the screens it opens, the background
 * check gate and the prompts it queues.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private companion object {
        /** A seeded shift of the pro's. */
        const val SHIFT = "a7d0c1e2-5b6f-4a01-8c2d-000000001403"
        const val DREW = "6f1c2a3e-0b1d-4c55-9a10-000000000004"
        const val PAST_JOB = "a7d0c1e2-5b6f-4a01-8c2d-000000000005"
    }

    /**
     * The fragment in the main container, or null before one is added.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun home(): MainActivity = homeOf(StandInBackend.PRO_EMAIL, StandInBackend.PRO_PASSWORD)

    /** Logs [email] in through the landing and login screens, then starts the app again as after a login. */
    private fun homeOf(email: String, password: String = "password1"): MainActivity =
        loggedInPro(email, password).also { a -> StandInBackend.idleUntil { a.screen() is HomeFragment && a.findViewById<View>(R.id.homeActionsLinearLayout).isShown } }

    /** Waits for home's prompt [T], closing those queued before it (their order depends on which load ends first). */
    private inline fun <reified T : DialogFragment> MainActivity.prompt(): T {
        // Each poll takes the resumed dialogs in home's child fragment manager and dismisses every
        // one that is not a T, so the next queued prompt can come up; it ends once a T is resumed.
        // takeIf skips a home that is not added, whose child manager cannot be read.
        StandInBackend.idleUntil {
            val shown = (screen() as? HomeFragment)?.takeIf { it.isAdded }?.childFragmentManager?.fragments.orEmpty()
                .filterIsInstance<DialogFragment>().filter { it.isResumed }
            shown.filter { it !is T }.forEach { it.dismiss() }
            shown.any { it is T }
        }
        // first finds the T that the wait saw; the cast fails if home has been replaced in the
        // meantime.
        return (screen() as HomeFragment).childFragmentManager.fragments.first { it is T } as T
    }

    /** Moves [pager] on as a swipe does; Robolectric draws no frames, so the scroll is computed as a frame would. */
    private fun next(button: View, pager: ViewPager) {
        button.performClick()
        // Idling a second runs the pager's delayed smooth-scroll work; computeScroll then applies
        // the scroller's position as a drawn frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pager.computeScroll()
    }

    /** Pages the marketplace tutorial to its last page and turns auto-claim on there. */
    private fun MarketplaceAvailabilityTutorial.turnOnAutoClaim() {
        val pager = requireView().findViewById<ViewPager>(R.id.availableIntroViewPager)
        // Three continue taps move from the first page through to the fourth, where the auto-claim
        // button sits.
        repeat(3) { next(requireView().findViewById(R.id.continueButton), pager) }
        requireView().findViewById<Button>(R.id.setAutoClaimButton).performClick()
    }

    /** Taps [id] on home, waits for [T], then goes back to home. */
    private inline fun <reified T : Fragment> MainActivity.opens(id: Int) {
        // Waits for home to be resumed again before each tap, since the previous call has just
        // popped back to it.
        StandInBackend.idleUntil { screen() is HomeFragment && screen()!!.isResumed }
        findViewById<View>(id).performClick()
        StandInBackend.idleUntil { screen() is T }
        // Popping inclusively with a null name empties the whole back stack, so home is on top
        // again however many screens T pushed.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun MainActivity.pullToRefresh() {
        val layout = findViewById<SwipeRefreshLayout>(R.id.homeRefreshLayout)
        // Reflection reads the layout's private mListener and calls onRefresh directly, as a pull
        // gesture would; this breaks if the library renames the field.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Suppress("UNCHECKED_CAST")
    private fun addClaimableJob(id: String) {
        val jobs = server.store().all("jobs")
        val open = jobs.single { it["id"] == "a7d0c1e2-5b6f-4a01-8c2d-000000000002" }
        // HashMap(open) is a shallow copy, so every nested value except the rebuilt slots list is
        // shared with the original job.
        val copy = HashMap(open).apply {
            put("id", id)
            // Each slot copy gets the id "<id>-<index>", so the new job's slot ids stay as
            // distinct as its own id.
            put("slots", (open["slots"] as List<Map<String, Any?>>).mapIndexed { i, s -> HashMap(s).apply { put("id", "$id-$i") } })
        }
        // Added to the store's live job list, so the next load counts it with the seeded open
        // jobs.
        jobs.add(copy)
    }

    @Test
    fun dashboardShowsCountsAvailabilityAndRefreshes() {
        val activity = home()
        // Three open jobs on the board; my six upcoming jobs, one today; availability given.
        StandInBackend.idleUntil { activity.text(R.id.jobBardCountTextView) == "3" }
        StandInBackend.idleUntil { activity.text(R.id.myJobsCountTextView) == "6" && activity.text(R.id.todayJobsCountTextView) == "1" }
        StandInBackend.idleUntil { activity.findViewById<View>(R.id.availabilityCompleteTextView).visibility == View.VISIBLE }
        // Checked once the complete label has appeared, so both labels reflect the same loaded
        // state.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.availabilityDueTextView).visibility)

        // A job opens on the server; pulling to refresh counts it.
        addClaimableJob("a7d0c1e2-5b6f-4a01-8c2d-0000000000f1")
        activity.pullToRefresh()
        // The copied job raises the board count from 3 to 4.
        StandInBackend.idleUntil { activity.text(R.id.jobBardCountTextView) == "4" }
        // The spinner must also stop, showing that the refresh finished.
        StandInBackend.idleUntil { !activity.findViewById<SwipeRefreshLayout>(R.id.homeRefreshLayout).isRefreshing }
    }

    @Test
    fun homeOpensItsScreensAndMenuEntries() {
        val activity = home()
        activity.pullToRefresh()
        StandInBackend.idleUntil { activity.text(R.id.todayJobsCountTextView) == "1" }
        activity.opens<JobBoardFragment>(R.id.jobBoardLConstraintLayout)
        activity.opens<MarketplaceAvailabilityFragment>(R.id.availabilityConstraintLayout)
        activity.opens<PayoutSummariesFragment>(R.id.payoutsConstraintLayout)
        // Remote config puts the pro's market in shift assignment: my jobs is the board, after
        // the shifts tutorial the first time. A shift claimed on this device shows as claimed.
        Executors.newSingleThreadExecutor().submit { AppDatabase.getDatabase(activity).jobsClaimedDAO().insert(JobsClaimedModel(SHIFT, true)) }.get()
        activity.findViewById<View>(R.id.myJobsConstraintLayout).performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("shifts_tutorial")?.isResumed == true }
        val tutorial = activity.supportFragmentManager.findFragmentByTag("shifts_tutorial")!!.requireView()
        // Four proceed taps, each followed by a computed scroll, page through the tutorial to the
        // board.
        repeat(4) { next(tutorial.findViewById(R.id.shiftsProceedButton), tutorial.findViewById(R.id.shiftsIntroViewPager)) }
        StandInBackend.idleUntil { (activity.screen() as? MyJobsBoardFragment)?.viewState?.upcomingJobs?.any { it.jobId.toString() == SHIFT } == true }
        val board = activity.screen() as MyJobsBoardFragment
        // The row is built directly with the adapter's getView and no recycled view, so it can be
        // checked whether or not the list has laid out that row.
        val row = board.upcomingJobsListView.adapter.getView(board.viewState.upcomingJobs.indexOfFirst { it.jobId.toString() == SHIFT }, null, board.upcomingJobsListView)
        StandInBackend.idleUntil { row.findViewById<TextView>(R.id.statusTextView).text.toString() == activity.getString(R.string.claimed) }
        activity.supportFragmentManager.popBackStackImmediate()

        // Today's one job is under way: the today card opens it at rest, which starts with its
        // pre-move checklist.
        activity.opens<PreMoveLandingFragment>(R.id.todayJobsConstraintLayout)

        // The menu dialog is looked up in the activity's fragment manager, not in home's child
        // manager, and the entry is tapped only once the dialog is resumed.
        fun menu(entry: Int) {
            activity.findViewById<View>(R.id.homeHeadingLinearLayout).performClick()
            StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is HomeMenuDialog && it.isResumed } }
            activity.supportFragmentManager.fragments.first { it is HomeMenuDialog }.requireView().findViewById<View>(entry).performClick()
        }
        menu(R.id.supportTextView)
        StandInBackend.idleUntil { activity.screen() is SupportFragment }
        activity.supportFragmentManager.popBackStackImmediate()
        menu(R.id.inboxTextView)
        StandInBackend.idleUntil { activity.screen() is NotificationInboxFragment }
        activity.supportFragmentManager.popBackStackImmediate()
        // After the pop, the next menu tap waits for the restored screen to resume.
        StandInBackend.idleUntil { activity.screen()?.isResumed == true }
        menu(R.id.faqTextView)
        // The FAQ entry starts an external VIEW intent, read from the shadow's record of started
        // activities rather than from the container.
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        activity.findViewById<View>(R.id.statsRewardsCardView).performClick()
        StandInBackend.idleUntil { activity.screen() is MeFragment }
        activity.switchTab(MainActivity.BottomNavigationTab.HOME)
        // Both conditions are needed: the tab switch can put home in the container before it is
        // resumed.
        StandInBackend.idleUntil { activity.screen()?.isResumed == true && activity.screen() is HomeFragment }
        menu(R.id.signOutTextView)
        StandInBackend.idleUntil { activity.screen() is LandingFragment }
    }

    @Test
    fun aProWhoIsNotTheLeadOpensTodaysJobUnderWayWithoutPassingTheLead() {
        // Drew works today's job under way (R-1007), which Pat leads; he is taken off his other
        // job of today, so the today card opens this one.
        @Suppress("UNCHECKED_CAST")
        val slots = server.store().all("jobs").single { it["id"] == "a7d0c1e2-5b6f-4a01-8c2d-000000000004" }["slots"] as List<MutableMap<String, Any?>>
        // Clearing that slot's userId in the store takes the user off the other job before login.
        slots.single { it["userId"] == DREW }["userId"] = null
        val activity = homeOf("drew.driver@example.com", "password4")
        StandInBackend.idleUntil { activity.text(R.id.todayJobsCountTextView) == "1" }

        activity.findViewById<View>(R.id.todayJobsConstraintLayout).performClick()
        StandInBackend.idleUntil { (activity.screen() as? JobRestingFragment)?.viewState?.job != null }
        assertFalse("Pass the lead is offered", activity.findViewById<View>(R.id.restingHaveToLeaveEarly).isShown)
    }

    /** A background check whose answers the server holds, serving other requests meanwhile, until [answer]. */
    private inner class HeldCheck(value: String) : HashMap<String, Any?>(mapOf("value" to value)) {
        /**
         * Volatile because the test thread polls it while server threads increment it.
         */
        @Volatile var asked = 0
        /**
         * Read and written only while the store's monitor is held.
         */
        private var held = true
        private val lock = server.store() as Object

        /**
         * Only reads of "value" are counted and held; other keys pass straight through.
         */
        override fun get(key: String): Any? {
            if (key == "value") {
                asked++
                while (held) lock.wait()
            }
            return super.get(key)
        }

        /**
         * Clears held and wakes every waiting reader, so both held requests answer together.
         */
        fun answer() = synchronized(lock) { held = false; lock.notifyAll() }
    }

    @Test
    fun pendingBackgroundCheckHoldsHomeUntilCleared() {
        // The starter has finished onboarding (saved page 5) and her check is pending. Home asks for
        // it twice at start, from its view and from the last page's navigation; the server holds both
        // answers until both are asked, so the second asks for the dialog before the first has added it.
        var saved = false
        // The callback sets saved once the server stores the last page, so onboarding counts as
        // finished before home starts.
        OnboardingRemoteService.newInstance().setLastPage(STARTER_ID, DefaultOnboardingRemoteService.SUCCESS_PAGE, { saved = true })
        StandInBackend.idleUntil { saved }
        val check = HeldCheck("pending")
        // The held check replaces the user's check before login, so home's first two requests for
        // it block.
        server.store().user(STARTER_ID)["backgroundCheck"] = check
        val activity = homeOf(STARTER_EMAIL, STARTER_PASSWORD)
        // asked reaching 2 means both requests are blocked inside get at the same time.
        StandInBackend.idleUntil { check.asked == 2 }
        check.answer()
        Thread.sleep(2000) // both answers come in, not yet handled
        val gate = activity.prompt<BgCheckWaitingDialog>()
        // Still pending: the refresh keeps the shown dialog.
        gate.requireView().findViewById<View>(R.id.refreshButton).performClick()
        // The progress bar going away marks the pending answer as handled.
        StandInBackend.idleUntil { gate.requireView().findViewById<View>(R.id.progressBar).visibility == View.GONE }

        // A plain map with "clear" ends the hold, so this refresh is answered at once and the gate
        // is removed.
        server.store().user(STARTER_ID)["backgroundCheck"] = mutableMapOf<String, Any?>("value" to "clear")
        gate.requireView().findViewById<View>(R.id.refreshButton).performClick()
        StandInBackend.idleUntil { !gate.isAdded }
    }

    @Test
    fun tutorialTurnsAutoClaimOnOnTheServer() {
        val activity = homeOf("marketplace.pro@example.com")
        activity.prompt<MarketplaceAvailabilityTutorial>().turnOnAutoClaim()
        // The flag is confirmed on the server's user record, not on screen.
        StandInBackend.idleUntil { server.store().all("users").single { it["email"] == "marketplace.pro@example.com" }["autoClaim"] == true }
        // seen: saved under the name the home tab reads before showing it again
        StandInBackend.idleUntil { PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("hasShownMarketplaceAvailabilityTutorial", false) }
    }

    @Test
    fun aNewClaimableJobPromptOpensTheJobToClaim() {
        // The board's jobs are new to this pro.
        val activity = home()
        activity.prompt<UnreadNewJobToClaimDialog>().requireView().findViewById<View>(R.id.primaryButton).performClick()
        // The primary button opens the job details screen in its claimable mode.
        StandInBackend.idleUntil { (activity.screen() as? JobDetailsFragment)?.props?.type == JobDetailsFragment.Type.CLAIMABLE }
    }

    @Test
    fun aRemovalRateAboveZeroAnswersAutoClaimWithTheRemovalAlert() {
        // The pro's removal rate is 2%.
        val activity = home()
        activity.prompt<MarketplaceAvailabilityTutorial>().turnOnAutoClaim()
        // The removal alert is a plain AlertDialog, found as Robolectric's latest shown dialog
        // rather than as a fragment.
        StandInBackend.idleUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        assertEquals(activity.getString(R.string.removal_rate_too_high_title),
            ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString())
    }

    @Test
    fun unreadAutoClaimedJobsPromptOpensMyJobs() {
        // The pro auto-claims, and none of their jobs has been opened yet.
        val activity = home()
        activity.pullToRefresh()
        activity.prompt<UnreadMyJobsAutoClaimedDialog>().requireView().findViewById<View>(R.id.primaryButton).performClick()
        // The tag shows the button led into my jobs, which in this market opens the shifts
        // tutorial first.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("shifts_tutorial") != null }
    }

    @Test
    fun outsideAShiftAssignmentMarketMyJobsIsTheLegacyList() {
        // Remote config (the stand-in server's seed) lists ATL alone for shift assignment.
        server.store().user(StandInBackend.PRO_ID)["marketCode"] = "NYC"
        home().opens<MyJobsLegacyFragment>(R.id.myJobsConstraintLayout)
    }

    @Test
    fun theLegacyListAsksToConfirmAPastJobsUnconfirmedTime() {
        // The pro's reviewed job of six days ago (R-1005) has its time back as unconfirmed.
        @Suppress("UNCHECKED_CAST")
        val slots = server.store().all("jobs").single { it["id"] == PAST_JOB }["slots"] as List<MutableMap<String, Any?>>
        @Suppress("UNCHECKED_CAST")
        (slots.single { it["userId"] == StandInBackend.PRO_ID }["timeLog"] as MutableMap<String, Any?>)["status"] = "UNCONFIRMED"
        server.store().user(StandInBackend.PRO_ID)["marketCode"] = "NYC"
        val activity = home()
        activity.findViewById<View>(R.id.myJobsConstraintLayout).performClick()
        StandInBackend.idleUntil { (activity.screen() as? MyJobsLegacyFragment)?.viewState?.pastJobs?.any { it.jobId.toString() == PAST_JOB } == true }
        val list = activity.screen() as MyJobsLegacyFragment
        // Tab 1 holds the past jobs, whose list is read below.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        // Waits until the adapter holds every past job, so the index taken from the view state is
        // valid for it.
        StandInBackend.idleUntil { list.pastJobsListView.adapter.count == list.viewState.pastJobs.size }
        val row = list.pastJobsListView.adapter.getView(list.viewState.pastJobs.indexOfFirst { it.jobId.toString() == PAST_JOB }, null, list.pastJobsListView)
        assertEquals(activity.getString(R.string.confirm_time_message).uppercase(), row.findViewById<TextView>(R.id.jobStatusTextView).text.toString())
    }

    @Test
    fun aCrewAccountsHomeCountsItsJobs() {
        // The crew account leads one upcoming job (R-1406).
        val activity = homeOf("crew@example.com", "password3")
        StandInBackend.idleUntil { activity.text(R.id.myJobsCountTextView) == "1" }
    }
}
