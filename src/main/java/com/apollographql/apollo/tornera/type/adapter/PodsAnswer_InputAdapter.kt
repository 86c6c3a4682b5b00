/*
 * Serializes a PodsAnswer into the body of a JSON object the caller opened, and reading one
 * throws. The question enum, the movingBlankets flag and the unboxedTVs count are always written.
 * missingEquipment and photos follow, each only when Present.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.type.PodsAnswer

object PodsAnswer_InputAdapter : Adapter<PodsAnswer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PodsAnswer {
    // This adapter supports writing only.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PodsAnswer
  ) {
    writer.name("question")
    PodsQuestion_ResponseAdapter.toJson(writer, customScalarAdapters, value.question)
    writer.name("movingBlankets")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.movingBlankets)
    writer.name("unboxedTVs")
    // unboxedTVs is a non-null Int, so a count of 0 is still written as 0 rather than omitted.
    IntAdapter.toJson(writer, customScalarAdapters, value.unboxedTVs)
    // The equipment list may be null or omitted, and so may each element; the enums are written by
    // their response adapter.
    if (value.missingEquipment is Optional.Present) {
      writer.name("missingEquipment")
      PodsEquipmentType_ResponseAdapter.nullable().list().nullable().present()
          .toJson(writer, customScalarAdapters, value.missingEquipment)
    }
    // Unlike the required fields, photos allows nulls at both levels: Present(listOf("a", null))
    // writes ["a", null], and Present(null) writes null.
    if (value.photos is Optional.Present) {
      writer.name("photos")
      StringAdapter.nullable().list().nullable().present().toJson(writer, customScalarAdapters, value.photos)
    }
  }
}
