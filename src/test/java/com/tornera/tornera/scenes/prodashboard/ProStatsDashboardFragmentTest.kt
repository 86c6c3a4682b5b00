/*
 * Robolectric test of the pro stats dashboard for a logged-in pro against a per-test stub server.
 * The fragment replaces MainActivity's container, and once its view exists the user is reloaded
 * through the shared Redux store. Visibility of the content layout gates the checks of the name,
 * the two-decimal star rating and its accolade text. Tapping the damages card should show a
 * BottomStatsDialog, and the leaderboard section should then replace the dashboard with
 * LeaderboardFragment.
 */
package com.tornera.tornera.scenes.prodashboard

import android.view.View
import android.widget.TextView
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.BottomStatsDialog
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.leaderboard.LeaderboardFragment
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.workers.ReduxWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProStatsDashboardFragmentTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun showsMyStatsThenACardAndTheLeaderboard() {
        val activity = loggedInPro()
        // Nothing in the app opens the dashboard; it is shown as a root screen would be, and
        // reloads the user as its pull-to-refresh does.
        activity.supportFragmentManager.beginTransaction()
            .replace(R.id.container, ProStatsDashboardFragment.newInstance()).commit()
        // The reload is dispatched only after the rank view exists, so the fragment's view is
        // already in place when the new user arrives.
        StandInBackend.idleUntil { activity.findViewById<View?>(R.id.userRankTextView) != null }
        ReduxWorker.sharedInstance!!.store.dispatch(ActionCreators.getUser(UUID.fromString(StandInBackend.PRO_ID)))

        // The content layout becoming shown is what signals that the user has loaded, so the text
        // fields are read only after it.
        StandInBackend.idleUntil { activity.findViewById<View>(R.id.proStatsContentConstraintLayout).isShown }
        assertEquals("Pat Rivera", activity.findViewById<TextView>(R.id.userNameTextView).text.toString())
        // The rating text is compared with two decimal places, and the accolade must match the
        // excellent string for that rating.
        assertEquals("4.90", activity.findViewById<TextView>(R.id.starRatingQuantityTextView).text.toString())
        assertEquals(activity.getString(R.string.excellent), activity.findViewById<TextView>(R.id.starRatingAccoladeTextView).text.toString())

        activity.findViewById<View>(R.id.damagesStatsCard).performClick()
        // The dialog is looked up among all of the activity's fragments, because it is shown over
        // the container rather than inside it.
        StandInBackend.idleUntil { activity.supportFragmentManager.fragments.any { it is BottomStatsDialog } }

        activity.findViewById<View>(R.id.leaderboardConstraintLayout).performClick()
        // Only the container's fragment is checked, so the test does not depend on whether the
        // stats dialog is still open.
        StandInBackend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is LeaderboardFragment }
    }
}
