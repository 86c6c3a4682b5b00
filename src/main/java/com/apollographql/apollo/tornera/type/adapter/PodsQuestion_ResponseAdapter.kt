/*
 * Turns a PodsQuestion into its JSON string and back again. The string token read here is handed
 * to safeValueOf for the lookup.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.PodsQuestion

/**
 * Reads and writes PodsQuestion as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object PodsQuestion_ResponseAdapter : Adapter<PodsQuestion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PodsQuestion {
    // A JSON null fails here with a NullPointerException from !!, not with an unknown value.
    val rawValue = reader.nextString()!!
    return PodsQuestion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PodsQuestion
  ) {
    writer.value(value.rawValue)
  }
}
