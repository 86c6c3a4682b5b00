/*
 * Converts FormType between its enum form and its raw JSON string.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.FormType

/**
 * Reads and writes FormType as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object FormType_ResponseAdapter : Adapter<FormType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FormType {
    // !! rejects a null string. Unknown strings still read successfully through safeValueOf.
    val rawValue = reader.nextString()!!
    return FormType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FormType
  ) {
    // Only rawValue is written.
    writer.value(value.rawValue)
  }
}
