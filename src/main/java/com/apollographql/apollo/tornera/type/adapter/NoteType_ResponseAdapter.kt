/*
 * Converts the NoteType enum to and from JSON. fromJson reads one string token and looks it up by
 * name, and toJson writes the value's raw string back.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.NoteType

/**
 * Reads and writes NoteType as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object NoteType_ResponseAdapter : Adapter<NoteType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoteType {
    // The reader can return null here, and the !! turns a JSON null into a NullPointerException
    // instead of a NoteType.
    val rawValue = reader.nextString()!!
    return NoteType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NoteType
  ) {
    writer.value(value.rawValue)
  }
}
