/*
 * Holds a serializable copy of a GraphQL ConversationFields fragment: its UUID id, external
 * conversation id and name. The factory returns null for null input. Otherwise it parses the id
 * with UUID.fromString, which throws on a malformed string.
 */
package com.tornera.bellhopsredux.state.conversations.models

import com.apollographql.apollo.tornera.fragment.ConversationFields
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

class Conversation : Serializable {

    companion object Factory {
        private val serialVersionUID = 1L

        fun createFromFields(conversationFields: ConversationFields?) : Conversation? {
            conversationFields?.let { fields ->
                val conversation = Conversation()
                fields.id.let { conversation.id = UUID.fromString(it) }
                fields.twilio_conversation_id.let { conversation.twilioConversationId = it }
                fields.name.let { conversation.name = it }
                return conversation
            }
            return null
        }
    }

    /**
     * Only the factory sets this, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: UUID
    var twilioConversationId: String? = null
    var name: String? = null

    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
    }
}
