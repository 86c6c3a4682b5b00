/*
 * Describes the selection tree of the market rating leaderboard query. It has one non-null root
 * field without arguments, and that object selects __typename and the MarketLeaderboard fragment
 * fields.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.MarketLeaderboardFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.MarketLeaderboard

internal object GetMarketRatingLeaderboardQuerySelections {
  /**
   * Declared above __root because object properties initialize top to bottom and __root stores
   * this list.
   */
  private val __getMarketRatingLeaderboard: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "MarketLeaderboard",
          possibleTypes = listOf("MarketLeaderboard")
      )
      .selections(MarketLeaderboardFieldsSelections.__root)
      .build()
  )

  /**
   * The field takes no arguments, so it is identified by its name alone.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "getMarketRatingLeaderboard",
          type = MarketLeaderboard.type.notNull()
      )
      .selections(__getMarketRatingLeaderboard)
      .build()
  )
}
