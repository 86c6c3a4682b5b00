/*
 * Writes the single variable of CreateCarrierDriverMutation, input, into an object the caller has
 * opened. CreateDriverInput_InputAdapter, wrapped by obj(), writes the input's fields as a nested
 * JSON object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.CreateCarrierDriverMutation
import com.apollographql.apollo.tornera.type.adapter.CreateDriverInput_InputAdapter

// Variables Adapter for CreateCarrierDriverMutation
object CreateCarrierDriverMutation_VariablesAdapter {

  fun serializeVariables(writer: JsonWriter, value: CreateCarrierDriverMutation, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    writer.name("input")
    CreateDriverInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
