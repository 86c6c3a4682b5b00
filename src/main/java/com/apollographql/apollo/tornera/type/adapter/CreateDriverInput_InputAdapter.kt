/*
 * Writes a CreateDriverInput as name/value pairs into a JSON object the caller has opened, and
 * refuses to read one. Keys come out in a fixed order: firstName, lastName, receiveTexts, phone,
 * then email.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.type.CreateDriverInput

object CreateDriverInput_InputAdapter : Adapter<CreateDriverInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateDriverInput {
    // Reading this input from JSON is not supported, and every call throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CreateDriverInput
  ) {
    writer.name("firstName")
    StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("receiveTexts")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.receiveTexts)
    writer.name("phone")
    StringAdapter.toJson(writer, customScalarAdapters, value.phone)
    // email is optional: Absent leaves the key out entirely, while Present(null) writes "email":
    // null, so the output differs between the two cases.
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
  }
}
