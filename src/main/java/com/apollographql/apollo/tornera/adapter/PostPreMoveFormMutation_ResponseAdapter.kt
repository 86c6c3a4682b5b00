/*
 * Converts the PostPreMoveFormMutation response between JSON and its Data class, which holds one
 * nullable Boolean. fromJson scans the response object for postPreMoveForm by matching names
 * against RESPONSE_NAMES, and toJson writes that same single field back.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.PostPreMoveFormMutation

object PostPreMoveFormMutation_ResponseAdapter {
  object Data : Adapter<PostPreMoveFormMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostPreMoveFormMutation.Data {
      var _postPreMoveForm: Boolean? = null
      while (true) {
        // selectName yields 0 only for postPreMoveForm, the one entry in RESPONSE_NAMES; any other
        // result ends the loop.
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _postPreMoveForm = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No missingField check is made, so a response without postPreMoveForm produces Data with a
      // null value.
      return PostPreMoveFormMutation.Data(
        postPreMoveForm = _postPreMoveForm)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostPreMoveFormMutation.Data) {
      writer.name("postPreMoveForm")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.postPreMoveForm)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "postPreMoveForm"
    )
  }
}
