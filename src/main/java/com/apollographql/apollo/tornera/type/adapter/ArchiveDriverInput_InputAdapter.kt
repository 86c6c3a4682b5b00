/*
 * Turns an ArchiveDriverInput into request JSON. It only writes; reading throws.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.ArchiveDriverInput

/**
 * Writes the id of the driver to archive.
 */
object ArchiveDriverInput_InputAdapter : Adapter<ArchiveDriverInput> {
  /**
   * Input types appear only in requests, so a read is rejected at once with IllegalStateException.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchiveDriverInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ArchiveDriverInput
  ) {
    // Only the id pair is written here. The caller opens and closes the enclosing object, for
    // example through an obj() wrapper.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
