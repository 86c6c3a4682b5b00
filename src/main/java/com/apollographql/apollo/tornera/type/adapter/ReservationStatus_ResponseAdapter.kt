/*
 * Converts ReservationStatus to and from a single JSON string token. safeValueOf does the lookup,
 * and rawValue is written out.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.ReservationStatus

/**
 * Reads and writes ReservationStatus as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object ReservationStatus_ResponseAdapter : Adapter<ReservationStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReservationStatus {
    // The !! lets only a non-null string through; a JSON null throws a NullPointerException here.
    val rawValue = reader.nextString()!!
    return ReservationStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReservationStatus
  ) {
    writer.value(value.rawValue)
  }
}
