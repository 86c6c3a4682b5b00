/*
 * Converts the JSON of a form page to and from the FormPageFields fragment data and its nested
 * Field entries. FormPageFields.fromJson matches the object's names against RESPONSE_NAMES and
 * keeps each value in a nullable local. It then builds the result, failing through missingField
 * when a required value is absent. Each element of "fields" goes to Field through a buffered
 * object adapter. Field reads the typename, rewinds that same buffered object and lets
 * FormFieldFieldsImpl_ResponseAdapter parse it, so one JSON object yields both values. toJson
 * mirrors this, writing every name in the fixed RESPONSE_NAMES order.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.type.PageQuestionType
import com.apollographql.apollo.tornera.type.adapter.PageQuestionType_ResponseAdapter

object FormPageFieldsImpl_ResponseAdapter {
  object FormPageFields : Adapter<com.apollographql.apollo.tornera.fragment.FormPageFields> {
    /**
     * The index of each name here is its branch number in the when of fromJson, so reordering or
     * inserting names means renumbering those branches too.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "relationID",
      "type",
      "title",
      "img",
      "imgText",
      "exclude",
      "fields"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.FormPageFields {
      // Locals start as null so that a name absent from the JSON can be detected afterwards; if a
      // name appears twice, the later value overwrites the earlier one.
      var id: String? = null
      var relationID: String? = null
      var type: PageQuestionType? = null
      var title: String? = null
      var img: String? = null
      var imgText: List<String?>? = null
      var exclude: Boolean? = null
      var fields: List<com.apollographql.apollo.tornera.fragment.FormPageFields.Field>? = null
      while (true) {
        // Any index outside 0..7 breaks out of the loop, after which the collected values are
        // assembled.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> relationID = StringAdapter.fromJson(reader, customScalarAdapters)
          // type, title, img and imgText are optional: if absent they stay null and raise no
          // error.
          2 -> type = PageQuestionType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> img = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> imgText = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          6 -> exclude = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each element of the array so that Field.fromJson can rewind over it.
          7 -> fields = Field.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id, relationID, exclude and fields are required, so a missing one makes missingField
      // throw; the other four pass through as null.
      return com.apollographql.apollo.tornera.fragment.FormPageFields(
        id = id ?: missingField(reader, "id"),
        relationID = relationID ?: missingField(reader, "relationID"),
        type = type,
        title = title,
        img = img,
        imgText = imgText,
        exclude = exclude ?: missingField(reader, "exclude"),
        fields = fields ?: missingField(reader, "fields")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.FormPageFields
    ) {
      // Only name/value pairs are written, with an explicit null for each optional field that is
      // unset; opening and closing the enclosing object is left to the caller.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("relationID")
      StringAdapter.toJson(writer, customScalarAdapters, value.relationID)
      writer.name("type")
      PageQuestionType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.type)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("img")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.img)
      writer.name("imgText")
      NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.imgText)
      writer.name("exclude")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.exclude)
      writer.name("fields")
      // This uses the same buffered list adapter as fromJson, so each Field is written inside its
      // own element object.
      Field.obj(true).list().toJson(writer, customScalarAdapters, value.fields)
    }
  }

  object Field : Adapter<com.apollographql.apollo.tornera.fragment.FormPageFields.Field> {
    /**
     * Only __typename is read on this first pass; the element's other fields are read after the
     * rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.FormPageFields.Field {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Read the same object again for the fragment's own fields
      reader.rewind()
      // This relies on the reader being the buffered one supplied by obj(true); after the rewind,
      // FormFieldFields.fromJson sees the whole element object from its start.
      val formFieldFields = FormFieldFieldsImpl_ResponseAdapter.FormFieldFields.fromJson(reader,
          customScalarAdapters)

      // __typename is required, but a missing one only makes missingField throw after the fragment
      // parse has already run.
      return com.apollographql.apollo.tornera.fragment.FormPageFields.Field(
        __typename = __typename ?: missingField(reader, "__typename"),
        formFieldFields = formFieldFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.FormPageFields.Field
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // No new object is opened here, so the fragment's fields go into the same object as
      // __typename, giving the flat shape that fromJson reads back.
      FormFieldFieldsImpl_ResponseAdapter.FormFieldFields.toJson(writer, customScalarAdapters,
          value.formFieldFields)
    }
  }
}
