/*
 * Reads and writes PhotoFields as JSON with the keys id and url. fromJson collects both keys in
 * any order, then fails through missingField if either one is absent. toJson writes id and then
 * url into the object the caller has opened.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PhotoFieldsImpl_ResponseAdapter {
  object PhotoFields : Adapter<com.apollographql.apollo.tornera.fragment.PhotoFields> {
    /**
     * The indices returned by selectName follow this order, matching the 0 and 1 branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "url"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PhotoFields {
      var id: String? = null
      var url: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> url = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is checked before url, so when both are missing the error names id; missingField
      // returns Nothing, which lets both be passed as non-null below.
      if (id == null) {
        missingField(reader, "id")
      }
      if (url == null) {
        missingField(reader, "url")
      }
      return com.apollographql.apollo.tornera.fragment.PhotoFields(
        id = id,
        url = url
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PhotoFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("url")
      StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
