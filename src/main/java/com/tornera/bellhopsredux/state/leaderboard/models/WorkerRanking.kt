/*
 * Holds one worker's leaderboard ranking, built by createFromFields copying name, market code,
 * ranking and value from a WorkerRankingFields fragment, and Serializable for storage with app
 * state.
 */
package com.tornera.bellhopsredux.state.leaderboard.models

import com.apollographql.apollo.tornera.fragment.WorkerRankingFields

import java.io.Serializable

class WorkerRanking() : Serializable {
    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(fields: WorkerRankingFields): WorkerRanking {
            val ranking = WorkerRanking()
            ranking.workerName = fields.workerName
            ranking.marketCode = fields.marketCode
            ranking.ranking = fields.ranking
            ranking.value = fields.value
            return ranking
        }
    }

    /**
     * Reading workerName or marketCode before createFromFields sets them throws.
     */
    lateinit var workerName: String
    lateinit var marketCode: String
    var ranking: Int = 0
    var value: Double = 0.0
}
