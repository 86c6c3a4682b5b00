/*
 * Reads and writes the field-logic fragment as JSON: fromJson collects two string lists and a
 * boolean in whatever order the keys arrive, rejects the object if any of them is absent, and then
 * builds the data class, while toJson emits the same three keys in declaration order. Both methods
 * work inside an object that the caller has already opened.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

object FieldLogicFieldsImpl_ResponseAdapter {
  object FieldLogicFields : Adapter<com.apollographql.apollo.tornera.fragment.FieldLogicFields> {
    /**
     * This index order is the contract with the when branches in fromJson: indexes 0 and 1 are
     * lists, and index 2 is the boolean.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "fieldOrAnswerChoiceValue",
      "actionFieldIds",
      "actionFieldHide"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.FieldLogicFields {
      var fieldOrAnswerChoiceValue: List<String>? = null
      var actionFieldIds: List<String>? = null
      var actionFieldHide: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array element by element through StringAdapter, so an array such
          // as ["a","b"] becomes a two-element List<String>.
          0 -> fieldOrAnswerChoiceValue = StringAdapter.list().fromJson(reader, customScalarAdapters)
          1 -> actionFieldIds = StringAdapter.list().fromJson(reader, customScalarAdapters)
          2 -> actionFieldHide = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Because missingField never returns, the compiler treats all three locals as non-null at
      // the constructor call below.
      if (fieldOrAnswerChoiceValue == null) {
        missingField(reader, "fieldOrAnswerChoiceValue")
      }
      if (actionFieldIds == null) {
        missingField(reader, "actionFieldIds")
      }
      if (actionFieldHide == null) {
        missingField(reader, "actionFieldHide")
      }
      return com.apollographql.apollo.tornera.fragment.FieldLogicFields(fieldOrAnswerChoiceValue, actionFieldIds,
          actionFieldHide)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.apollographql.apollo.tornera.fragment.FieldLogicFields,
    ) {
      writer.name("fieldOrAnswerChoiceValue")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.fieldOrAnswerChoiceValue)
      writer.name("actionFieldIds")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.actionFieldIds)
      writer.name("actionFieldHide")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.actionFieldHide)
    }
  }
}
