/*
 * Converts CommunicationSource to and from its JSON string form, wherever this enum appears in a
 * response or a request.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.CommunicationSource

/**
 * Reads and writes CommunicationSource as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object CommunicationSource_ResponseAdapter : Adapter<CommunicationSource> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunicationSource {
    // The !! turns a null from nextString into a NullPointerException. Positions that allow null
    // wrap this adapter with nullable().
    val rawValue = reader.nextString()!!
    return CommunicationSource.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommunicationSource
  ) {
    // Writes rawValue rather than the Kotlin enum name.
    writer.value(value.rawValue)
  }
}
