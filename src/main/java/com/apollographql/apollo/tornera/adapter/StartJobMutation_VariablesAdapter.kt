/*
 * Writes jobId, the sole variable of StartJobMutation, as a JSON string pair in the variables
 * object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.StartJobMutation

/**
 * Writes the variables of StartJobMutation under the names its document declares.
 */
object StartJobMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: StartJobMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key jobId must match the variable declared in the mutation's document.
    writer.name("jobId")
    StringAdapter.toJson(writer, customScalarAdapters, value.jobId)
  }
}
