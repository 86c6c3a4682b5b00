/*
 * Converts the market conversations query response into FetchMarketConversationsQuery models and
 * back. Data reads the root conversations array, and each element goes to Conversation through a
 * buffered obj(true) wrapper, while nullable() maps a JSON null list to null. Conversation first
 * scans for __typename, then rewinds the buffered object and lets
 * ConversationFieldsImpl_ResponseAdapter read the whole object again into the fragment. Writing
 * mirrors this: __typename first, then the fragment's fields into the same object.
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
import com.apollographql.apollo.tornera.FetchMarketConversationsQuery
import com.apollographql.apollo.tornera.fragment.ConversationFieldsImpl_ResponseAdapter

object FetchMarketConversationsQuery_ResponseAdapter {
  // region Root Adapters
  /**
   * Maps JSON responses to instances of the generated model [Data][FetchMarketConversationsQuery.Data].
   */
  object Data : Adapter<FetchMarketConversationsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
        "conversations"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMarketConversationsQuery.Data {
      var _conversations : List<FetchMarketConversationsQuery.Conversation>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) keeps each element in memory; without that buffering, the rewind in
          // Conversation.fromJson would have nothing to go back to.
          0 -> _conversations = Conversation.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return FetchMarketConversationsQuery.Data(
        conversations = _conversations
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMarketConversationsQuery.Data) {
      writer.name("conversations")
      Conversation.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.conversations)
    }
  }
  // endregion

  // region DataImpl Adapters
  object Conversation : Adapter<FetchMarketConversationsQuery.Conversation> {
    /**
     * Index 0 is the only branch below, so any other name ends the scan and the fragment adapter
     * reads that name and the rest.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchMarketConversationsQuery.Conversation {
      var _typename : String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Moves the reader back to the start of this conversation object, so the fragment adapter
      // reads all of its fields from the beginning.
      reader.rewind()
      val _conversationFields = ConversationFieldsImpl_ResponseAdapter.ConversationFields.fromJson(reader, customScalarAdapters)
      // A missing __typename throws through missingField, even though the fragment fields were
      // already parsed at that point.
      return FetchMarketConversationsQuery.Conversation(
        __typename = _typename ?: missingField(reader, "__typename"),
        conversationFields = _conversationFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchMarketConversationsQuery.Conversation) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment adapter adds its fields to the object that is still open, so
      // conversationFields appear beside __typename and not as a nested object.
      ConversationFieldsImpl_ResponseAdapter.ConversationFields.toJson(writer, customScalarAdapters, value.conversationFields)
    }
  }
  // endregion
}
