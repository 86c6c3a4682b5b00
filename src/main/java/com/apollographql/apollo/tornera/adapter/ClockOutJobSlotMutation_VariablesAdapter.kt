/*
 * Writes ClockOutJobSlotMutation's three variables, in a fixed order, as name and value pairs into
 * an object the caller has already opened.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.ClockOutJobSlotMutation

// Variables Adapter for ClockOutJobSlotMutation
object ClockOutJobSlotMutation_VariablesAdapter {

  fun serializeVariables(writer: JsonWriter, value: ClockOutJobSlotMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("jobSlotID")
    StringAdapter.toJson(writer, customScalarAdapters, value.jobSlotID)

    // Both time values pass through StringAdapter and are sent as plain JSON strings.
    writer.name("clockOutDateTime")
    StringAdapter.toJson(writer, customScalarAdapters, value.clockOutDateTime)

    writer.name("clockOutTimezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.clockOutTimezone)
  }
}
