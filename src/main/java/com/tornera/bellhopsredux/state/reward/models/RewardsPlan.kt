/*
 * Copies a GraphQL rewards plan fragment into a serializable plan object, and turns each nested
 * tier fragment into a RewardsTier through that class's own factory.
 */
package com.tornera.bellhopsredux.state.reward.models

import com.apollographql.apollo.tornera.fragment.RewardsPlanFields
import java.io.Serializable

class RewardsPlan: Serializable {
    lateinit var planName: String
    var currentTier: Int? = null
    var tiers = mutableListOf<RewardsTier>()
    var points: Int = 0
    var value: Int = 0
    var planDetails: String? = null

    companion object Factory {
        private const val serialVersionUID: Long = 1L

        /**
         * Sets every field, including the lateinit planName, so a plan built here can be read
         * without an uninitialized-property error; a null tiers list leaves tiers empty, otherwise
         * tiers keep the fragment's order.
         */
        fun createFromFields(rewardsPlanFields: RewardsPlanFields): RewardsPlan {
            val rewardsPlan = RewardsPlan()
            rewardsPlan.points = rewardsPlanFields.points
            rewardsPlan.value = rewardsPlanFields.value
            rewardsPlan.currentTier = rewardsPlanFields.currentTier
            rewardsPlan.planName = rewardsPlanFields.name
            rewardsPlan.planDetails = rewardsPlanFields.details
            rewardsPlanFields.tiers?.forEach {
                rewardsPlan.tiers.add(RewardsTier.createFromFields(it.rewardsTierFields))
            }
            return rewardsPlan
        }
    }
}
