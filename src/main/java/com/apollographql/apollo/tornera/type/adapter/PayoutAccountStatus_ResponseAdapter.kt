/*
 * Converts PayoutAccountStatus between the enum and its JSON string form. The token is read and
 * passed to safeValueOf, and writing emits rawValue.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.PayoutAccountStatus

/**
 * Reads and writes PayoutAccountStatus as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object PayoutAccountStatus_ResponseAdapter : Adapter<PayoutAccountStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PayoutAccountStatus {
    // The !! means this adapter accepts only a non-null string; a JSON null throws a
    // NullPointerException at this point.
    val rawValue = reader.nextString()!!
    return PayoutAccountStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PayoutAccountStatus
  ) {
    writer.value(value.rawValue)
  }
}
