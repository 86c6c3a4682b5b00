/*
 * Converts the SaveWalkthroughFormMutation response between JSON and a Data class whose
 * saveWalkthroughForm Boolean is required. Unlike the nullable Boolean responses, fromJson reads
 * the field with the non-null BooleanAdapter and throws through missingField when the field never
 * appears.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.SaveWalkthroughFormMutation

object SaveWalkthroughFormMutation_ResponseAdapter {
  object Data : Adapter<SaveWalkthroughFormMutation.Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveWalkthroughFormMutation.Data {
      var _saveWalkthroughForm: Boolean? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter is used rather than NullableBooleanAdapter, so the value is read as a
          // non-null Boolean.
          0 -> _saveWalkthroughForm = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The local variable starts as null only so that absence can be detected; if selectName
      // never returns 0, missingField throws.
      return SaveWalkthroughFormMutation.Data(
        saveWalkthroughForm = _saveWalkthroughForm ?: missingField(reader, "saveWalkthroughForm")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveWalkthroughFormMutation.Data) {
      writer.name("saveWalkthroughForm")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.saveWalkthroughForm)
    }

    val RESPONSE_NAMES: List<String> = listOf(
      "saveWalkthroughForm"
    )
  }
}
