/*
 * Converts the reservation list fragment, whose only field is id, between JSON and
 * ReservationListFields. fromJson reads keys until selectName finds no further match, then throws
 * through missingField if id never appeared, and toJson writes id alone, leaving the caller to
 * open and close the object.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ReservationListFieldsImpl_ResponseAdapter {
  object ReservationListFields : Adapter<com.apollographql.apollo.tornera.fragment.ReservationListFields> {
    val RESPONSE_NAMES: List<String> = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.ReservationListFields {
      var _id: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField never returns normally, which lets _id smart-cast to String in the
      // constructor call.
      if (_id == null) {
        missingField(reader, "id")
      }
      return com.apollographql.apollo.tornera.fragment.ReservationListFields(
        id = _id
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: com.apollographql.apollo.tornera.fragment.ReservationListFields) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
  }
}
