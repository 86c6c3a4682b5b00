/*
 * Holds the leaderboard data that LeaderboardReducer reads and writes, plus a loading flag and an
 * error for each of the five requests. Its custom readObject runs after the default read and
 * replaces every collection with an empty one, so a restored instance keeps only myMarket and
 * marketCount from the stream.
 */
package com.tornera.bellhopsredux.state.leaderboard

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.leaderboard.models.MarketRating
import com.tornera.bellhopsredux.state.leaderboard.models.WorkerRanking
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class LeaderboardState: Serializable {
    /**
     * Keyed by slot 0, 1 or 2 (the neighbour before, the user, the neighbour after), as filled by
     * the reducer; a missing key means that neighbour was absent.
     */
    var myProRatingList = mutableMapOf<Int, WorkerRanking>()
    var myProJobsList = mutableMapOf<Int, WorkerRanking>()
    var topProRatingList = mutableListOf<WorkerRanking>()
    var topProJobsList = mutableListOf<WorkerRanking>()
    var topMarketsRatingList = mutableListOf<MarketRating>()
    var myMarket: MarketRating? = null
    var marketCount: Int = 0

    @Transient var gettingWorkerJobLeaderboard = false
    @Transient var getWorkerJobLeaderboardError: TorneraError? = null

    @Transient var gettingWorkerRatingLeaderboard = false
    @Transient var getWorkerRatingLeaderboardError: TorneraError? = null

    @Transient var gettingMyJobLeaderboard = false
    @Transient var getMyJobLeaderboardError: TorneraError? = null

    @Transient var gettingMyRatingLeaderboard = false
    @Transient var getMyRatingLeaderboardError: TorneraError? = null

    @Transient var gettingMarketRatingLeaderboard = false
    @Transient var getMarketRatingLeaderboardError: TorneraError? = null

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // Reassigning the collections discards whatever defaultReadObject restored, so serialized
        // rankings never survive a round trip.
        myProRatingList = mutableMapOf<Int, WorkerRanking>()
        myProJobsList = mutableMapOf<Int, WorkerRanking>()
        topProRatingList = mutableListOf<WorkerRanking>()
        topProJobsList = mutableListOf<WorkerRanking>()
        topMarketsRatingList = mutableListOf<MarketRating>()

        gettingWorkerJobLeaderboard = false
        getWorkerJobLeaderboardError = null

        gettingWorkerRatingLeaderboard = false
        getWorkerRatingLeaderboardError = null

        gettingMyJobLeaderboard = false
        getMyJobLeaderboardError = null

        gettingMyRatingLeaderboard = false
        getMyRatingLeaderboardError = null

        gettingMarketRatingLeaderboard = false
        getMarketRatingLeaderboardError = null
    }

    companion object {
        /**
         * A fixed serialVersionUID keeps stream compatibility from depending on the computed
         * default; a stream carrying a different value fails with InvalidClassException.
         */
        private const val serialVersionUID = 1L
    }
}
