/*
 * Converts the create-manager-conversation mutation's JSON response to and from its Kotlin model.
 * Data reads the one top-level field and hands the nested object to CreateManagerConversation.
 * That adapter reads __typename, then rewinds the reader so that the ConversationFields fragment
 * adapter can read its own fields from the same object. Writing follows the same path: __typename
 * first, then the fragment's fields into that object.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.CreateManagerConversationMutation
import com.apollographql.apollo.tornera.fragment.ConversationFields
import com.apollographql.apollo.tornera.fragment.ConversationFieldsImpl_ResponseAdapter

public object CreateManagerConversationMutation_ResponseAdapter {
  public object Data : Adapter<CreateManagerConversationMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "createManagerConversation"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateManagerConversationMutation.Data {
      var _createManagerConversation: CreateManagerConversationMutation.CreateManagerConversation?
          = null
      // selectName returns the index of the next key in RESPONSE_NAMES, for example 0 for
      // createManagerConversation; any other result ends the loop, and a repeated key overwrites
      // the earlier value.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the nested object so the rewind inside
          // CreateManagerConversation.fromJson can read it again; nullable() turns a JSON null
          // into a null conversation.
          0 -> _createManagerConversation =
              CreateManagerConversation.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The field is optional, so a key that never appeared also leaves createManagerConversation
      // null, with no error.
      return CreateManagerConversationMutation.Data(
        createManagerConversation = _createManagerConversation
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateManagerConversationMutation.Data,
    ) {
      writer.name("createManagerConversation")
      CreateManagerConversation.obj(true).nullable()
          .toJson(writer, customScalarAdapters, value.createManagerConversation)
    }
  }

  public object CreateManagerConversation : Adapter<CreateManagerConversationMutation.CreateManagerConversation> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateManagerConversationMutation.CreateManagerConversation {
      var _typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment reads its fields from the same object, so start over
      reader.rewind()
      val _conversationFields: ConversationFields =
          ConversationFieldsImpl_ResponseAdapter.ConversationFields.fromJson(reader, customScalarAdapters)
      // A missing __typename makes missingField fail with an error that names the field, so no
      // model is returned.
      return CreateManagerConversationMutation.CreateManagerConversation(
        __typename = _typename ?: missingField(reader, "__typename"),
        conversationFields = _conversationFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: CreateManagerConversationMutation.CreateManagerConversation,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No separate name is written for the fragment: its fields sit beside __typename in one
      // object, the same way fromJson read them.
      ConversationFieldsImpl_ResponseAdapter.ConversationFields.toJson(writer, customScalarAdapters, value.conversationFields)
    }
  }
}
