/*
 * Describes a single GraphQL query that fetches the worker job leaderboard for one market code, so
 * the Apollo runtime can send it and parse the reply. The marketCode property is written as the
 * $marketCode variable through the variables adapter. The companion supplies the operation ID,
 * name and document. The response adapter parses the reply into Data, whose list entries each
 * carry a typename and the WorkerRankingFields fragment.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetWorkerJobLeaderboardQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetWorkerJobLeaderboardQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.WorkerRankingFields
import com.apollographql.apollo.tornera.selections.GetWorkerJobLeaderboardQuerySelections

data class GetWorkerJobLeaderboardQuery(
  val marketCode: String,
) : Query<GetWorkerJobLeaderboardQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = OPERATION_DOCUMENT

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit =
      GetWorkerJobLeaderboardQuery_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * obj() wraps the generated Data adapter so it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = GetWorkerJobLeaderboardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField =
      CompiledField.Builder(name="data", type=com.apollographql.apollo.tornera.type.Query.type)  
      .selections(GetWorkerJobLeaderboardQuerySelections.__root).build()

  /**
   * The list itself is non-null, but each entry is nullable, so callers must handle null rankings
   * when iterating.
   */
  data class Data(
    val getWorkerJobLeaderboard: List<GetWorkerJobLeaderboard?>,
  ) : Query.Data

  /**
   * workerRankingFields holds workerName, marketCode, ranking and value, taken from the same
   * leaderboard entry as __typename.
   */
  data class GetWorkerJobLeaderboard(
    val __typename: String,
    val workerRankingFields: WorkerRankingFields,
  )

  companion object {
    const val OPERATION_ID: String =
        "dfac011dc654b99d1ead414048fee4e2fe8d9d97c67e5049fb6c4905fe364548"

    const val OPERATION_NAME: String = "getWorkerJobLeaderboard"
	
    /**
     * The $marketCode variable name in this text must match the name the variables adapter writes.
     * The appended fragment definition supplies the fields for the ...WorkerRankingFields spread.
     */
    val OPERATION_DOCUMENT: String
      get() = 
        "query getWorkerJobLeaderboard(\$marketCode: String!) { getWorkerJobLeaderboard(marketCode: \$marketCode) { __typename ...WorkerRankingFields } }  fragment WorkerRankingFields on WorkerRanking { workerName marketCode ranking value }"
  }
}
