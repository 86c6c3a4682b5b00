/*
 * Converts TimeLogStatus between the enum and its JSON string. The token read is looked up by
 * safeValueOf, and rawValue is written back out.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.TimeLogStatus

/**
 * Reads and writes TimeLogStatus as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object TimeLogStatus_ResponseAdapter : Adapter<TimeLogStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeLogStatus {
    // The !! lets only non-null strings through; a JSON null throws a NullPointerException here.
    val rawValue = reader.nextString()!!
    return TimeLogStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeLogStatus
  ) {
    writer.value(value.rawValue)
  }
}
