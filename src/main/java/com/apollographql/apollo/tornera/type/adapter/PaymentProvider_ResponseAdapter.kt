/*
 * Reads a PaymentProvider from one JSON string token and writes it back as the same raw string,
 * with no object or array around it.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.PaymentProvider

/**
 * Reads and writes PaymentProvider as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object PaymentProvider_ResponseAdapter : Adapter<PaymentProvider> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PaymentProvider {
    val rawValue = reader.nextString()!!
    return PaymentProvider.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentProvider
  ) {
    // This is the string fromJson matches on, so a known provider written here reads back as
    // itself.
    writer.value(value.rawValue)
  }
}
