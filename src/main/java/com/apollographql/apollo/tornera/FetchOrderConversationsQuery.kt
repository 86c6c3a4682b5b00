/*
 * Describes the fetchOrderConversations GraphQL query, which asks for the conversations tied to a
 * list of order ids. The Apollo runtime reads id(), document() and name() to identify and send the
 * operation. It calls serializeVariables to write order_ids through the variables adapter, and
 * decodes the reply with adapter() into Data. Each Conversation keeps its __typename beside a
 * ConversationFields value that holds the fragment's id, name and twilio_conversation_id.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.FetchOrderConversationsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.FetchOrderConversationsQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.ConversationFields
import com.apollographql.apollo.tornera.selections.FetchOrderConversationsQuerySelections

/**
 * order_ids becomes the $order_ids variable, declared [String!]! in the document, so neither the
 * list nor any entry may be null; an empty list is still a valid value to send.
 */
data class FetchOrderConversationsQuery(
  val order_ids: List<String>
) : Query<FetchOrderConversationsQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = FetchOrderConversationsQuery_ResponseAdapter.Data.obj()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = FetchOrderConversationsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  /**
   * rootField() describes the selection tree for this operation, starting from the schema's Query
   * type under the "data" key.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder("data", com.apollographql.apollo.tornera.type.Query.type)
          .selections(FetchOrderConversationsQuerySelections.__root).build()

  /**
   * conversations is nullable, so a null in the reply yields null here rather than an empty list,
   * and callers must tell the two apart.
   */
  data class Data(
    val conversations: List<Conversation>?
  ) : Query.Data

  data class Conversation(
    val __typename: String,
    val conversationFields: ConversationFields
  )

  companion object {
    const val OPERATION_ID: String =
        "364df1bb2d8398f53fe9e542426ec2bfd9d563224169422b10deb29d60016a92"

    const val OPERATION_NAME: String = "fetchOrderConversations"

    val OPERATION_DOCUMENT: String = buildString {
      append("query fetchOrderConversations(${'$'}order_ids: [String!]!) { conversations(order_id: ${'$'}order_ids) { __typename ...ConversationFields } }  fragment ConversationFields on Conversation { id name twilio_conversation_id }")
    }
  }
}
