/*
 * Writes jobId, the only variable of EndJobMutation, into the open variables object as a JSON
 * string.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.EndJobMutation

/**
 * Writes the variables of EndJobMutation under the names its document declares.
 */
object EndJobMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: EndJobMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // StringAdapter writes the non-null jobId as a JSON string after its key.
    writer.name("jobId")
    StringAdapter.toJson(writer, customScalarAdapters, value.jobId)
  }
}
