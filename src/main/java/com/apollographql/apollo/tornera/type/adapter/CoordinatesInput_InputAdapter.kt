/*
 * Writes a CoordinatesInput as two numeric fields for a request; reading one back throws.
 */
package com.apollographql.apollo.tornera.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.type.CoordinatesInput

/**
 * Writes a latitude and longitude pair.
 */
object CoordinatesInput_InputAdapter : Adapter<CoordinatesInput> {
  /**
   * Only requests carry this type, so a read is refused.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoordinatesInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CoordinatesInput
  ) {
    // lat is written before lng, each through DoubleAdapter as a JSON number. Both are required,
    // so lat 40.5 and lng -73.9 write "lat":40.5,"lng":-73.9 with no optional branch.
    writer.name("lat")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
    writer.name("lng")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
  }
}
