/*
 * Describes the variable-free getMyRewardsUrls query to the Apollo runtime, returning its id,
 * name, query text, response adapter and compiled root field. Unlike its sibling queries, it uses
 * no fragments, so the parsed GetMyRewardsUrls holds scalar fields directly. Because instances
 * carry no state, they compare equal by class.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetMyRewardsUrlsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.selections.GetMyRewardsUrlsQuerySelections

class GetMyRewardsUrlsQuery : Query<GetMyRewardsUrlsQuery.Data> {
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetMyRewardsUrlsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data"
    , com.apollographql.apollo.tornera.type.Query.type
    ).selections(GetMyRewardsUrlsQuerySelections.__root)
    .build()

  /**
   * No variables exist, so nothing is written to the writer.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
  }

  data class Data(
    val getMyRewardsUrls: GetMyRewardsUrls
  ) : Query.Data

  /**
   * Both fields are non-null scalars with no __typename, matching the query text, which selects
   * only redeemURL and redeemablePoints.
   */
  data class GetMyRewardsUrls(
    val redeemURL: kotlin.String,
    val redeemablePoints: kotlin.Int
  )

  companion object {
    const val OPERATION_ID: String =
        "3894dfe0c1fe562412ab4119eb87558c6cc3c3d9b52079b39fd3c35a8a0f0651"

    const val OPERATION_NAME: String = "getMyRewardsUrls"

    val OPERATION_DOCUMENT: String
      get() = "query getMyRewardsUrls { getMyRewardsUrls { redeemURL redeemablePoints } }"
  }
}
