/*
 * Converts page logic fragment data to and from JSON. fromJson reads the fields in whatever order
 * the reader yields them and keeps each in a nullable local. It builds the data class only after
 * the loop ends, and missingField fails for any field never seen. toJson writes the three fields
 * in a fixed order as bare name/value pairs.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object PageLogicFieldsImpl_ResponseAdapter {
  object PageLogicFields : Adapter<com.apollographql.apollo.tornera.fragment.PageLogicFields> {
    /**
     * Each entry's index is the selectName result the when branches match on, so reordering this
     * list means renumbering the branches.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldOrAnswerChoiceValue",
        "actionPageIds", "actionPageExclude")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.PageLogicFields {
      // No beginObject is called, so the reader must already be inside the fragment's object.
      var _fieldOrAnswerChoiceValue: List<String>? = null
      var _actionPageIds: List<String>? = null
      var _actionPageExclude: Boolean? = null
      // The loop runs until selectName returns anything but 0, 1 or 2. A name seen twice keeps its
      // last value.
      loop@ while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldOrAnswerChoiceValue =
              StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> _actionPageIds = StringAdapter.list().fromJson(reader,
              customScalarAdapters)
          2 -> _actionPageExclude = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // missingField returns Nothing, so an absent field throws instead of yielding null; for
      // example, JSON lacking actionPageIds fails here.
      return com.apollographql.apollo.tornera.fragment.PageLogicFields(
        fieldOrAnswerChoiceValue = _fieldOrAnswerChoiceValue ?: missingField(reader,
            "fieldOrAnswerChoiceValue"),
        actionPageIds = _actionPageIds ?: missingField(reader, "actionPageIds"),
        actionPageExclude = _actionPageExclude ?: missingField(reader, "actionPageExclude")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.PageLogicFields,
    ) {
      // No beginObject or endObject is written, so the caller must already have an object open on
      // the writer.
      writer.name("fieldOrAnswerChoiceValue")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.fieldOrAnswerChoiceValue)

      writer.name("actionPageIds")
      StringAdapter.list().toJson(writer, customScalarAdapters,
          value.actionPageIds)

      writer.name("actionPageExclude")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.actionPageExclude)
    }
  }
}
