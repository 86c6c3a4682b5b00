/*
 * Writes one CustomerWalkThroughAnswer for a request. The question goes to the enum's adapter and
 * the photos go to a chained list adapter.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.type.CustomerWalkThroughAnswer

/**
 * Writes one customer walkthrough answer; photos are sent only when present.
 */
object CustomerWalkThroughAnswer_InputAdapter : Adapter<CustomerWalkThroughAnswer> {
  /**
   * This is an input-only type, so reading throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CustomerWalkThroughAnswer {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CustomerWalkThroughAnswer
  ) {
    writer.name("question")
    // The enum response adapter is reused for writing, so question goes out as its raw string.
    CustomerWalkThroughQuestion_ResponseAdapter.toJson(writer, customScalarAdapters, value.question)
    writer.name("unboxedTVs")
    IntAdapter.toJson(writer, customScalarAdapters, value.unboxedTVs)
    // photos has three cases: Absent omits the key, Present(null) writes null, and
    // Present(listOf("a","b")) writes ["a","b"]. The elements are written by StringAdapter and
    // must not be null.
    if (value.photos is Optional.Present) {
      writer.name("photos")
      StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.photos)
    }
  }
}
