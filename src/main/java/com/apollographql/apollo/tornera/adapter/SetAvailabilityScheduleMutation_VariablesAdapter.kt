package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.SetAvailabilityScheduleMutation
import com.apollographql.apollo.tornera.type.adapter.ScheduleFragment_InputAdapter

/**
 * Writes user_id and then schedule; withDefaultValues has no effect on the output.
 */
object SetAvailabilityScheduleMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SetAvailabilityScheduleMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("user_id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.user_id)

    writer.name("schedule")
    // Each schedule entry is written with ScheduleFragment_InputAdapter, inside a non-nullable
    // list wrapper.
    Adapters._list(Adapters._obj(adapter = ScheduleFragment_InputAdapter))
        .toJson(writer, customScalarAdapters, value.schedule)
  }
}
