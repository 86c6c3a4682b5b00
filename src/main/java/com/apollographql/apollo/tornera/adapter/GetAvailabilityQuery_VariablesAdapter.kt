/*
 * Writes the availability query's two required variables, "from" then "to", as string entries,
 * each name followed immediately by its value.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetAvailabilityQuery

object GetAvailabilityQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: GetAvailabilityQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("from")
    StringAdapter.toJson(writer, customScalarAdapters, value.from)
    writer.name("to")
    StringAdapter.toJson(writer, customScalarAdapters, value.to)
  }
}
