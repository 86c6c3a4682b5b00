/*
 * Writes the three GetCommunicationsQuery variables as JSON fields into an object the caller has
 * already opened, always in the order limit, sort, order.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.GetCommunicationsQuery
import com.apollographql.apollo.tornera.type.adapter.SortOrder_ResponseAdapter
import java.io.IOException

@SuppressWarnings("unused")
object GetCommunicationsQuery_VariablesAdapter {
  @Throws(IOException::class)
  fun serializeVariables(
    writer: JsonWriter,
    value: GetCommunicationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("limit")
    // IntAdapter writes a JSON number, so a limit of 10 comes out as "limit": 10.
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)

    writer.name("sort")
    StringAdapter.toJson(writer, customScalarAdapters, value.sort)

    writer.name("order")
    // The value goes through the SortOrder type's own adapter instead of StringAdapter.
    SortOrder_ResponseAdapter.toJson(writer, customScalarAdapters, value.order)
  }
}
