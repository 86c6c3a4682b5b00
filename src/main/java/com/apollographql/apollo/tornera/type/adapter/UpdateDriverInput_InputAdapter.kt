/*
 * Writes an UpdateDriverInput in which each of the five optional driver fields is emitted only
 * when Present, and id is always emitted last. The caller must have opened the JSON object,
 * because only name/value pairs are written here. fromJson throws because this type is only ever
 * written, never read.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.type.UpdateDriverInput

object UpdateDriverInput_InputAdapter : Adapter<UpdateDriverInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateDriverInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateDriverInput
  ) {
    // Absent leaves a field out of the output, while Present(null) writes an explicit null for
    // that field.
    if (value.firstName is Optional.Present) {
      writer.name("firstName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.firstName)
    }
    if (value.lastName is Optional.Present) {
      writer.name("lastName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.lastName)
    }
    if (value.phone is Optional.Present) {
      writer.name("phone")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.phone)
    }
    if (value.email is Optional.Present) {
      writer.name("email")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.email)
    }
    if (value.receiveTexts is Optional.Present) {
      writer.name("receiveTexts")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.receiveTexts)
    }
    // id is required and written unconditionally, so if every optional field is Absent, id is the
    // only key written into the caller's object.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
