/*
 * Covers the end of the lead's walkthrough: the coverage offer, the wait for a new contract
 * signature and the completion screen. leadApp optionally makes the pro an admiral and logs in the
 * lead on a job in progress. It then fetches the remote settings until RVC is enabled for ATL and
 * pushes the request fragment. screen waits for a fragment type to be on top with its view.
 * walkthroughComplete reads the job's resting state from the Room database off the main thread.
 * The tests edit the reservation map in the server store directly to act out the customer's side.
 */
package com.tornera.tornera.scenes.walkthroughflow

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.LEAD_JOB_ID
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.leadOfJobInProgress
import com.tornera.tornera.scenes.onIo
import com.tornera.tornera.scenes.walkthroughflow.rvc.request.RvcRequestFragment
import com.tornera.tornera.scenes.walkthroughflow.rvc.waiting.RvcWaitingFragment
import com.tornera.tornera.scenes.walkthroughflow.success.WalkthroughSuccessFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The end of the lead's customer walkthrough: the coverage-upgrade (RVC) offer, the wait for the
 * customer's contract signature and the walkthrough-complete screen, against the stand-in server.
 * The offer is opened on top of the app as the walkthrough opens it when its answers are posted
 * (WalkthroughLandingFragment.goToRvcFlow: replaces the container, back-stack entry "RVC request").
 */
@RunWith(RobolectricTestRunner::class)
class RvcRequestFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    /**
     * Looked up again on every access, so changes made through the server show up here. single
     * fails if R-1004 is missing or appears twice.
     */
    private val reservation get() = server.store().all("reservations").single { it["id"] == "R-1004" }

    /** The lead's app with the remote settings loaded, as the login screen loads them. */
    private fun leadApp(admiral: Boolean): MainActivity {
        // Only the admiral case sets an effective date on the pro. The second test shows that
        // without it the offer is skipped.
        if (admiral) server.store().user(StandInBackend.PRO_ID)["admiralEffectiveDate"] = "2020-01-01T00:00:00Z"
        val activity = leadOfJobInProgress(server)
        // The listener removes itself once the fetch completes, so it does not stay registered
        // after this test.
        RemoteConfig.fetch(object : RemoteConfigListener {
            override fun onRemoteConfigComplete() {
                RemoteConfig.removeListener(this)
            }
        })
        // the fetched settings are set on the main thread, the test's own: a latch would only wait
        StandInBackend.idleUntil { RemoteConfig.isRvcEnabledForUser("ATL") }
        val fragment = RvcRequestFragment.newInstance(LEAD_JOB_ID.toString())
        // Committed with the same back-stack name the walkthrough uses, so the offer sits on the
        // stack as it does in the app.
        activity.supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack("RVC request").commit()
        return activity
    }

    private inline fun <reified T : Fragment> MainActivity.screen(): View {
        // The fragment must be the last one added and must have a view, so requireView on the next
        // line can't fail.
        StandInBackend.idleUntil(20_000) { supportFragmentManager.fragments.lastOrNull()?.let { it is T && it.view != null } == true }
        return supportFragmentManager.fragments.last().requireView()
    }

    private fun walkthroughComplete(activity: MainActivity) = onIo {
        // The !! expects that the walkthrough has already written a resting-state row for the job.
        AppDatabase.getDatabase(activity).jobRestingStateDAO().getJobRestingState(LEAD_JOB_ID.toString())!!
    }

    /** An admiral offers the upgrade; the contract is reset, then signed, and the walkthrough completes. */
    @Test
    fun upgradeResetsTheContractAndCompletesOnceTheCustomerSigns() {
        reservation["contractApproved"] = true
        reservation["contractPdfUrl"] = "https://contracts.example/R-1004.pdf"
        val activity = leadApp(admiral = true)
        val offer = activity.screen<RvcRequestFragment>()
        // The coverage text is read only after its container turns visible, since the offer fills
        // in after the server answers.
        StandInBackend.idleUntil { offer.findViewById<View>(R.id.insuranceDetailsContainer).visibility == View.VISIBLE }
        assertEquals("Full value protection up to \$10,000", offer.findViewById<TextView>(R.id.coverageDetailsTextView).text.toString())

        offer.findViewById<View>(R.id.upgradeCoverageButton).performClick()
        activity.screen<RvcWaitingFragment>()
        // Upgrading clears the approval and the PDF URL on the server, so the customer must sign
        // again.
        assertEquals(false, reservation["contractApproved"])
        assertEquals(null, reservation["contractPdfUrl"])
        assertTrue(walkthroughComplete(activity).requestedInsuranceUpdate)
        assertFalse(walkthroughComplete(activity).walkthroughComplete)

        // the customer signs the new contract; the next poll finds it
        reservation["contractApproved"] = true
        activity.screen<WalkthroughSuccessFragment>()
        // Completion may be written after the success screen shows, so it is polled instead of
        // read once.
        StandInBackend.idleUntil { walkthroughComplete(activity).walkthroughComplete }
    }

    /** The upgrade is offered to admirals only: anyone else goes straight to walkthrough complete. */
    @Test
    fun noOfferForANonAdmiral() {
        val activity = leadApp(admiral = false)
        activity.screen<WalkthroughSuccessFragment>()
        StandInBackend.idleUntil { walkthroughComplete(activity).walkthroughComplete }
        // With no offer shown, no insurance update is recorded.
        assertFalse(walkthroughComplete(activity).requestedInsuranceUpdate)
    }
}
