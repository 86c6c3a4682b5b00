/*
 * Holds a leaderboard fragment's data: a ranking list, a single ranking and a count, each ranking
 * pairing a type name with shared MarketRatingFields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class MarketLeaderboardFields(
  val marketRankings: List<MarketRanking>,
  val myMarketRanking: MyMarketRanking,
  val marketCount: Int
) : Fragment.Data {
  data class MarketRanking(
    val __typename: String,
    val marketRatingFields: MarketRatingFields
  )

  data class MyMarketRanking(
    val __typename: String,
    val marketRatingFields: MarketRatingFields
  )
}
