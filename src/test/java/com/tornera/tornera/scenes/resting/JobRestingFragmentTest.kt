package com.tornera.tornera.scenes.resting

import android.view.View
import android.widget.TextView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.GenerateQRCodeDialog
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.resting.faq.FAQFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.tornera.storage.entities.JobRestingStateModel
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JobRestingFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun followsTheActiveJobWithTimerInfoPayQrAndFaq() {
        val activity = loggedInPro()
        val fragment = openResting(activity, JobRestingFragment.Role.LEAD)

        assertEquals("#R-1007", fragment.jobIdTextView.text.toString())
        assertTrue(fragment.payoutsTextView.text.startsWith("Pay $120"))
        // The timer counts from the seeded clock-in, 00:05 today.
        StandInBackend.idleUntil { fragment.timeWorkedTextView.text.toString() != activity.getString(R.string.zero_timer) }
        assertNotEquals("00:00:00", fragment.timeWorkedTextView.text.toString())

        fragment.restingScanQRLinearLayout.performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentByTag("QR Code") is GenerateQRCodeDialog }

        fragment.faqTextView.performClick()
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is FAQFragment }
    }

    companion object {
        val JOB_ID: UUID = UUID.fromString("a7d0c1e2-5b6f-4a01-8c2d-000000000007")

        /**
         * Opens the resting screen as JobDetailsRouter.navigateToClockedIn does: the job is in the
         * store already (job details loaded it), pre-move and walkthrough are done.
         */
        fun openResting(activity: MainActivity, role: JobRestingFragment.Role): JobRestingFragment {
            val store = ReduxWorker.sharedInstance!!.store
            store.dispatch(ActionCreators.getJob(JOB_ID, false))
            StandInBackend.idleUntil { store.state.torneraState.jobState.jobs[JOB_ID] != null }
            val dao = AppDatabase.getDatabase(activity).jobRestingStateDAO()
            Thread { dao.insert(JobRestingStateModel(JOB_ID.toString(), true, true, 0, false)) }.apply { start() }.join()
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.container, JobRestingFragment.newInstance(JobRestingFragment.Props(JOB_ID, role)))
                .addToBackStack("Job Resting").commitAllowingStateLoss()
            StandInBackend.idleUntil {
                (activity.supportFragmentManager.findFragmentById(R.id.container) as? JobRestingFragment)?.viewState?.job != null
            }
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as JobRestingFragment
            StandInBackend.idleUntil { fragment.jobIdTextView.text.isNotEmpty() }
            return fragment
        }
    }
}
