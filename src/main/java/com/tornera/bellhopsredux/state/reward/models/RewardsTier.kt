/*
 * Copies a GraphQL rewards tier fragment into a serializable tier that holds its level,
 * comparator, points and threshold.
 */
package com.tornera.bellhopsredux.state.reward.models

import com.apollographql.apollo.tornera.fragment.RewardsTierFields
import java.io.Serializable

class RewardsTier: Serializable {
    lateinit var level: String
    var points: Int = 0
    var threshold: Int = 0
    lateinit var comparator: String

    companion object Factory {
        private const val serialVersionUID: Long = 1L

        /**
         * Both lateinit fields, level and comparator, are assigned here; a RewardsTier made with
         * the bare constructor throws when either is read before it is set.
         */
        fun createFromFields(rewardsTierFields: RewardsTierFields): RewardsTier {
            val rewardsTier = RewardsTier()
            rewardsTier.level = rewardsTierFields.level
            rewardsTier.comparator = rewardsTierFields.comparator
            rewardsTier.points = rewardsTierFields.points
            rewardsTier.threshold = rewardsTierFields.threshold
            return rewardsTier
        }
    }
}
