/*
 * Serializes PricingStrategy as its raw string and parses the string back through safeValueOf. The
 * value always appears in JSON as a plain string.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.PricingStrategy

/**
 * Reads and writes PricingStrategy as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object PricingStrategy_ResponseAdapter : Adapter<PricingStrategy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PricingStrategy {
    val rawValue = reader.nextString()!!
    return PricingStrategy.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PricingStrategy
  ) {
    // This is the exact text fromJson matches, so writing a known strategy and reading it back
    // yields the same entry.
    writer.value(value.rawValue)
  }
}
