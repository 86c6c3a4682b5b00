/*
 * Writes email, the one variable of RequestResetPasswordMutation, as a JSON string into the
 * variables object the caller opened.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.RequestResetPasswordMutation

/**
 * Writes the variables of RequestResetPasswordMutation under the names its document declares.
 */
object RequestResetPasswordMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: RequestResetPasswordMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // StringAdapter writes email as given; no trimming or format check happens here.
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
