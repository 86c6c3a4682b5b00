/*
 * Holds the rewards plan fragment's data, and each tier keeps its type name plus the
 * RewardsTierFields fragment data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class RewardsPlanFields(
  val name: String,
  val details: String?,
  val points: Int,
  val value: Int,
  val currentTier: Int?,
  val tiers: List<Tier>?
) : Fragment.Data {
  data class Tier(
    val __typename: String,
    val rewardsTierFields: RewardsTierFields
  )
}
