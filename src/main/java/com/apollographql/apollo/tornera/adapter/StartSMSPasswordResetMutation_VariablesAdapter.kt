/*
 * Writes phone_number, the single variable of StartSMSPasswordResetMutation, as a JSON string into
 * the variables object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.StartSMSPasswordResetMutation

/**
 * Writes the variables of StartSMSPasswordResetMutation under the names its document declares.
 */
object StartSMSPasswordResetMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: StartSMSPasswordResetMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // phone_number keeps its underscore because the key must match the document's variable, and
    // StringAdapter writes the value without reformatting it.
    writer.name("phone_number")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone_number)
  }
}
