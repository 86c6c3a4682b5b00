/*
 * Reads the worker's personal job leaderboard through Apollo with no variables. Equality depends
 * only on the class, so all instances are interchangeable, and serializeVariables writes nothing.
 * The response adapter builds Data around GetMyJobLeaderboard, whose PersonalLeaderboardFields
 * data holds the rankings before, at and after the worker's own.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetMyJobLeaderboardQuery_ResponseAdapter
import com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields
import com.apollographql.apollo.tornera.selections.GetMyJobLeaderboardQuerySelections

/**
 * Reads the worker's place on the job leaderboard with the rankings around it.
 */
class GetMyJobLeaderboardQuery : Query<GetMyJobLeaderboardQuery.Data> {
  /**
   * The operation has no variables, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Gives every instance the same hash, matching equals, which compares classes only.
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
   * The query has no arguments, so the whole response is read through this adapter without any
   * variable-dependent fields.
   */
  override fun adapter(): Adapter<Data> = GetMyJobLeaderboardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  )
    .selections(GetMyJobLeaderboardQuerySelections.__root)
    .build()

  data class Data(
    val getMyJobLeaderboard: GetMyJobLeaderboard
  ) : Query.Data

  /**
   * __typename is read together with the fragment, whose data lives in personalLeaderboardFields
   * rather than in flat fields.
   */
  data class GetMyJobLeaderboard(
    val __typename: String,
    val personalLeaderboardFields: PersonalLeaderboardFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "97fade51e8ae72383d12582242a3a71ff9c3926d0b7bb0db41bac73a227c6280"

    /**
     * before, current and after all spread WorkerRankingFields, so the worker's entry and its
     * neighbours carry workerName, marketCode, ranking and value in the same shape.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getMyJobLeaderboard { getMyJobLeaderboard { __typename ...PersonalLeaderboardFields } }  fragment WorkerRankingFields on WorkerRanking { workerName marketCode ranking value }  fragment PersonalLeaderboardFields on PersonalLeaderboard { before { __typename ...WorkerRankingFields } current { __typename ...WorkerRankingFields } after { __typename ...WorkerRankingFields } }"

    const val OPERATION_NAME: String = "getMyJobLeaderboard"
  }
}
