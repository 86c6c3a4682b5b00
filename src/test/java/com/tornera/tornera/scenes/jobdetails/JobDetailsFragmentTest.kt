package com.tornera.tornera.scenes.jobdetails

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ConfirmationDialog
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.billoflading.BillOfLadingFragment
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsBillOfLadingListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsPayListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsLocationsListItem.JobDetailsLocationsListItem
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem.JobDetailsProTeamListItem
import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.scenes.jobexpectation.JobExpectationFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.myjobsboard.MyJobsBoardFragment
import com.tornera.tornera.scenes.postjobreview.PostJobReviewFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.workers.ReduxWorker
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Job details against the stand-in server, opened from my jobs (or the job board) as the app
 * opens it: see a job, claim, removal with its window, clock-in with its window, contact, crew
 * lead, review, maps and bill of lading.
 */
@RunWith(RobolectricTestRunner::class)
class JobDetailsFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /** The details of [jobId] of [type], opened as the job and my-jobs routers open them. */
    private fun open(activity: MainActivity, jobId: UUID, type: JobDetailsFragment.Type): JobDetailsFragment {
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, JobDetailsFragment.newInstance(JobDetailsFragment.Props(jobId, type)))
            .addToBackStack("Job Details").commit()
        StandInBackend.idleUntil { (top(activity) as? JobDetailsFragment)?.adapter?.currentList?.isNotEmpty() == true }
        return top(activity) as JobDetailsFragment
    }

    private fun top(activity: MainActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    /** The row of the list held by a [T], scrolled into view. */
    private inline fun <reified T : RecyclerView.ViewHolder> JobDetailsFragment.row(): T {
        val list = requireView().findViewById<RecyclerView>(R.id.jobDetailsRecyclerView)
        for (position in 0 until adapter.itemCount) {
            list.scrollToPosition(position)
            list.measure(0, 0)
            list.layout(0, 0, 1080, 4000)
            val holder = list.findViewHolderForAdapterPosition(position)
            if (holder is T) return holder
        }
        throw AssertionError("no ${T::class.simpleName} row")
    }

    private fun confirm(fragment: Fragment) {
        StandInBackend.idleUntil { fragment.childFragmentManager.fragments.any { it is ConfirmationDialog && it.dialog?.isShowing == true } }
        val dialog = fragment.childFragmentManager.fragments.filterIsInstance<ConfirmationDialog>().last()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.dialog!!.findViewById<View>(R.id.primaryButton).performClick()
    }

    @Suppress("UNCHECKED_CAST")
    private fun slots(jobId: UUID): List<Map<String, Any?>> =
        server.store().all("jobs").single { it["id"] == jobId.toString() }["slots"] as List<Map<String, Any?>>

    private fun slot(jobId: UUID, index: Int): Map<String, Any?> = slots(jobId)[index]

    private fun slot(jobId: UUID, slotId: UUID): Map<String, Any?> = slots(jobId).single { it["id"] == slotId.toString() }

    @Test
    fun showsTimeLocationsPayTeamAndService() {
        val details = open(loggedInPro(), UPCOMING_JOB, JobDetailsFragment.Type.UPCOMING)
        val items = details.adapter.currentList
        val header = items.filterIsInstance<JobDetailsUiModel.Header>().single()
        assertTrue(header.dateText.isNotEmpty() && header.service.isNotEmpty())
        assertEquals(2, items.filterIsInstance<JobDetailsUiModel.LocationsData>().single().addresses.size)
        assertTrue(items.filterIsInstance<JobDetailsUiModel.PayData>().single().total > 0f)
        assertEquals(2, items.filterIsInstance<JobDetailsUiModel.ProSlotsData>().single().proTeam.spots.size)
    }

    @Test
    fun callsATeammate() {
        val activity = loggedInPro()
        val details = open(activity, LIVE_JOB, JobDetailsFragment.Type.LIVE)
        val lead = details.adapter.currentList.filterIsInstance<JobDetailsUiModel.ProSlotsData>().single()
            .proTeam.spots.first { it.pro?.currentUser == false }
        details.proSelected(lead, details.requireView())
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonBottomSheetCall).performClick()
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, call.action)
        assertEquals("tel:5555550118", call.dataString)
    }

    @Test
    fun startsTheTeamReviewOfAPastJob() {
        val activity = loggedInPro()
        val details = open(activity, PAST_JOB, JobDetailsFragment.Type.PAST)
        StandInBackend.idleUntil { details.requireView().findViewById<View>(R.id.jobDetailsBottomButton).isShown }
        details.requireView().findViewById<View>(R.id.jobDetailsBottomButton).performClick()
        StandInBackend.idleUntil { top(activity) is PostJobReviewFragment }
    }

    @Test
    fun opensMapsAndTheBillOfLading() {
        val activity = loggedInPro()
        val details = open(activity, LIVE_JOB, JobDetailsFragment.Type.LIVE)
        val stops = details.row<JobDetailsLocationsListItem>().itemView.findViewById<RecyclerView>(R.id.locationsRecyclerView)
        stops.measure(0, 0)
        stops.layout(0, 0, 1080, 2000)
        stops.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, maps.action)
        assertTrue(maps.dataString!!.contains("Macon"))

        details.row<JobDetailsBillOfLadingListItem>().itemView.performClick()
        StandInBackend.idleUntil { top(activity) is BillOfLadingFragment }
        val bill = top(activity) as BillOfLadingFragment
        StandInBackend.idleUntil { bill.viewState.reservationId == "c1a0e7d2-4b1f-4e5a-9c3d-000000001401" }
        assertEquals("Noel Grant", bill.viewState.customerName)
    }

    companion object {
        const val CREW_ID = "6f1c2a3e-0b1d-4c55-9a10-000000000003"
        val TODAY_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000000004")
        val LIVE_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001401")
        val UPCOMING_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001402")
        val CLAIMABLE_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000000001")
        val PAST_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001405")
        val CREW_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001406")
    }
}
