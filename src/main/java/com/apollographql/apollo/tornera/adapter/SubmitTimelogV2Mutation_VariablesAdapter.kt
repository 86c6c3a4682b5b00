/*
 * Writes the V2 mutation's variables as name/value pairs into an object the caller has already
 * opened. Each Optional variable is written only when it is Optional.Present. Optional.Absent
 * leaves the key out, while Present(null) writes an explicit JSON null. dispute and
 * includeReviewed are plain values and are written on every call.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.SubmitTimelogV2Mutation
import com.apollographql.apollo.tornera.type.adapter.CoordinatesInput_InputAdapter

object SubmitTimelogV2Mutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SubmitTimelogV2Mutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Example: Optional.Present(listOf("a", "b")) gives "jobSlotIDs": ["a","b"], and
    // Optional.Present(null) gives "jobSlotIDs": null. Optional.Absent produces no key at all.
    if (value.jobSlotIDs is Optional.Present) {
      writer.name("jobSlotIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.jobSlotIDs)
    }
    if (value.startDate is Optional.Present) {
      writer.name("startDate")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.startDate)
    }
    if (value.startTime is Optional.Present) {
      writer.name("startTime")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.startTime)
    }
    if (value.startCoordinates is Optional.Present) {
      writer.name("startCoordinates")
      // The obj() wrapper makes the input adapter write the coordinates as a nested JSON object.
      CoordinatesInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.startCoordinates)
    }
    if (value.endDate is Optional.Present) {
      writer.name("endDate")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.endDate)
    }
    if (value.endTime is Optional.Present) {
      writer.name("endTime")
      StringAdapter.nullable().present().toJson(writer, customScalarAdapters, value.endTime)
    }
    if (value.endCoordinates is Optional.Present) {
      writer.name("endCoordinates")
      CoordinatesInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.endCoordinates)
    }
    if (value.teamSlotIDs is Optional.Present) {
      writer.name("teamSlotIDs")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.teamSlotIDs)
    }
    // dispute is not Optional, so its key appears on every call, even when every Optional variable
    // is Absent.
    writer.name("dispute")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.dispute)
    // reason follows the same Present/Absent rule as the variables above.
    if (value.reason is Optional.Present) {
      writer.name("reason")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reason)
    }
    writer.name("includeReviewed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeReviewed)
  }
}
