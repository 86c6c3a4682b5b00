package com.tornera.tornera.scenes.issues

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.closeAppDatabase
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesSelectIssueFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesSubmitPhotoFragment
import com.tornera.tornera.scenes.issues.issueschildfragments.IssuesUploadPhotoFragment
import com.tornera.tornera.scenes.leadOfJobInProgress
import com.tornera.tornera.scenes.onIo
import com.tornera.tornera.scenes.pickedPhoto
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.storage.AppDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reporting an issue against the stand-in server, opened on top of the app as the resting
 * screen's router opens it (added to the container with an "Issues" back-stack entry; the resting
 * screen itself is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class IssuesLandingFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        closeAppDatabase()
        server.stop()
    }

    /** Damage on the move with four photos (no fifth can be added): the issue and its photos reach the server. */
    @Test
    fun damageWithFourPhotosIsReported() {
        val activity = leadOfJobInProgress(server)
        val issues = IssuesLandingFragment.newInstance(IssuesLandingFragment.Props(LEAD_JOB_ID, JobRestingFragment.Role.LEAD, null))
        activity.supportFragmentManager.beginTransaction().add(R.id.container, issues).addToBackStack("Issues").commit()
        StandInBackend.idleUntil { issues.job != null }

        val list = issues.step<IssuesSelectIssueFragment>().findViewById<RecyclerView>(R.id.checklistRecyclerView)
        StandInBackend.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        list.rootView.findViewById<View>(R.id.truckInventoryContinueButton).performClick()
        issues.step<IssuesUploadPhotoFragment>()
        (issues.childFragmentManager.fragments.last() as IssuesUploadPhotoFragment).onPhotoPicked(pickedPhoto(activity))
        val submit = issues.step<IssuesSubmitPhotoFragment>()
        val photos = issues.childFragmentManager.fragments.last() as IssuesSubmitPhotoFragment
        repeat(3) { photos.onPhotoSelected(pickedPhoto(activity)) }
        assertEquals(View.GONE, submit.findViewById<View>(R.id.addPhotoTile).visibility)
        submit.findViewById<View>(R.id.primaryButton).performClick()
        StandInBackend.idleUntil { server.store().submissions("ISSUE").isNotEmpty() }

        val answer = (server.store().submissions("ISSUE").single()["answers"] as List<*>).single() as Map<*, *>
        assertEquals("DAMAGE_ON_MOVE", answer["question"])
        assertEquals(4, (answer["photos"] as List<*>).size)
        assertEquals(1, onIo { AppDatabase.getDatabase(activity).jobRestingStateDAO().getJobRestingState(LEAD_JOB_ID.toString())!!.issuesCount })
    }

    private inline fun <reified T : androidx.fragment.app.Fragment> IssuesLandingFragment.step(): View {
        StandInBackend.idleUntil { childFragmentManager.fragments.lastOrNull()?.let { it is T && it.view != null } == true }
        return childFragmentManager.fragments.last().requireView()
    }
}
