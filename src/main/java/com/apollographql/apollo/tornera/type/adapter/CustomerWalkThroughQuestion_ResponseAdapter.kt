/*
 * Maps CustomerWalkThroughQuestion to and from its raw JSON string. It serves responses and also
 * requests, through CustomerWalkThroughAnswer_InputAdapter.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.CustomerWalkThroughQuestion

/**
 * Reads and writes CustomerWalkThroughQuestion as its raw string; a value this client does not know reads as UNKNOWN__.
 */
object CustomerWalkThroughQuestion_ResponseAdapter : Adapter<CustomerWalkThroughQuestion> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerWalkThroughQuestion {
    // A null from nextString fails on !!, so a nullable question needs this adapter wrapped in
    // nullable().
    val rawValue = reader.nextString()!!
    return CustomerWalkThroughQuestion.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CustomerWalkThroughQuestion
  ) {
    // Writes the raw string carried by the value, not its enum name.
    writer.value(value.rawValue)
  }
}
