/*
 * Maps SortOrder to and from a bare JSON string. The lookup goes through safeValueOf, and rawValue
 * is what gets written.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.SortOrder

/**
 * Reads and writes SortOrder as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object SortOrder_ResponseAdapter : Adapter<SortOrder> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SortOrder {
    val rawValue = reader.nextString()!!
    return SortOrder.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SortOrder
  ) {
    // This writes the same text fromJson matches, so a known order makes a round trip unchanged.
    writer.value(value.rawValue)
  }
}
