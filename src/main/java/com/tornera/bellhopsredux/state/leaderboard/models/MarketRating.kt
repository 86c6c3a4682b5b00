/*
 * Holds one market's leaderboard entry, built by createFromFields copying each field of a
 * MarketRatingFields fragment, and Serializable so it can be stored with app state.
 */
package com.tornera.bellhopsredux.state.leaderboard.models

import com.apollographql.apollo.tornera.fragment.MarketRatingFields

import java.io.Serializable

class MarketRating() : Serializable {
    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(fields: MarketRatingFields): MarketRating {
            val rating = MarketRating()
            rating.marketName = fields.marketName
            rating.rank = fields.rank
            rating.value = fields.value
            rating.workerCount = fields.workerCount
            return rating
        }
    }

    lateinit var marketName: String
    var rank: Int = 0
    /**
     * Accepts null, unlike the other numeric fields, which default to zero.
     */
    var value: Double? = 0.0
    var workerCount: Int = 0
}
