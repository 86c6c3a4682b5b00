/*
 * Writes the deactivate-me mutation's three string variables, workerID, reason and reasonDetails,
 * as named JSON fields in that order.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.DeactivateMeMutation

public object DeactivateMeMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: DeactivateMeMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Each name must be written just before its value, because the writer pairs the next value
    // with the last name given.
    writer.name("workerID")
    StringAdapter.toJson(writer, customScalarAdapters, value.workerID)
    writer.name("reason")
    StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    writer.name("reasonDetails")
    StringAdapter.toJson(writer, customScalarAdapters, value.reasonDetails)
  }
}
