/*
 * Maps PageQuestionType to and from a single JSON string. The string read by fromJson is matched
 * against the known values, and toJson emits the value's rawValue.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.PageQuestionType

/**
 * Reads and writes PageQuestionType as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object PageQuestionType_ResponseAdapter : Adapter<PageQuestionType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageQuestionType {
    // A JSON null is not handled: !! throws a NullPointerException before safeValueOf is reached.
    val rawValue = reader.nextString()!!
    return PageQuestionType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PageQuestionType
  ) {
    writer.value(value.rawValue)
  }
}
