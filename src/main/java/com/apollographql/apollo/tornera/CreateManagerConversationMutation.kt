/*
 * Describes the createManagerConversation mutation, which takes no variables. serializeVariables
 * writes nothing, document() supplies the text, and adapter() parses the reply into Data.
 * CreateManagerConversation keeps the ConversationFields. Equality and hashing depend only on the
 * class, so every instance stands for the same request.
 */
package com.apollographql.apollo.tornera

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.tornera.adapter.CreateManagerConversationMutation_ResponseAdapter
import com.apollographql.apollo.tornera.fragment.ConversationFields
import com.apollographql.apollo.tornera.selections.CreateManagerConversationMutationSelections

/**
 * Opens (or returns) the conversation with the market manager.
 */
class CreateManagerConversationMutation : Mutation<CreateManagerConversationMutation.Data> {
  /**
   * The operation has no variables, so any two instances are equal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * All instances share one hash, which matches equals.
   */
  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Nothing is written because the operation declares no variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override fun adapter(): Adapter<Data> = CreateManagerConversationMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.apollographql.apollo.tornera.type.Mutation.type
  )
    .selections(CreateManagerConversationMutationSelections.__root)
    .build()

  /**
   * createManagerConversation is nullable, so callers must handle a reply with no conversation.
   */
  data class Data(
    val createManagerConversation: CreateManagerConversation?
  ) : Mutation.Data

  /**
   * __typename sits beside the ConversationFields spread, whose fields live in conversationFields.
   */
  data class CreateManagerConversation(
    val __typename: String,
    val conversationFields: ConversationFields
  )

  companion object {
    /**
     * SHA-256 of OPERATION_DOCUMENT; change both together.
     */
    const val OPERATION_ID: String =
        "0efb2026bc3a61376cb12e2c1d7e78582f95fccadc108313dc64728c2e579fb1"

    /**
     * ConversationFields selects id, name and a snake_case conversation id field, each spelled
     * exactly as the schema names it. The fragment is appended so that the spread resolves.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation createManagerConversation { createManagerConversation { __typename ...ConversationFields } }  fragment ConversationFields on Conversation { id name twilio_conversation_id }"

    /**
     * Must equal the name after mutation in OPERATION_DOCUMENT.
     */
    const val OPERATION_NAME: String = "createManagerConversation"
  }
}
