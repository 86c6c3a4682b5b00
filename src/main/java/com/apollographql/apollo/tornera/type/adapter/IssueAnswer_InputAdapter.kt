/*
 * Serializes an IssueAnswer into a JSON object the caller has opened, and deserializing always
 * throws. The question is always written through IssueQuestion_ResponseAdapter. Each of title,
 * note and photos is written only when its Optional is Present.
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
import com.apollographql.apollo.tornera.type.IssueAnswer

object IssueAnswer_InputAdapter : Adapter<IssueAnswer> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IssueAnswer {
    // Only serialization is supported for this input type.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IssueAnswer
  ) {
    writer.name("question")
    IssueQuestion_ResponseAdapter.toJson(writer, customScalarAdapters, value.question)
    if (value.title is Optional.Present) {
      writer.name("title")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title)
    }
    if (value.note is Optional.Present) {
      writer.name("note")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.note)
    }
    // photos may be null as a whole but not per element: Present(null) writes null,
    // Present(listOf("a")) writes ["a"], and Absent writes nothing at all.
    if (value.photos is Optional.Present) {
      writer.name("photos")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.photos)
    }
  }
}
