/*
 * Describes a market leaderboard: a list of rankings, one separate ranking from myMarketRanking,
 * and a market count. Both ranking fields embed MarketRatingFieldsSelections.__root behind a
 * fragment conditioned on MarketRating, so they share one flat shape defined there.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.MarketRating

/**
 * Compiled selections of the MarketLeaderboardFields fragment on MarketLeaderboard, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object MarketLeaderboardFieldsSelections {
  /**
   * Applied to each entry of marketRankings, which is notNull().list().notNull(), so neither the
   * list nor any entry may be null.
   */
  private val __marketRankings: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketRating",
      possibleTypes = listOf("MarketRating")
    ).selections(
      selections = MarketRatingFieldsSelections.__root
    ).build()
  )

  /**
   * Matches __marketRankings entry for entry, but the two are separate lists, so editing one does
   * not change the other.
   */
  private val __myMarketRanking: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "MarketRating",
      possibleTypes = listOf("MarketRating")
    ).selections(
      selections = MarketRatingFieldsSelections.__root
    ).build()
  )

  /**
   * All three fields are non-null, including the integer marketCount.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "marketRankings",
      type = MarketRating.type.notNull().list().notNull()
    ).selections(
      selections = __marketRankings
    ).build(),
    CompiledField.Builder(
      name = "myMarketRanking",
      type = MarketRating.type.notNull()
    ).selections(
      selections = __myMarketRanking
    ).build(),
    CompiledField.Builder(
      name = "marketCount",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
