/*
 * Reads the market rating leaderboard through Apollo with no variables. Equality depends on class
 * alone, and serializeVariables writes nothing. The response adapter builds Data around
 * GetMarketRatingLeaderboard, whose fragment data lists every market's rating, the worker's own
 * market rating and the market count.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetMarketRatingLeaderboardQuery_ResponseAdapter
import com.apollographql.apollo.tornera.fragment.MarketLeaderboardFields
import com.apollographql.apollo.tornera.selections.GetMarketRatingLeaderboardQuerySelections

/**
 * Reads the rating leaderboard of the markets.
 */
class GetMarketRatingLeaderboardQuery : Query<GetMarketRatingLeaderboardQuery.Data> {
  /**
   * The operation has no variables, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Returns the same hash for every instance, consistent with class-only equality.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written because the operation declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * The only per-request input is this adapter and the selections; the operation sends no
   * variables.
   */
  override fun adapter(): Adapter<Data> = GetMarketRatingLeaderboardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetMarketRatingLeaderboardQuerySelections.__root)
    .build()

  /**
   * getMarketRatingLeaderboard is non-null, so Data always holds a leaderboard object.
   */
  data class Data(
    val getMarketRatingLeaderboard: GetMarketRatingLeaderboard
  ) : Query.Data

  data class GetMarketRatingLeaderboard(
    val __typename: String,
    val marketLeaderboardFields: MarketLeaderboardFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "0097d64b38ff91c8fede1eed735cf53813c3d920606ca89d254744b87573108b"

    /**
     * marketRankings and myMarketRanking both use MarketRatingFields, so the worker's entry has
     * the same shape as each list entry: rank, workerCount, marketName and value.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getMarketRatingLeaderboard { getMarketRatingLeaderboard { __typename ...MarketLeaderboardFields } }  fragment MarketRatingFields on MarketRating { rank workerCount marketName value }  fragment MarketLeaderboardFields on MarketLeaderboard { marketRankings { __typename ...MarketRatingFields } myMarketRanking { __typename ...MarketRatingFields } marketCount }"

    const val OPERATION_NAME: String = "getMarketRatingLeaderboard"
  }
}
