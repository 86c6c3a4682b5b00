/*
 * Writes the variables of UpdateUserMutation as name/value pairs into a JSON object the caller has
 * already begun. Each variable is an Optional, and only Optional.Present values are written. An
 * Absent variable is therefore left out entirely, while Present(null) is sent as an explicit JSON
 * null. Example: firstName = Present("x") writes "firstName": "x", and lastName = Absent writes
 * nothing for lastName.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.UpdateUserMutation
import com.apollographql.apollo.tornera.type.adapter.AddressInput_InputAdapter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName")
object UpdateUserMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: UpdateUserMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.shirt_size is Optional.Present) {
      writer.name("shirt_size")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.shirt_size)
    }
    // address goes through the AddressInput input adapter wrapped by obj(), so the nested input is
    // written as its own JSON object. nullable() lets Present(null) come out as a JSON null.
    if (value.address is Optional.Present) {
      writer.name("address")
      AddressInput_InputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.address)
    }
    if (value.autoClaim is Optional.Present) {
      writer.name("autoClaim")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.autoClaim)
    }
  }
}
