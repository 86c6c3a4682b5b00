package com.tornera.tornera.scenes.jobboard

import android.content.Intent
import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.home.HomeFragment
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.loggedInPro
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JobBoardFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(R.id.container)

    /** Logs the pro in and opens the job board from the home card. */
    private fun board(): MainActivity {
        val activity = loggedInPro()
        StandInBackend.idleUntil { activity.screen() is HomeFragment }
        activity.findViewById<View>(R.id.jobBoardLConstraintLayout).performClick()
        StandInBackend.idleUntil { activity.screen() is JobBoardFragment }
        return activity
    }

    @Test
    fun unmetPayoutRequirementLeadsToStripe() {
        server.store().user(StandInBackend.PRO_ID)["payoutAccount"] = null
        val activity = board()
        StandInBackend.idleUntil { activity.findViewById<View>(R.id.jobRequirementsLayout).isShown }
        val requirements = activity.findViewById<ListView>(R.id.jobRequirementsListView)
        val payout = (0 until requirements.adapter.count).first {
            (requirements.adapter.getItem(it) as JobBoardRequirementListItem).requirement.fulfilled == false
        }
        requirements.adapter.getView(payout, null, requirements).findViewById<View>(R.id.jobRequirementCardView).performClick()
        StandInBackend.idleUntil { activity.screen() is com.tornera.tornera.scenes.stripe.StripeFragment }
    }

    @Test
    fun deactivatedProMailsHeadquarters() {
        server.store().user(StandInBackend.PRO_ID)["status"] = "Deactivated"
        val activity = board()
        StandInBackend.idleUntil { activity.findViewById<View>(R.id.jobBoardDeactivatedRefreshLayout).isShown }
        activity.findViewById<View>(R.id.deactivatedAccountContactTextView).performClick()
        val mail = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data?.scheme)
    }
}
