/*
 * Converts the CoordinateFields fragment between the members of an already opened JSON object and
 * its pair of doubles. fromJson reads lat and lng by their index in RESPONSE_NAMES and requires
 * both before building the object. toJson writes them back in that order.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CoordinateFieldsImpl_ResponseAdapter {
  object CoordinateFields : Adapter<com.apollographql.apollo.tornera.fragment.CoordinateFields> {
    val RESPONSE_NAMES: List<String> = listOf(
      "lat",
      "lng"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.CoordinateFields {
      // Nullable Double locals let a missing coordinate be told apart from a real 0.0, which is a
      // valid latitude or longitude.
      var lat: Double? = null
      var lng: Double? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> lat = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> lng = DoubleAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If lat is missing, the error names lat even when lng is missing too, since lat is checked
      // first.
      return com.apollographql.apollo.tornera.fragment.CoordinateFields(
        lat = lat ?: missingField(reader, "lat"),
        lng = lng ?: missingField(reader, "lng")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.CoordinateFields
    ) {
      writer.name("lat")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lat)
      writer.name("lng")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.lng)
    }
  }
}
