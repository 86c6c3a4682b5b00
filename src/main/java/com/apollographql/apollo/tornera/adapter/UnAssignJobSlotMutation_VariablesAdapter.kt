/*
 * Writes slotID, the one variable of UnAssignJobSlotMutation, into the variables object as a JSON
 * string.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.UnAssignJobSlotMutation

/**
 * Writes the variables of UnAssignJobSlotMutation under the names its document declares.
 */
object UnAssignJobSlotMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UnAssignJobSlotMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The key matches $slotID in the document, which is declared String!, so it must always be
    // present.
    writer.name("slotID")
    StringAdapter.toJson(writer, customScalarAdapters, value.slotID)
  }
}
