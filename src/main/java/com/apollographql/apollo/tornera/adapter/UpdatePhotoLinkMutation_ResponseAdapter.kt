/*
 * Converts the JSON response of UpdatePhotoLinkMutation to its Data object and back. Data holds a
 * single string under the key updatePhotoLink. fromJson scans the current JSON object and fails if
 * that key never appears. toJson writes the key and its string into an object the caller has
 * already opened.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.tornera.UpdatePhotoLinkMutation

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "UNCHECKED_CAST", "LocalVariableName",
    "RemoveRedundantQualifierName")
object UpdatePhotoLinkMutation_ResponseAdapter {
  object Data : Adapter<UpdatePhotoLinkMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("updatePhotoLink")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UpdatePhotoLinkMutation.Data {
      var updatePhotoLink: String? = null

      // Loops until selectName returns anything other than index 0. A repeated updatePhotoLink key
      // overwrites the earlier value, so the last one wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> updatePhotoLink = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      if (updatePhotoLink == null) {
        missingField(reader, "updatePhotoLink")
      }

      return UpdatePhotoLinkMutation.Data(
          updatePhotoLink = updatePhotoLink
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: UpdatePhotoLinkMutation.Data
    ) {
      writer.name("updatePhotoLink")
      StringAdapter.toJson(writer, customScalarAdapters, value.updatePhotoLink)
    }
  }
}
