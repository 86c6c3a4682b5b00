/*
 * Writes id, the only variable of GetPhotoProfileQuery, into the variables object the caller
 * opened.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetPhotoProfileQuery

/**
 * Writes the variables of GetPhotoProfileQuery under the names its document declares.
 */
object GetPhotoProfileQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetPhotoProfileQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key id must match the query's variable name exactly, including case.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
