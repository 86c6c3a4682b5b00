/*
 * Writes the single input variable of RemoveCarrierDriverMutation as a JSON object under the name
 * input.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.RemoveCarrierDriverMutation
import com.apollographql.apollo.tornera.type.adapter.ArchiveDriverInput_InputAdapter

object RemoveCarrierDriverMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RemoveCarrierDriverMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("input")
    // obj(false) writes the input object directly without buffering, and the value is not wrapped
    // in nullable().
    ArchiveDriverInput_InputAdapter.obj(false).toJson(writer, customScalarAdapters, value.input)
  }
}
