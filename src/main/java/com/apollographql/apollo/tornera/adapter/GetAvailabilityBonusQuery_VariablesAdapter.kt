/*
 * Writes startTime, the one variable of GetAvailabilityBonusQuery, as a JSON number.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetAvailabilityBonusQuery

/**
 * Writes the variables of GetAvailabilityBonusQuery under the names its document declares.
 */
object GetAvailabilityBonusQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetAvailabilityBonusQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("startTime")
    // IntAdapter takes a Kotlin Int, so startTime is bounded to the 32-bit signed range that
    // GraphQL Int also uses.
    IntAdapter.toJson(writer, customScalarAdapters, value.startTime)
  }
}
