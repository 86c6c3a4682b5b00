/*
 * Describes the variable-free getMyRatingLeaderboard GraphQL query to the Apollo runtime. It
 * supplies the operation id, name and query text, an adapter that parses the JSON response into
 * Data, and a root field built from the generated selections. Parsed results nest as Data, then
 * GetMyRatingLeaderboard, which holds the fragment type PersonalLeaderboardFields.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetMyRatingLeaderboardQuery_ResponseAdapter
import com.apollographql.apollo.tornera.fragment.PersonalLeaderboardFields
import com.apollographql.apollo.tornera.selections.GetMyRatingLeaderboardQuerySelections

class GetMyRatingLeaderboardQuery : Query<GetMyRatingLeaderboardQuery.Data> {
  /**
   * Equality depends on the class alone, because the query holds no variables or state, so any two
   * instances describe the same request.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetMyRatingLeaderboardQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data"
    , com.apollographql.apollo.tornera.type.Query.type
    ).selections(GetMyRatingLeaderboardQuerySelections.__root)
    .build()

  /**
   * Left empty because the operation declares no variables, so nothing is written whatever
   * withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
  }

  data class Data(
    val getMyRatingLeaderboard: GetMyRatingLeaderboard
  ) : Query.Data

  data class GetMyRatingLeaderboard(
    val __typename: String,
    val personalLeaderboardFields: PersonalLeaderboardFields
  )

  companion object {
    const val OPERATION_ID: String =
        "9f1726cddcbcadf9d333b71f31023e1f060f95bb40bbd3bcad79ebb5c7b1c4f3"

    const val OPERATION_NAME: String = "getMyRatingLeaderboard"

    /**
     * The text carries both fragment definitions because PersonalLeaderboardFields spreads
     * WorkerRankingFields under before, current and after, and each spread fragment must be
     * defined in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getMyRatingLeaderboard { getMyRatingLeaderboard { __typename ...PersonalLeaderboardFields } }  fragment WorkerRankingFields on WorkerRanking { workerName marketCode ranking value }  fragment PersonalLeaderboardFields on PersonalLeaderboard { before { __typename ...WorkerRankingFields } current { __typename ...WorkerRankingFields } after { __typename ...WorkerRankingFields } }"
  }
}
