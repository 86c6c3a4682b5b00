/*
 * Writes authCode, the single variable of its mutation, as one name and value pair into the
 * variables object being built.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.ConnectStripeMutation

/**
 * Writes the variables of ConnectStripeMutation under the names its document declares.
 */
object ConnectStripeMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ConnectStripeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key must equal the variable name in the operation document, or that variable stays
    // unset.
    writer.name("authCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.authCode)
  }
}
