/*
 * Reads and writes the multi-answer choice fragment as a JSON object holding two required strings,
 * id and label. When reading, the two fields may appear in either order. When writing, id always
 * comes first, followed by label.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MultiAnswerChoiceFieldsImpl_ResponseAdapter {
  object MultiAnswerChoiceFields :
      Adapter<com.apollographql.apollo.tornera.fragment.MultiAnswerChoiceFields> {
    val RESPONSE_NAMES: List<String> = listOf("id", "label")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.MultiAnswerChoiceFields {
      var id: String? = null
      var label: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField does not return, so a missing field ends parsing with an error naming it. id
      // is checked first, so when both fields are absent the error names id.
      if (id == null) {
        missingField(reader, "id")
      }
      if (label == null) {
        missingField(reader, "label")
      }
      return com.apollographql.apollo.tornera.fragment.MultiAnswerChoiceFields(
        id = id,
        label = label
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.MultiAnswerChoiceFields
    ) {
      // No beginObject or endObject is written here, so the caller must already have the object
      // open.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("label")
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
    }
  }
}
