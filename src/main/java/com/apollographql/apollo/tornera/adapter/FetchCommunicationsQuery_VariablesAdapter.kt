/*
 * Writes the query's limit, sort and order variables, in that order, into an already open JSON
 * object, using IntAdapter, StringAdapter and SortOrder_ResponseAdapter respectively.
 * serializeVariables never opens or closes the object, so its caller must do so.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.FetchCommunicationsQuery
import com.apollographql.apollo.tornera.type.adapter.SortOrder_ResponseAdapter

object FetchCommunicationsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FetchCommunicationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("limit")
    IntAdapter.toJson(writer, customScalarAdapters, value.limit)
    writer.name("sort")
    StringAdapter.toJson(writer, customScalarAdapters, value.sort)
    writer.name("order")
    SortOrder_ResponseAdapter.toJson(writer, customScalarAdapters, value.order)
  }
}
