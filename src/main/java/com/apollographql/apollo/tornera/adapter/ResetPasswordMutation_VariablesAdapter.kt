/*
 * Writes the three string variables of ResetPasswordMutation, namely code, email and newPassword,
 * as JSON name and value pairs in that order.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.ResetPasswordMutation

object ResetPasswordMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: ResetPasswordMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // All three values go through the non-null StringAdapter, so each one is written as a string.
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("email")
    StringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("newPassword")
    StringAdapter.toJson(writer, customScalarAdapters, value.newPassword)
  }
}
