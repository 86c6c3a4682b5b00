/*
 * Writes the name variable of FetchMarketConversationsQuery, a list of strings, into the open
 * variables object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.tornera.FetchMarketConversationsQuery

/**
 * Writes the variables of FetchMarketConversationsQuery under the names its document declares.
 */
object FetchMarketConversationsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FetchMarketConversationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("name")
    // list() wraps StringAdapter so the whole list is written as one JSON array with one string
    // per element; an empty list becomes [].
    StringAdapter.list().toJson(writer, customScalarAdapters, value.name)
  }
}
