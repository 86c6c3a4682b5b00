/*
 * Opens LeaderboardFragment for market "ATL" over a logged-in pro, against the StubServer that
 * StandInBackend.start() brings up before each test and that is stopped after it. Each test waits
 * on the Redux leaderboard state that the fragment's requests fill in. The first test then
 * switches to the market-against-market child and checks the first-place tile against the top
 * market in that state. The second test edits the server's user record between two openings of the
 * board and watches the pro's neighbours in myProRatingList change.
 */
package com.tornera.tornera.scenes.leaderboard

import android.view.View
import android.widget.TextView
import com.tornera.stubserver.StubServer
import com.tornera.tornera.R
import com.tornera.tornera.scenes.leaderboard.leaderboardchildfragments.MarketVsMarketChildFragment
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.workers.ReduxWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderboardFragmentTest {

    /**
     * Set again for each test in startServer, so a test never sees data that another test changed.
     */
    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun showsProAgainstProThenMarketAgainstMarket() {
        // loggedInPro returns an activity that is already signed in as StandInBackend's pro.
        val activity = loggedInPro()
        // As ProStatsDashboardRouter.navigateToLeaderboard opens it, for the pro's market.
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.container, LeaderboardFragment.newInstance(LeaderboardFragment.Props("ATL")))
            .addToBackStack("Leaderboard").commit()

        // The state is read through a lambda so that each check sees the store's current state
        // rather than a copy taken once.
        val leaderboards = { ReduxWorker.sharedInstance!!.store.state.torneraState.leaderboardState }
        // Both lists must be loaded before the pro-against-pro children are expected to show.
        StandInBackend.idleUntil {
            leaderboards().topProRatingList.isNotEmpty() && leaderboards().topMarketsRatingList.isNotEmpty()
        }
        assertTrue(activity.findViewById<View>(R.id.childFragmentLinearLayout).isShown)

        activity.findViewById<View>(R.id.marketMarketTextView).performClick()
        val board = activity.supportFragmentManager.findFragmentById(R.id.container) as LeaderboardFragment
        // The switch happens in the child fragment manager. The test waits until that manager
        // holds exactly one child, the market child, and until its rank tiles are laid out and
        // shown.
        StandInBackend.idleUntil {
            board.childFragmentManager.fragments.singleOrNull() is MarketVsMarketChildFragment &&
                activity.findViewById<View?>(R.id.rankTilesLinearLayout)?.isShown == true
        }
        val first = activity.findViewById<View>(R.id.firstPlaceRankTile)
        // The tile is matched by rank 1, not by list position, so the order of the list does not
        // matter.
        val firstMarket = leaderboards().topMarketsRatingList.first { it.rank == 1 }
        assertEquals(firstMarket.marketName, first.findViewById<TextView>(R.id.nameTextView).text.toString())
    }

    @Test
    fun aProWhoRisesToTheTopHasNoOneAbove() {
        val activity = loggedInPro()
        // This is kept as a lambda so the same add-and-back-stack transaction can be repeated
        // after the pop below.
        val open = {
            activity.supportFragmentManager.beginTransaction()
                .add(R.id.container, LeaderboardFragment.newInstance(LeaderboardFragment.Props("ATL")))
                .addToBackStack("Leaderboard").commit()
        }
        open()
        val leaderboards = { ReduxWorker.sharedInstance!!.store.state.torneraState.leaderboardState }
        // one pro of the market is rated above this one
        StandInBackend.idleUntil { leaderboards().myProRatingList[1]?.ranking == 2 }
        // Key 0 holds the pro ranked just above this one, so it is present while this pro's
        // ranking is 2.
        assertTrue(leaderboards().myProRatingList.containsKey(0))

        // the pro's rating rises above everyone's, and the leaderboard is opened again
        @Suppress("UNCHECKED_CAST")
        (server.store().all("users").single { it["email"] == StandInBackend.PRO_EMAIL }["statsV2"] as MutableMap<String, Any?>)["customerRating"] = 5.0
        // Popping the first board and adding a new one makes the board request the ratings again.
        activity.supportFragmentManager.popBackStackImmediate()
        open()
        StandInBackend.idleUntil { leaderboards().myProRatingList[1]?.ranking == 1 }
        // With ranking 1 there is no one above, so key 0 is gone from the map.
        assertFalse(leaderboards().myProRatingList.containsKey(0))
    }
}
