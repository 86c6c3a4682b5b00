/*
 * Checks the My jobs board as the logged-in pro: upcoming and past jobs are split, a shift opens
 * its details where the pro can unclaim it, and rows change form for a marketplace pro. openMyJobs
 * puts the board in the container and waits for the jobs loaded at login. The tests then read the
 * board's viewState, its list adapters and the server's live store. The job IDs in the companion
 * object must match jobs seeded in the store.
 */
package com.tornera.tornera.scenes.myjobsboard

import android.os.Looper
import android.widget.Button
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.shiftDetails.ShiftDetailsFragment
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * My jobs against the stand-in server: the pro's upcoming and past jobs are listed; a shift opens
 * its details, where the pro removes themself from it.
 */
@RunWith(RobolectricTestRunner::class)
class MyJobsBoardFragmentTest {

    /**
     * A fresh server for each test; proSlotOfShift and the marketplace test read and change its
     * store directly.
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

    /** Logs the pro in and opens my jobs as home does, with the jobs the login loaded. */
    private fun openMyJobs(): Pair<MainActivity, MyJobsBoardFragment> {
        val activity = loggedInPro()
        // Replaces the container with a new board and adds it to the back stack under "Job Board",
        // as the marketplace test does too.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, MyJobsBoardFragment.newInstance()).addToBackStack("Job Board").commit()
        // The board is null until the commit runs, and upcomingJobs may still be empty. Safe calls
        // let the poll return false until LIVE_JOB is listed.
        StandInBackend.idleUntil { board(activity)?.viewState?.upcomingJobs?.any { it.jobId == LIVE_JOB } == true }
        return activity to board(activity)!!
    }

    /**
     * as? returns null while some other fragment holds the container, so callers can poll it.
     */
    private fun board(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.container) as? MyJobsBoardFragment

    @Test
    fun listsUpcomingAndPastJobs() {
        val (_, board) = openMyJobs()
        assertTrue(board.viewState.upcomingJobs.any { it.jobId == UPCOMING_JOB })
        assertTrue(board.viewState.upcomingJobs.none { it.jobId == PAST_JOB })

        val tabs = board.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Selects History by the enum's ordinal, so the tab order in the layout must follow Tab's
        // declaration order.
        tabs.getTabAt(MyJobsBoardFragment.Tab.History.ordinal)!!.select()
        // Idles the main looper so the tab-selection handling runs before pastJobs is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(board.viewState.pastJobs.any { it.jobId == PAST_JOB })
        // Every past job must get exactly one row in the history list's adapter.
        assertEquals(board.viewState.pastJobs.size, board.pastJobsListView.adapter.count)
    }

    @Test
    fun opensAShiftAndRemovesMyselfFromIt() {
        val (activity, board) = openMyJobs()
        // indexOfFirst returns -1 if SHIFT_JOB is absent, so the test depends on the shift being
        // seeded as upcoming.
        val position = board.viewState.upcomingJobs.indexOfFirst { it.jobId == SHIFT_JOB }
        val list = board.upcomingJobsListView
        // Builds the row through the adapter, then clicks it with its position as the id, which
        // fires the list's item-click listener as a tap would.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
        StandInBackend.idleUntil {
            (activity.supportFragmentManager.findFragmentById(R.id.container) as? ShiftDetailsFragment)?.viewState?.job != null
        }
        val shift = activity.supportFragmentManager.findFragmentById(R.id.container) as ShiftDetailsFragment

        // Unclaim first asks for confirmation. Idling lets the dialog show so getLatestDialog can
        // return it.
        shift.requireView().findViewById<Button>(R.id.unclaimButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast to the AppCompat AlertDialog gives access to getButton for the positive answer.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Removal is posted asynchronously. Slot 0's userId is polled until it is null, and then
        // assignmentMethod must be cleared as well.
        StandInBackend.idleUntil { proSlotOfShift()["userId"] == null }
        assertNull(proSlotOfShift()["assignmentMethod"])
    }

    @Test
    fun marketplaceRowsTakeTheirFormWhenTheFlagArrives() {
        // Before login, the store's seeded upcoming job is changed so that its slot at index 1
        // belongs to MARKETPLACE_PRO_ID. The cast is unchecked, and index 1 must exist.
        @Suppress("UNCHECKED_CAST")
        (server.store().all("jobs").single { it["id"] == UPCOMING_JOB.toString() }["slots"] as List<MutableMap<String, Any?>>)[1]["userId"] = MARKETPLACE_PRO_ID
        val activity = loggedInPro("marketplace.pro@example.com")
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, MyJobsBoardFragment.newInstance()).addToBackStack("Job Board").commit()
        // The marketplace flag can arrive after the jobs, so the wait is on isMarketplace itself.
        StandInBackend.idleUntil { board(activity)?.viewState?.isMarketplace == true }

        val list = board(activity)!!.upcomingJobsListView
        // Builds row 0 fresh from the adapter, so the row reflects the state at the time the flag
        // is set.
        val row = list.adapter.getView(0, null, list)
        assertEquals(activity.getString(R.string.shifts_matching_to_job), row.findViewById<TextView>(R.id.jobTimeTextView).text)
    }

    /**
     * Reads the store on every call, which lets idleUntil see the removal land. It takes the
     * shift's slot at index 0, and single() fails unless exactly one job has SHIFT_JOB's id.
     */
    @Suppress("UNCHECKED_CAST")
    private fun proSlotOfShift(): Map<String, Any?> = server.store().all("jobs")
        .single { it["id"] == SHIFT_JOB.toString() }.let { (it["slots"] as List<Map<String, Any?>>)[0] }

    /**
     * Used as constants compared with jobId, and with the store's "id" strings through toString.
     */
    companion object {
        val LIVE_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001401")
        val UPCOMING_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001402")
        val SHIFT_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001403")
        val PAST_JOB: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000001405")
        const val MARKETPLACE_PRO_ID = "6f1c2a3e-0b1d-4c55-9a10-0000000a0001"
    }
}
