/*
 * Describes the variable-free getMyRewardsPlans query to the Apollo runtime, returning its id,
 * name, query text, response adapter and compiled root field. Because the query holds no state,
 * equals and hashCode compare only the class. The adapter from adapter() turns the response into
 * Data, which holds a list of plans, each carrying RewardsPlanFields.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetMyRewardsPlansQuery_ResponseAdapter
import com.apollographql.apollo.tornera.fragment.RewardsPlanFields
import com.apollographql.apollo.tornera.selections.GetMyRewardsPlansQuerySelections

class GetMyRewardsPlansQuery : Query<GetMyRewardsPlansQuery.Data> {
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int {
    return this::class.hashCode()
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetMyRewardsPlansQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named data and typed as the schema's Query root, so the generated selection
   * tree applies from the top of the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data"
    , com.apollographql.apollo.tornera.type.Query.type
    ).selections(GetMyRewardsPlansQuerySelections.__root)
    .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues:
      Boolean) {
  }

  /**
   * The list itself is non-null, and an empty list is still a valid result. Each element wraps one
   * plan.
   */
  data class Data(
    val getMyRewardsPlans: List<GetMyRewardsPlan>
  ) : Query.Data

  data class GetMyRewardsPlan(
    val __typename: String,
    val rewardsPlanFields: RewardsPlanFields
  )

  companion object {
    const val OPERATION_ID: String =
        "d41cb696b111fbb42b00b0ab35dbfe5c59afe7c16dd266fc3e9b5d49d3eb7d77"

    const val OPERATION_NAME: String = "getMyRewardsPlans"

    /**
     * Both fragment definitions are included because RewardsPlanFields spreads RewardsTierFields
     * under tiers, and the server needs every spread fragment defined in the same document.
     */
    val OPERATION_DOCUMENT: String
      get() = "query getMyRewardsPlans { getMyRewardsPlans { __typename ...RewardsPlanFields } }  fragment RewardsTierFields on RewardsTier { level points threshold comparator }  fragment RewardsPlanFields on RewardsPlan { name details points value currentTier tiers { __typename ...RewardsTierFields } }"
  }
}
