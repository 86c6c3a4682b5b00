/*
 * Writes the update-driver mutation's variables into a JSON object the caller has already opened,
 * as one required input entry. The entry's body comes from the generated input adapter, which obj
 * wraps so that it becomes a nested object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.UpdateCarrierDriverMutation
import com.apollographql.apollo.tornera.type.adapter.UpdateDriverInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object UpdateCarrierDriverMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateCarrierDriverMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    UpdateDriverInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
