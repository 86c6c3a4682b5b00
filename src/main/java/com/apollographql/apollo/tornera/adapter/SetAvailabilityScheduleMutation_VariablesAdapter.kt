/*
 * Writes the two variables of SetAvailabilityScheduleMutation, each under its own name in the
 * order shown: user_id as a string, and schedule as a JSON array of objects written by
 * ScheduleFragment_InputAdapter.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.SetAvailabilityScheduleMutation
import com.apollographql.apollo.tornera.type.adapter.ScheduleFragment_InputAdapter

object SetAvailabilityScheduleMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SetAvailabilityScheduleMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("user_id")
    StringAdapter.toJson(writer, customScalarAdapters, value.user_id)

    writer.name("schedule")
    // Each schedule fragment becomes its own object inside the array, and an empty list is written
    // as [].
    ScheduleFragment_InputAdapter.obj().list()
        .toJson(writer, customScalarAdapters, value.schedule)
  }
}
