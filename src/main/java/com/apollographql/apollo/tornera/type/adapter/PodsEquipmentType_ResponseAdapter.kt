/*
 * Parses and serializes PodsEquipmentType as a bare JSON string. safeValueOf handles the lookup on
 * the way in, and rawValue is the output.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.PodsEquipmentType

/**
 * Reads and writes PodsEquipmentType as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object PodsEquipmentType_ResponseAdapter : Adapter<PodsEquipmentType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PodsEquipmentType {
    val rawValue = reader.nextString()!!
    return PodsEquipmentType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PodsEquipmentType
  ) {
    // This writes the same text fromJson reads, so a known value makes a round trip through JSON
    // unchanged.
    writer.value(value.rawValue)
  }
}
