/*
 * Fetches the worker rating leaderboard for one market code and turns the reply into typed Kotlin
 * values. The query instance holds the single variable, and serializeVariables hands it to the
 * generated variables adapter. The adapter from adapter() parses the response into Data, while
 * rootField pairs the Query root type with the generated selections so response fields can be
 * matched to the operation.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetWorkerRatingLeaderboardQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetWorkerRatingLeaderboardQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.WorkerRankingFields
import com.apollographql.apollo.tornera.selections.GetWorkerRatingLeaderboardQuerySelections

data class GetWorkerRatingLeaderboardQuery(
  val marketCode: String,
) : Query<GetWorkerRatingLeaderboardQuery.Data> {
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Writes marketCode under the name the document declares; the document marks it String!, which
    // matches the non-null Kotlin property.
    GetWorkerRatingLeaderboardQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = GetWorkerRatingLeaderboardQuery_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Query.type
  ).selections(GetWorkerRatingLeaderboardQuerySelections.__root).build()

  /**
   * One leaderboard entry; its data comes through the WorkerRankingFields fragment, which selects
   * workerName, marketCode, ranking and value.
   */
  data class GetWorkerRatingLeaderboard(
    val __typename: String,
    val workerRankingFields: WorkerRankingFields,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "21644bdb3597fb7a17fdfd8e7d55796f48e8b7eb6d5f252cd3d779f8d8580b0c"

    public const val OPERATION_NAME: String = "getWorkerRatingLeaderboard"

    public val OPERATION_DOCUMENT: String
      get() =
        "query getWorkerRatingLeaderboard(${'$'}marketCode: String!) { getWorkerRatingLeaderboard(marketCode: ${'$'}marketCode) { __typename ...WorkerRankingFields } }  fragment WorkerRankingFields on WorkerRanking { workerName marketCode ranking value }"
  }

  data class Data(
    val getWorkerRatingLeaderboard: List<GetWorkerRatingLeaderboard?>,
  ) : Query.Data
}
