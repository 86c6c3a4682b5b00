/*
 * Writes a NotesAnswer's fields into a JSON object the caller has opened, and fromJson always
 * throws. noteType is mandatory and is written through NoteType_ResponseAdapter. title, note and
 * photos are each emitted only when their Optional is Present.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.type.NotesAnswer

object NotesAnswer_InputAdapter : Adapter<NotesAnswer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotesAnswer {
    // Input objects are write-only here, so any read fails at once.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotesAnswer
  ) {
    writer.name("noteType")
    NoteType_ResponseAdapter.toJson(writer, customScalarAdapters, value.noteType)
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    // Present(null) for note writes "note": null, unlike Absent, which skips both the name and the
    // value.
    if (value.note is Optional.Present) {
      writer.name("note")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.note)
    }
    if (value.photos is Optional.Present) {
      writer.name("photos")
      // Elements use the non-null StringAdapter, so the list itself may be null but each entry is
      // written as a plain string.
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.photos)
    }
  }
}
