/*
 * Converts the order conversations query response into FetchOrderConversationsQuery models and
 * back, in the same way as the market variant but with its own model types. Data reads a nullable
 * list of buffered conversation objects. For each element, Conversation reads __typename, rewinds,
 * and lets ConversationFieldsImpl_ResponseAdapter build the shared fragment from the same object.
 * On output, __typename and the fragment's fields are written side by side into one JSON object
 * that the list and obj wrappers open and close.
 */
package com.apollographql.apollo.tornera.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.tornera.FetchOrderConversationsQuery
import com.apollographql.apollo.tornera.fragment.ConversationFieldsImpl_ResponseAdapter

object FetchOrderConversationsQuery_ResponseAdapter {
  // region Root Adapters
  /**
   * Maps JSON responses to instances of the generated model [Data][FetchOrderConversationsQuery.Data].
   */
  object Data : Adapter<FetchOrderConversationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "conversations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchOrderConversationsQuery.Data {
      var _conversations : List<FetchOrderConversationsQuery.Conversation>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each array element is wrapped by obj(true), which begins and ends the element object
          // and buffers it so that Conversation can rewind.
          0 -> _conversations = Conversation.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchOrderConversationsQuery.Data(
        conversations = _conversations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchOrderConversationsQuery.Data) {
      writer.name("conversations")
      Conversation.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.conversations)
    }
  }
  // endregion

  // region DataImpl Adapters
  object Conversation : Adapter<FetchOrderConversationsQuery.Conversation> {
    /**
     * Because only __typename is matched, the scan loop stops at the first other field; that field
     * is read later by the fragment adapter after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchOrderConversationsQuery.Conversation {
      var _typename : String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without this rewind the fragment adapter would start mid-object and miss fields that came
      // before the point where the loop stopped.
      reader.rewind()
      val _conversationFields = ConversationFieldsImpl_ResponseAdapter.ConversationFields.fromJson(reader, customScalarAdapters)
      // If __typename is absent, missingField throws and no Conversation is built, even though the
      // fragment was already read.
      return FetchOrderConversationsQuery.Conversation(
        __typename = _typename ?: missingField(reader, "__typename"),
        conversationFields = _conversationFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchOrderConversationsQuery.Conversation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields after __typename into the same open object, so the output has
      // the flat shape that fromJson reads.
      ConversationFieldsImpl_ResponseAdapter.ConversationFields.toJson(writer, customScalarAdapters, value.conversationFields)
    }
  }
  // endregion
}
