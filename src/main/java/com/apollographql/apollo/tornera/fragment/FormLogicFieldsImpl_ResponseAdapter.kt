/*
 * Converts the form-logic fragment between JSON and its data classes. The top adapter reads the
 * optional fieldLogic and pageLogic arrays and hands each element to the FieldLogic or PageLogic
 * adapter. Each of those reads __typename, rewinds the buffered element and passes the same JSON
 * object to the nested fragment adapter. Writing mirrors this: each element emits __typename, then
 * the nested adapter adds its own keys to the same object.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object FormLogicFieldsImpl_ResponseAdapter {
  object FormLogicFields : Adapter<com.apollographql.apollo.tornera.fragment.FormLogicFields> {
    /**
     * selectName returns the index of the matched name, so 0 means fieldLogic and 1 means
     * pageLogic.
     */
    val RESPONSE_NAMES: List<String> = listOf("fieldLogic", "pageLogic")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.FormLogicFields {
      var _fieldLogic: List<com.apollographql.apollo.tornera.fragment.FormLogicFields.FieldLogic>? = null
      var _pageLogic: List<com.apollographql.apollo.tornera.fragment.FormLogicFields.PageLogic>? = null
      // Keys are consumed until selectName yields anything other than 0 or 1; absent arrays stay
      // null rather than failing.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so its adapter can rewind it; list and nullable accept
          // either a JSON array or null.
          0 -> _fieldLogic = FieldLogic.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> _pageLogic = PageLogic.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.apollographql.apollo.tornera.fragment.FormLogicFields(_fieldLogic, _pageLogic)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.FormLogicFields) {
      // Both keys are always written, even when the list is null.
      writer.name("fieldLogic")
      FieldLogic.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.fieldLogic)
      writer.name("pageLogic")
      PageLogic.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.pageLogic)
    }
  }

  object PageLogic : Adapter<com.apollographql.apollo.tornera.fragment.FormLogicFields.PageLogic> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.FormLogicFields.PageLogic {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding restarts the buffered object, so the nested adapter sees every key from the
      // first; for {"__typename":"A","x":1} the loop above takes only A, then the fragment adapter
      // reads the whole object again.
      reader.rewind()
      val _pageLogicFields = PageLogicFieldsImpl_ResponseAdapter.PageLogicFields.fromJson(reader, customScalarAdapters)
      // missingField throws when __typename never appeared, so a missing type fails parsing
      // instead of producing null.
      return com.apollographql.apollo.tornera.fragment.FormLogicFields.PageLogic(
        __typename = _typename ?: missingField(reader, "__typename"),
        pageLogicFields = _pageLogicFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.FormLogicFields.PageLogic) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The nested adapter writes its keys into the object the obj wrapper already opened, beside
      // __typename.
      PageLogicFieldsImpl_ResponseAdapter.PageLogicFields.toJson(writer, customScalarAdapters, value.pageLogicFields)
    }
  }

  object FieldLogic : Adapter<com.apollographql.apollo.tornera.fragment.FormLogicFields.FieldLogic> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.apollographql.apollo.tornera.fragment.FormLogicFields.FieldLogic {
      var _typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Same rewind as in PageLogic: the field-logic fragment re-reads this element from its first
      // key.
      reader.rewind()
      val _fieldLogicFields = FieldLogicFieldsImpl_ResponseAdapter.FieldLogicFields.fromJson(reader, customScalarAdapters)
      return com.apollographql.apollo.tornera.fragment.FormLogicFields.FieldLogic(
        __typename = _typename ?: missingField(reader, "__typename"),
        fieldLogicFields = _fieldLogicFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.apollographql.apollo.tornera.fragment.FormLogicFields.FieldLogic) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      FieldLogicFieldsImpl_ResponseAdapter.FieldLogicFields.toJson(writer, customScalarAdapters, value.fieldLogicFields)
    }
  }
}
