/*
 * Serializes an AddressInput into the fields of a JSON object the caller has already opened, since
 * toJson writes only name/value pairs and never begins or ends the object; it never reads one
 * back. The five required strings are always written. line2 is written only when it is
 * Optional.Present, so Absent omits the key and Present(null) writes an explicit null.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.type.AddressInput

object AddressInput_InputAdapter : Adapter<AddressInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddressInput {
    // Input values are only ever written, so any attempt to read one fails immediately rather than
    // being parsed.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AddressInput
  ) {
    writer.name("line1")
    StringAdapter.toJson(writer, customScalarAdapters, value.line1)
    if (value.line2 is Optional.Present) {
      writer.name("line2")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.line2)
    }
    writer.name("city")
    StringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("region")
    StringAdapter.toJson(writer, customScalarAdapters, value.region)
    writer.name("country")
    StringAdapter.toJson(writer, customScalarAdapters, value.country)
    writer.name("postalCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.postalCode)
  }
}
