/*
 * Drives MainActivity's messages tab as the logged-in pro against a StubServer that is started
 * before each test and stopped after it. openHub switches tab and waits until MessageHubFragment
 * fills the container and its list binds a first row. row and shown then find a section's row or
 * the next fragment in the container; they wait with StandInBackend.idleUntil because transactions
 * and binding finish asynchronously. The tests reach the support dialog, the HQ inbox, the jobs
 * list and job opportunities, and check views, the started intent, the server's stored jobs or the
 * Redux job state.
 */
package com.tornera.tornera.scenes.messagehub

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomSupportDialog
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.messagehub.hqmessages.MessagesHQFragment
import com.tornera.tornera.scenes.messagehub.jobopportunities.JobOppListFragment
import com.tornera.tornera.utils.SharedPreferencesManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.workers.ReduxWorker
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The comms hub tab as the seeded pro: the job-opportunity badge, support from the hub, HQ
 * announcements read and kept read, and a job opportunity claimed on the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class MessageHubFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun openHub(): Pair<MainActivity, RecyclerView> {
        val activity = loggedInPro()
        activity.switchTab(MainActivity.BottomNavigationTab.MESSAGES)
        // switchTab commits its transaction asynchronously, so the cast on the next line relies on
        // this wait.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is MessageHubFragment }
        val hub = activity.supportFragmentManager.findFragmentById(R.id.container) as MessageHubFragment
        val rows = hub.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Callers get a list that already holds a laid-out first row.
        StandInBackend.idleUntil { rows.findViewHolderForAdapterPosition(0) != null }
        return activity to rows
    }

    /** The section's row, scrolled into view (the rows are taller than a small screen). */
    private fun row(rows: RecyclerView, section: MessageHubFragment.MessageSections): View {
        // section.value is used as the adapter position, so each enum value must match its row's
        // place in the hub list; findViewHolderForAdapterPosition returns null for a row that is
        // not laid out, which is why the list scrolls first.
        rows.scrollToPosition(section.value)
        StandInBackend.idleUntil { rows.findViewHolderForAdapterPosition(section.value) != null }
        return rows.findViewHolderForAdapterPosition(section.value)!!.itemView
    }

    /**
     * reified needs inline, and it lets the is and as checks use T's real class at run time.
     */
    private inline fun <reified T> MainActivity.shown(): T {
        StandInBackend.idleUntil { supportFragmentManager.findFragmentById(R.id.container) is T }
        return supportFragmentManager.findFragmentById(R.id.container) as T
    }

    @Test
    fun hubBadgesUnseenJobOpportunities() {
        val (_, rows) = openHub()
        // The changed row is bound again, so it is looked up anew each time.
        StandInBackend.idleUntil {
            row(rows, MessageHubFragment.MessageSections.JOB_OPPORTUNITIES).findViewById<View>(R.id.mainUnreadMarkerImageView).visibility == View.VISIBLE
        }
        // The check expects INVISIBLE and not GONE, so the HQ marker keeps its space while hidden.
        assertEquals(View.INVISIBLE, row(rows, MessageHubFragment.MessageSections.HQ).findViewById<View>(R.id.mainUnreadMarkerImageView).visibility)
        // Only the market row offers the All / Captains / Drivers channels.
        assertFalse(row(rows, MessageHubFragment.MessageSections.HQ).findViewById<View>(R.id.allConstraintLayout).isShown)
        // isShown is true only when the view and all its ancestors are visible, so a hidden
        // channel block fails it even if its own visibility is VISIBLE.
        assertTrue(row(rows, MessageHubFragment.MessageSections.MARKET_TITLE).findViewById<View>(R.id.allConstraintLayout).isShown)
    }

    @Test
    fun generalSupportFromTheHubMailsHq() {
        val (activity, _) = openHub()
        activity.findViewById<View>(R.id.chatSupportBtn).performClick()
        // The dialog must be added and have its view, since requireView below throws before the
        // view exists.
        StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is BottomSupportDialog && it.view != null } }
        // single throws if there is no support dialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.single { it is BottomSupportDialog }
        dialog.requireView().findViewById<View>(R.id.supportButtonTwo).performClick()

        // nextStartedActivity takes the most recent intent Robolectric recorded as started.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // The address is compared Uri.encode'd, as it sits in the mailto data; startsWith lets a
        // subject or body follow it.
        assertTrue(intent.data.toString().startsWith("mailto:" + android.net.Uri.encode(TorneraManager.hqEmailAddress())))
    }

    @Test
    fun hqAnnouncementStaysReadOnceOpened() {
        val (activity, rows) = openHub()
        row(rows, MessageHubFragment.MessageSections.HQ).findViewById<View>(R.id.titleTextView).performClick()
        val inbox = activity.shown<MessagesHQFragment>()
        val list = inbox.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Recomputed on each call because the adapter's list can be replaced when read states
        // change; it is -1 until the message arrives.
        fun index() = inbox.adapter.currentList.indexOfFirst { it.subtitle == "Safety reminder" }
        StandInBackend.idleUntil { index() >= 0 }
        // Precondition: the announcement starts unread, so the last wait shows a change.
        assertFalse(inbox.adapter.currentList[index()].isRead)

        list.scrollToPosition(index())
        StandInBackend.idleUntil { list.findViewHolderForAdapterPosition(index()) != null }
        list.findViewHolderForAdapterPosition(index())!!.itemView.performClick()
        // Waiting for isResumed means the details view exists and has been bound before its date
        // is read.
        StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is MessageDetailsFragment && it.isResumed } }
        // sent two days ago at 10:00
        val details = activity.supportFragmentManager.fragments.first { it is MessageDetailsFragment }.requireView()
        // Only the time is checked, since the date part depends on the day the test runs.
        assertTrue(details.findViewById<TextView>(R.id.dateTextView).text.endsWith("10:00AM"))
        activity.supportFragmentManager.popBackStack()
        // After going back, the inbox must show the message as read; this wait is the test's last
        // check.
        StandInBackend.idleUntil { inbox.adapter.currentList[index()].isRead }
    }

    @Test
    fun myJobsListsTheJobGroupChat() {
        val (activity, rows) = openHub()
        // The jobs screen is opened only once a non-empty chat token has been stored.
        StandInBackend.idleUntil { SharedPreferencesManager.getTwilioToken(activity).isNotEmpty() }
        row(rows, MessageHubFragment.MessageSections.JOBS).findViewById<View>(R.id.titleTextView).performClick()
        val list = activity.shown<MessagesJobsFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // childCount counts laid-out row views, so exactly one group chat row is expected.
        StandInBackend.idleUntil { list.childCount == 1 }
    }

    @Test
    fun claimsAJobOpportunity() {
        val (activity, rows) = openHub()
        row(rows, MessageHubFragment.MessageSections.JOB_OPPORTUNITIES).findViewById<View>(R.id.titleTextView).performClick()
        val opportunities = activity.shown<JobOppListFragment>()
        val list = opportunities.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandInBackend.idleUntil { list.childCount > 0 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = activity.shown<JobOppsDetailsFragment>()
        // view is null before the fragment creates it; == true turns that null into false.
        StandInBackend.idleUntil { details.view?.findViewById<View>(R.id.claimJobButton)?.isShown == true }
        details.requireView().findViewById<View>(R.id.claimJobButton).performClick()

        // The button going GONE is taken as the end of the claim.
        StandInBackend.idleUntil { details.requireView().findViewById<View>(R.id.claimJobButton).visibility == View.GONE }
        // Flattens every stored job's slots, which the cast assumes is a list of maps, and keeps
        // those held by the pro.
        val claimed = server.store().all("jobs").flatMap { @Suppress("UNCHECKED_CAST") (it["slots"] as List<Map<String, Any?>>) }
            .filter { it["userId"] == StandInBackend.PRO_ID }
        // Either of two slot ids passes, so the test does not depend on which opportunity is
        // listed first.
        assertTrue(claimed.any { it["id"] == "b3e4f5a6-7c8d-4e9f-a0b1-000001000001" || it["id"] == "b3e4f5a6-7c8d-4e9f-a0b1-000006000001" })
    }

    @Test
    fun claimedPackingJobOpportunityIsGroupedApartFromFullService() {
        // The service is added before openHub, so it is already in the store when the app asks for
        // it.
        server.store().all("services").add(mutableMapOf("id" to "PACKINGSERVICE", "name" to "Packing", "description" to "Packing only"))
        // These maps are the store's own entries, so changing serviceId changes what the server
        // returns, and later reads of them see the claim.
        val packing = server.store().all("jobs").filter { it["reservationId"] == "R-1001" || it["reservationId"] == "R-1006" }
        packing.forEach { it["serviceId"] = "PACKINGSERVICE" }
        val (activity, rows) = openHub()
        // the opportunities' jobs are in the store, as once their details were opened
        fun jobs() = ReduxWorker.sharedInstance!!.store.state.torneraState.jobState
        val ids = packing.map { UUID.fromString(it["id"] as String) }
        // Loading each job by id puts it in jobState.jobs, as opening its details would.
        ids.forEach { ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.getJob(it)) }
        StandInBackend.idleUntil { ids.all { it in jobs().jobs } }
        row(rows, MessageHubFragment.MessageSections.JOB_OPPORTUNITIES).findViewById<View>(R.id.titleTextView).performClick()
        val list = activity.shown<JobOppListFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        StandInBackend.idleUntil { list.childCount > 0 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val details = activity.shown<JobOppsDetailsFragment>()
        StandInBackend.idleUntil { details.view?.findViewById<View>(R.id.claimJobButton)?.isShown == true }
        details.requireView().findViewById<View>(R.id.claimJobButton).performClick()

        StandInBackend.idleUntil { details.requireView().findViewById<View>(R.id.claimJobButton).visibility == View.GONE }
        @Suppress("UNCHECKED_CAST")
        val id = ids.single { id -> (packing.single { it["id"] == id.toString() }["slots"] as List<Map<String, Any?>>).any { it["userId"] == StandInBackend.PRO_ID } }
        StandInBackend.idleUntil { id in jobs().myJobs }
        // The group key is the job's reservation key with "PACKINGSERVICE" appended; a key "K"
        // gives "KPACKINGSERVICE", and that group must hold only the claimed id.
        assertEquals(listOf(id), jobs().myGroupedJobs["${jobs().jobs[id]!!.getReservationKey()}PACKINGSERVICE"])
    }
}
