/*
 * Describes the getAvailabilityBonus GraphQL query, which sends a start time and reads back an
 * optional bonus amount from getAvailabilityBonusV2. The runtime uses id(), document() and name()
 * to identify the operation. It writes startTime through serializeVariables and decodes the reply
 * with adapter() into Data, whose nullable fields mirror the document's selection.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.GetAvailabilityBonusQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.GetAvailabilityBonusQuery_VariablesAdapter
import com.apollographql.apollo.tornera.selections.GetAvailabilityBonusQuerySelections

/**
 * startTime is a Kotlin Int matching the Int! variable, so values are limited to the 32-bit signed
 * range and can never be null.
 */
data class GetAvailabilityBonusQuery(
  val startTime: Int
) : Query<GetAvailabilityBonusQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetAvailabilityBonusQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = GetAvailabilityBonusQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.apollographql.apollo.tornera.type.Query.type)
          .selections(GetAvailabilityBonusQuerySelections.__root).build()

  /**
   * Both levels are nullable. A null getAvailabilityBonusV2 and a null BonusAmount are separate
   * outcomes that callers must check one after the other.
   */
  data class Data(
    val getAvailabilityBonusV2: GetAvailabilityBonusV2?
  ) : Query.Data

  data class GetAvailabilityBonusV2(
    val BonusAmount: Double?
  )

  companion object {
    const val OPERATION_ID: String =
        "5f49e5a7456fcd8b07c06a523da8f2f7124a3b550c9dbba7dd0e100fa10fd9ae"

    const val OPERATION_NAME: String = "getAvailabilityBonus"

    val OPERATION_DOCUMENT: String = buildString {
      append("query getAvailabilityBonus(${'$'}startTime: Int!) { getAvailabilityBonusV2(startTime: ${'$'}startTime) { BonusAmount } }")
    }
  }
}
