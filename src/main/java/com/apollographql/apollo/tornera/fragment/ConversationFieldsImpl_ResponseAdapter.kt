/*
 * Converts the ConversationFields fragment between the members of an already opened JSON object
 * and its data class. fromJson collects values by their index in RESPONSE_NAMES, then checks that
 * both required strings arrived before building the object. toJson writes the three names back in
 * list order, leaving the enclosing object to the caller.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ConversationFieldsImpl_ResponseAdapter {
  object ConversationFields : Adapter<com.apollographql.apollo.tornera.fragment.ConversationFields> {
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "name",
      "twilio_conversation_id"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.apollographql.apollo.tornera.fragment.ConversationFields {
      // The required fields start as null so that their absence can be detected after the loop.
      var id: String? = null
      var name: String? = null
      var twilio_conversation_id: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Like id, this uses the non-null StringAdapter, so name is the only one of the three
          // that may carry a JSON null.
          2 -> twilio_conversation_id = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id is reported before a missing twilio_conversation_id, because arguments are
      // evaluated in order and missingField raises on the first one reached.
      return com.apollographql.apollo.tornera.fragment.ConversationFields(
        id = id ?: missingField(reader, "id"),
        name = name,
        twilio_conversation_id = twilio_conversation_id ?: missingField(reader, "twilio_conversation_id")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.apollographql.apollo.tornera.fragment.ConversationFields
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("twilio_conversation_id")
      StringAdapter.toJson(writer, customScalarAdapters, value.twilio_conversation_id)
    }
  }
}
