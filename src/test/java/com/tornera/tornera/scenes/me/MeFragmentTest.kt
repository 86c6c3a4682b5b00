package com.tornera.tornera.scenes.me

import android.view.View
import android.widget.TextView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.scenes.payoutsummaries.fragment.PayoutSummariesFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The me tab as the seeded pro against the stand-in server: the profile row and the payouts card.
 */
@RunWith(RobolectricTestRunner::class)
class MeFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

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
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is PayoutSummariesFragment }
    }
}
