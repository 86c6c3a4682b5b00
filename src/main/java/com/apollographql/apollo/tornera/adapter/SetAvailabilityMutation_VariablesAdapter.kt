/*
 * Writes SetAvailabilityMutation's one variable under the name input, as a JSON array whose
 * elements AvailabilityInput_InputAdapter writes as objects.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.SetAvailabilityMutation
import com.apollographql.apollo.tornera.type.adapter.AvailabilityInput_InputAdapter

object SetAvailabilityMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SetAvailabilityMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    // An empty input list is written as [] rather than left out.
    AvailabilityInput_InputAdapter.obj().list()
        .toJson(writer, customScalarAdapters, value.input)
  }
}
