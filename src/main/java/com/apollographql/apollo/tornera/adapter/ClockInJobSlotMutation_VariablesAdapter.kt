/*
 * Writes the three variables of ClockInJobSlotMutation as name and value pairs, in a fixed order,
 * into an object the caller has already opened.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.ClockInJobSlotMutation

// Variables Adapter for ClockInJobSlotMutation
object ClockInJobSlotMutation_VariablesAdapter {

  fun serializeVariables(writer: JsonWriter, value: ClockInJobSlotMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("jobSlotID")
    StringAdapter.toJson(writer, customScalarAdapters, value.jobSlotID)

    // StringAdapter writes each value, so the date-time and the timezone are sent as plain JSON
    // strings.
    writer.name("clockInDateTime")
    StringAdapter.toJson(writer, customScalarAdapters, value.clockInDateTime)

    writer.name("clockInTimezone")
    StringAdapter.toJson(writer, customScalarAdapters, value.clockInTimezone)
  }
}
