/*
 * Describes a GraphQL query that fetches conversations matching a list of names.
 * serializeVariables passes that list to the variables adapter, and adapter() parses the reply
 * into Data. Each conversation arrives as its __typename plus a ConversationFields fragment that
 * holds id, name and twilio_conversation_id. rootField() roots the selection tree at the schema's
 * Query type, and id(), name() and document() mirror the companion constants.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.FetchMarketConversationsQuery_ResponseAdapter
import com.apollographql.apollo.tornera.adapter.FetchMarketConversationsQuery_VariablesAdapter
import com.apollographql.apollo.tornera.fragment.ConversationFields
import com.apollographql.apollo.tornera.selections.FetchMarketConversationsQuerySelections

/**
 * name is sent as a [String!]! variable, matching the non-null Kotlin List<String>, so neither the
 * list nor its entries may be null.
 */
data class FetchMarketConversationsQuery(val name: List<String>) : Query<FetchMarketConversationsQuery.Data> {
  /**
   * Must stay identical to OPERATION_ID below.
   */
  override fun id(): String = "e751357d8d024d4f302712ea9a97a0f774ed61e61c62090be4ec89f8acaec405"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "fetchMarketConversations"

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    FetchMarketConversationsQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun adapter(): Adapter<Data> = FetchMarketConversationsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = com.apollographql.apollo.tornera.type.Query.type
    ).selections(FetchMarketConversationsQuerySelections.__root).build()
  }

  /**
   * conversations is nullable, so callers must tell a null field apart from an empty list.
   */
  data class Data(
    val conversations: List<Conversation>?
  ) : Query.Data

  data class Conversation(
    val __typename: String,
    val conversationFields: ConversationFields
  )

  companion object {
    const val OPERATION_ID: String = "e751357d8d024d4f302712ea9a97a0f774ed61e61c62090be4ec89f8acaec405"

    /**
     * Each ${'$'} becomes a literal dollar sign, so the variable appears to the server as $name.
     * The ConversationFields fragment is defined after the operation in the same string.
     */
    val OPERATION_DOCUMENT: String
      get() = """query fetchMarketConversations(${'$'}name: [String!]!) { conversations(name: ${'$'}name) { __typename ...ConversationFields } }  fragment ConversationFields on Conversation { id name twilio_conversation_id }"""

    const val OPERATION_NAME: String = "fetchMarketConversations"
  }
}
