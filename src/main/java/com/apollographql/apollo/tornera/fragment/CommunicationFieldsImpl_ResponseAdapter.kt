/*
 * Converts one CommunicationFields fragment between its GraphQL JSON response form and the Kotlin
 * data class. fromJson reads the members of a JSON object the caller has already opened into local
 * variables. It picks each member's adapter by that name's position in RESPONSE_NAMES, then builds
 * the object. toJson writes the same eleven names back in that order. Neither method opens or
 * closes the enclosing JSON object, so the caller does both.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.tornera.type.CommunicationSource
import com.apollographql.apollo.tornera.type.adapter.CommunicationSource_ResponseAdapter

object CommunicationFieldsImpl_ResponseAdapter {
  object CommunicationFields : Adapter<com.apollographql.apollo.tornera.fragment.CommunicationFields> {
    /**
     * A name's position in this list is the number selectName returns and the when branch in
     * fromJson matches on. Inserting or reordering a name means renumbering those branches, or
     * values go to the wrong variables.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "sender_id",
      "created_by",
      "title",
      "message",
      "created_date",
      "type",
      "urgent",
      "metadata",
      "user_ids",
      "source"
    )

    /**
     * Every field starts null and is set only if its name appears. For example,
     * {"id":"c1","urgent":true} yields id "c1", urgent true and the nine other fields null. If a
     * name appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.CommunicationFields {
      var id: String? = null
      var sender_id: String? = null
      var created_by: String? = null
      var title: String? = null
      var message: String? = null
      var created_date: String? = null
      var type: String? = null
      var urgent: Boolean? = null
      var metadata: String? = null
      var user_ids: List<String>? = null
      var source: CommunicationSource? = null

      while (true) {
        // The loop keeps reading members until selectName returns a value outside 0 to 10, which
        // ends reading for this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses StringAdapter rather than the nullable variant, so a JSON null is not accepted
          // here the way it is for the other string fields.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> sender_id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> created_by = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> created_date = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          6 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> urgent = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          8 -> metadata = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The list itself may be null or absent, but each element goes through StringAdapter and
          // so must be a non-null string.
          9 -> user_ids =
              StringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          // source is decoded by CommunicationSource_ResponseAdapter, wrapped with nullable() so a
          // JSON null gives a null source.
          10 -> source =
              CommunicationSource_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id is the only required field. If no value was read for it, missingField raises an error
      // naming it instead of returning a partial object.
      return com.apollographql.apollo.tornera.fragment.CommunicationFields(
        id = id ?: missingField(reader, "id"),
        sender_id = sender_id,
        created_by = created_by,
        title = title,
        message = message,
        created_date = created_date,
        type = type,
        urgent = urgent,
        metadata = metadata,
        user_ids = user_ids,
        source = source
      )
    }

    /**
     * Writes all eleven names in RESPONSE_NAMES order, including null ones, so fields absent from
     * parsed input come back out as explicit JSON nulls.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.CommunicationFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("sender_id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sender_id)
      writer.name("created_by")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.created_by)
      writer.name("title")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
      writer.name("message")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
      writer.name("created_date")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.created_date)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("urgent")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.urgent)
      writer.name("metadata")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.metadata)
      writer.name("user_ids")
      StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
          value.user_ids)
      writer.name("source")
      CommunicationSource_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.source)
    }
  }
}
