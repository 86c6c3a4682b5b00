/*
 * Writes order_ids, the one variable of FetchOrderConversationsQuery, as a JSON array of strings
 * under that exact key.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.tornera.FetchOrderConversationsQuery

/**
 * Writes the variables of FetchOrderConversationsQuery under the names its document declares.
 */
object FetchOrderConversationsQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: FetchOrderConversationsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The underscore in order_ids must stay, since the key has to match the variable in the query
    // document.
    writer.name("order_ids")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.order_ids)
  }
}
