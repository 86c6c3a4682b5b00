/*
 * Writes id, the one variable of GetCoverageDetailsQuery, into the variables object under the key
 * the document declares.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetCoverageDetailsQuery

/**
 * Writes the variables of GetCoverageDetailsQuery under the names its document declares.
 */
object GetCoverageDetailsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetCoverageDetailsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // id is a non-null String, so StringAdapter always writes a JSON string here, never null.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
