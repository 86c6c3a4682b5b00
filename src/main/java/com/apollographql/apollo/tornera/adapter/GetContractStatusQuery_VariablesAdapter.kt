/*
 * Writes id, the only variable of GetContractStatusQuery, as a JSON string into the variables
 * object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetContractStatusQuery

/**
 * Writes the variables of GetContractStatusQuery under the names its document declares.
 */
object GetContractStatusQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetContractStatusQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only one pair is written, so the caller's object ends up holding just id.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
