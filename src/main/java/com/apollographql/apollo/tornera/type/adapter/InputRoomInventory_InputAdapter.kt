/*
 * Writes an InputRoomInventory as a slug string and an integer count for a request; reading
 * throws.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.InputRoomInventory

/**
 * Writes the item count of one room.
 */
object InputRoomInventory_InputAdapter : Adapter<InputRoomInventory> {
  /**
   * This adapter is never used for responses, so a read fails immediately.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputRoomInventory {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputRoomInventory
  ) {
    // slug is written before count, and both are required. A slug of "kitchen" with count 4 writes
    // "slug":"kitchen","count":4.
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("count")
    IntAdapter.toJson(writer, customScalarAdapters, value.count)
  }
}
