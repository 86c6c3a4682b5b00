/*
 * Writes the V3 mutation's variables into a JSON object the caller has already opened. jobSlotIDs,
 * startDate, startTime, teamSlotIDs and dispute are plain non-null values and are written on every
 * call. The coordinates, end date, end time and reason are Optional and appear only when Present.
 * There is no includeReviewed variable here.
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
import com.apollographql.apollo.tornera.SubmitTimelogV3Mutation
import com.apollographql.apollo.tornera.type.adapter.CoordinatesInput_InputAdapter

object SubmitTimelogV3Mutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SubmitTimelogV3Mutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("jobSlotIDs")
    // StringAdapter.list() has no nullable wrapper, so the list and each entry must be non-null.
    // An empty list writes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.jobSlotIDs)
    writer.name("startDate")
    StringAdapter.toJson(writer, customScalarAdapters, value.startDate)
    writer.name("startTime")
    StringAdapter.toJson(writer, customScalarAdapters, value.startTime)
    // Optional.Absent omits the key, while Present(null) writes "startCoordinates": null.
    if (value.startCoordinates is Optional.Present) {
      writer.name("startCoordinates")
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
    writer.name("teamSlotIDs")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.teamSlotIDs)
    writer.name("dispute")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.dispute)
    // reason is the only Optional variable after the required teamSlotIDs and dispute, and it
    // follows the same Present/Absent rule.
    if (value.reason is Optional.Present) {
      writer.name("reason")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.reason)
    }
  }
}
