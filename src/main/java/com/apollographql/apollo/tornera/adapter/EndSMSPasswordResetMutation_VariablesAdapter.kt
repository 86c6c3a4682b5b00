/*
 * Writes the three mutation variables as string name/value pairs, in the order phone_number,
 * verification_code, new_password. The writer must already be inside an open JSON object, because
 * serializeVariables neither begins nor ends one.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.EndSMSPasswordResetMutation

object EndSMSPasswordResetMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: EndSMSPasswordResetMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    writer.name("phone_number")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone_number)
    writer.name("verification_code")
    StringAdapter.toJson(writer, customScalarAdapters, value.verification_code)
    writer.name("new_password")
    StringAdapter.toJson(writer, customScalarAdapters, value.new_password)
  }
}
