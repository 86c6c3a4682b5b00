/*
 * Writes orderID, the single variable of OrderInventoryQuery, into the variables object as a JSON
 * string.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.OrderInventoryQuery

/**
 * Writes the variables of OrderInventoryQuery under the names its document declares.
 */
object OrderInventoryQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: OrderInventoryQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key keeps the capital ID of the document's variable, since GraphQL variable names are
    // case-sensitive.
    writer.name("orderID")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderID)
  }
}
