/*
 * Writes the authentication mutation's single user variable under the name user, using
 * AuthUserInput_InputAdapter wrapped in obj().
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.DoAuthMutation
import com.apollographql.apollo.tornera.type.adapter.AuthUserInput_InputAdapter

public object DoAuthMutation_VariablesAdapter {
  public fun serializeVariables(
    writer: JsonWriter,
    `value`: DoAuthMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("user")
    // obj() adds the opening and closing of the nested JSON object around the input's fields.
    AuthUserInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.user)
  }
}
