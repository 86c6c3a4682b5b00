/*
 * Robolectric tests drive the job board screen of MainActivity against a stub server that is
 * started fresh for each test and stopped after it. Each test first edits the server's store (user
 * fields, jobs, availability) and only then calls board(), so the app loads those edits when the
 * pro logs in and opens the board. Waiting is done by polling with StandInBackend.idleUntil until
 * a view or fragment condition holds, not by fixed sleeps. The screen() extension reads the
 * fragment held in R.id.container to check which scene navigation reached.
 */
package com.tornera.tornera.scenes.jobboard

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.home.HomeFragment
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.touch
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class JobBoardFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Gives null while nothing has been added to the container yet, so checks such as "is
     * HomeFragment" stay false until a scene is in place.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    /** Logs the pro in and opens the job board from the home card. */
    private fun board(): MainActivity {
        val activity = loggedInPro()
        // The home card only exists once HomeFragment is showing, so clicking before this wait
        // would find no view to click.
        StandInBackend.idleUntil { activity.screen() is HomeFragment }
        activity.findViewById<View>(R.id.jobBoardLConstraintLayout).performClick()
        StandInBackend.idleUntil { activity.screen() is JobBoardFragment }
        return activity
    }

    @Test
    fun unmetPayoutRequirementLeadsToStripe() {
        // Store edits must come before board(), because the app reads the user when it logs in and
        // loads the board.
        server.store().user(StandInBackend.PRO_ID)["payoutAccount"] = null
        val activity = board()
        StandInBackend.idleUntil { activity.findViewById<View>(R.id.jobRequirementsLayout).isShown }
        val requirements = activity.findViewById<ListView>(R.id.jobRequirementsListView)
        // first throws NoSuchElementException if every requirement is fulfilled. The "== false"
        // check also skips items whose fulfilled is null.
        val payout = (0 until requirements.adapter.count).first {
            (requirements.adapter.getItem(it) as JobBoardRequirementListItem).requirement.fulfilled == false
        }
        // The row is built fresh through the adapter's getView and its card is clicked, so the
        // click does not depend on the ListView having laid that row out.
        requirements.adapter.getView(payout, null, requirements).findViewById<View>(R.id.jobRequirementCardView).performClick()
        StandInBackend.idleUntil { activity.screen() is com.tornera.tornera.scenes.stripe.StripeFragment }
    }

    @Test
    fun deactivatedProMailsHeadquarters() {
        server.store().user(StandInBackend.PRO_ID)["status"] = "Deactivated"
        val activity = board()
        StandInBackend.idleUntil { activity.findViewById<View>(R.id.jobBoardDeactivatedRefreshLayout).isShown }
        activity.findViewById<View>(R.id.deactivatedAccountContactTextView).performClick()
        // The mail intent is read back from the shadow. If no activity was started this is null,
        // and the next line fails.
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
    }

    @Suppress("UNCHECKED_CAST")
    private fun openJobs(count: Int) {
        // The returned list is changed in place, so the server serves the added jobs on the next
        // load.
        val jobs = server.store().all("jobs")
        // Every clone copies this one seeded job; single throws unless exactly one job has that
        // id.
        val open = jobs.single { it["id"] == "a7d0c1e2-5b6f-4a01-8c2d-000000000002" }
        repeat(count) { n ->
            val id = "a7d0c1e2-5b6f-4a01-8c2d-%012x".format(0xb00 + n)
            // HashMap(open) copies only the top level, so the slots are rebuilt as new maps with
            // ids "$id-0", "$id-1", …. Without this, every clone would share the seed's slot maps
            // and slot ids.
            jobs.add(HashMap(open).apply {
                put("id", id)
                put("slots", (open["slots"] as List<Map<String, Any?>>).mapIndexed { i, s -> HashMap(s).apply { put("id", "$id-$i") } })
            })
        }
    }

    @Test
    fun browsesTheBoardPageByPageAndOpensAJob() {
        openJobs(30)
        val activity = board()
        val list = activity.findViewById<RecyclerView>(R.id.jobBoardListView)
        // The first load holds 30 jobs of the 33 open ones; scrolling to its end loads the rest.
        StandInBackend.idleUntil { list.adapter!!.itemCount >= 30 }
        // The size of the first page is recorded, so that scrolling to its last row can be checked
        // to bring exactly three more jobs.
        val firstPage = list.adapter!!.itemCount
        list.scrollToPosition(firstPage - 1)
        StandInBackend.idleUntil { list.adapter!!.itemCount == firstPage + 3 }

        list.scrollToPosition(0)
        // After the jump back to the top, row 1 has to be bound again before its holder can be
        // read.
        StandInBackend.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        // The soonest open job: $90 of loading and unloading.
        val row = list.findViewHolderForAdapterPosition(1) as JobBoardListAdapter.BasicJobHolder
        assertEquals("$90.00", row.jobPayoutTextView.text.toString())
        assertEquals("Loading & Unloading", row.jobDescriptionTextView.text.toString())
        row.itemView.performClick()
        // Reaching JobDetailsFragment is not enough; the wait also needs props showing the job was
        // opened as claimable.
        StandInBackend.idleUntil { (activity.screen() as? JobDetailsFragment)?.props?.type == JobDetailsFragment.Type.CLAIMABLE }
    }

    @Test
    fun aJobGoneFromTheServerShowsNoLongerAvailableAndTheNextJobOpenedShowsItsDetails() {
        val activity = board()
        val list = activity.findViewById<RecyclerView>(R.id.jobBoardListView)
        StandInBackend.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        val row = list.findViewHolderForAdapterPosition(1) as JobBoardListAdapter.BasicJobHolder
        // The row's transitionName holds the job id. Removing the job after the board has loaded
        // leaves its row on screen while the server no longer has it.
        server.store().all("jobs").removeIf { it["id"] == row.rootLayout.transitionName }
        touch(row.itemView)
        // The View? type allows a null result while the back button is not yet in the hierarchy.
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.backToJobBoardButton)?.isShown == true }
        touch(activity.findViewById(R.id.backToJobBoardButton))
        // back on the board once it has loaded again
        StandInBackend.idleUntil { (activity.screen() as? JobBoardFragment)?.view?.findViewById<RecyclerView>(R.id.jobBoardListView)?.adapter?.itemCount ?: 0 > 0 }
        // the next job opened, one the server still has, shows its details and its claim button
        val board = (activity.screen() as JobBoardFragment).requireView().findViewById<RecyclerView>(R.id.jobBoardListView)
        (board.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(2, 0)
        // The list is looked up again from the current fragment, because coming back from details
        // can give the board a new view. Waiting for isLayoutRequested to clear ensures the scroll
        // has been laid out before row 2 is read.
        StandInBackend.idleUntil { !board.isLayoutRequested && board.findViewHolderForAdapterPosition(2) != null }
        val next = board.findViewHolderForAdapterPosition(2) as JobBoardListAdapter.BasicJobHolder
        // Guards that the job tapped next is one the server still holds.
        assertTrue(server.store().all("jobs").any { it["id"] == next.rootLayout.transitionName })
        touch(next.itemView)
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.claimAssignButton)?.isShown == true }
        assertTrue(activity.findViewById<View>(R.id.jobDetailsRecyclerView).isShown)
        assertFalse(activity.findViewById<View>(R.id.jobDetailsNoLongerAvailableView).isShown)
    }

    @Test
    fun unsubmittedAvailabilityLeadsToTheAvailabilityScreen() {
        // Outside the marketplace, a pro with no availability submitted lacks one requirement.
        server.store().user(StandInBackend.PRO_ID)["isMarketplace"] = false
        // With no availability entries at all, the only unfulfilled requirement should be the
        // availability one.
        server.store().all("availability").clear()
        val activity = board()
        StandInBackend.idleUntil { activity.findViewById<View>(R.id.jobRequirementsLayout).isShown }
        val list = activity.findViewById<ListView>(R.id.jobRequirementsListView)
        val items = (0 until list.adapter.count).map { (list.adapter.getItem(it) as JobBoardRequirementListItem).requirement }
        // Asserts that exactly one requirement is unfulfilled, and checks it by name.
        assertEquals(listOf("has_work_availability_answered_recently"), items.filter { it.fulfilled == false }.map { it.requirementName })
        val row = items.indexOfFirst { it.fulfilled == false }
        list.adapter.getView(row, null, list).findViewById<View>(R.id.jobRequirementCardView).performClick()
        StandInBackend.idleUntil { activity.screen() is com.tornera.tornera.scenes.availability.AvailabilityFragment }
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun anEmptyBoardWithoutAvailabilityAheadLeadsToTheAvailabilityScreen() {
        // Outside the marketplace, availability is submitted for next week but no window is open
        // in the coming two weeks, and no job is open on the board.
        server.store().user(StandInBackend.PRO_ID)["isMarketplace"] = false
        val availability = server.store().all("availability")
        // Every existing window is marked unavailable, so the single window added below is the
        // only available one.
        availability.forEach { it["available"] = false }
        val zone = ZoneId.of("America/New_York")
        // next(MONDAY) is always strictly after today. On a Wednesday it is five days ahead; on a
        // Monday it is seven days ahead.
        val monday = LocalDate.now(zone).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
        // A copy of the pro's first availability entry, with its id built from the date and hours.
        // first throws if the pro has none.
        availability.add(HashMap(availability.first { it["userId"] == StandInBackend.PRO_ID }).apply {
            put("id", "${monday}_08:00_12:00")
            // Both bounds are epoch seconds of that Monday's 08:00 and 12:00 in the chosen zone.
            put("startsAt", monday.atTime(LocalTime.of(8, 0)).atZone(zone).toEpochSecond())
            put("endsAt", monday.atTime(LocalTime.of(12, 0)).atZone(zone).toEpochSecond())
        })
        // Keeps only jobs that have a slot held by the pro, so the board has no open job to show.
        server.store().all("jobs").removeIf { job -> (job["slots"] as List<Map<String, Any?>>).none { it["userId"] == StandInBackend.PRO_ID } }
        val activity = board()
        // The title is read from resources so the comparison matches whatever text the dialog
        // uses.
        val title = activity.getString(R.string.my_jobs_empty_need_availability_title)
        // takeIf(isShowing) skips a latest dialog that has already been dismissed.
        StandInBackend.idleUntil {
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
                ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() == title
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StandInBackend.idleUntil { activity.screen() is com.tornera.tornera.scenes.availability.AvailabilityFragment }
    }
}
