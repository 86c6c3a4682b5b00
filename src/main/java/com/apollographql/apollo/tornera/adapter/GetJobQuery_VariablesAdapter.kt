/*
 * Writes the two variables of GetJobQuery, id then includeReviewed, as name and value pairs into
 * the open variables object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetJobQuery

/**
 * Writes the variables of GetJobQuery under the names its document declares.
 */
object GetJobQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetJobQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // JSON object keys are unordered, so the order of the pairs does not matter, but each name
    // must directly precede its own value.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("includeReviewed")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.includeReviewed)
  }
}
