/*
 * Writes an AvailabilityInput into request JSON. id and available are always written; quantity and
 * blackout depend on their Optional state. Reading is not supported.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.apollographql.apollo.tornera.type.AvailabilityInput

/**
 * Writes one availability block; quantity and blackout are sent only when present.
 */
object AvailabilityInput_InputAdapter : Adapter<AvailabilityInput> {
  /**
   * This is an input-only type, so any read throws IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailabilityInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AvailabilityInput
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("available")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.available)
    // Optional.Absent skips the key, Optional.Present(null) writes "quantity": null, and
    // Optional.Present(3) writes 3. present() unwraps the Optional and nullable() lets null
    // through.
    if (value.quantity is Optional.Present) {
      writer.name("quantity")
      IntAdapter.nullable().present().toJson(writer, customScalarAdapters, value.quantity)
    }
    // blackout follows the same three-way rule; for example, Present(true) writes true.
    if (value.blackout is Optional.Present) {
      writer.name("blackout")
      BooleanAdapter.nullable().present().toJson(writer, customScalarAdapters, value.blackout)
    }
  }
}
