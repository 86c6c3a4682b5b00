/*
 * Writes the id variable of GetUserQuery as one JSON string pair.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetUserQuery

/**
 * Writes the variables of GetUserQuery under the names its document declares.
 */
object GetUserQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetUserQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only this one pair is written; the caller supplies the surrounding object braces.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
