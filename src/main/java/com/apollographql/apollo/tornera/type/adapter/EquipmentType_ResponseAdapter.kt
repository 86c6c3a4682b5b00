/*
 * Reads EquipmentType from a JSON string and writes it back as one.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.EquipmentType

/**
 * Reads and writes EquipmentType as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object EquipmentType_ResponseAdapter : Adapter<EquipmentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EquipmentType {
    // Requires a non-null string, because !! throws on null; safeValueOf then picks the constant.
    val rawValue = reader.nextString()!!
    return EquipmentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EquipmentType
  ) {
    // Emits value.rawValue as a bare JSON string.
    writer.value(value.rawValue)
  }
}
