/*
 * Callback passed to joinConversation that forwards each message it receives to the repository's
 * insertTwilioMessages.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Message

internal class RefreshConversationInsertMessage(val repository: ConversationRepository) : (Message) -> Unit {
    override fun invoke(message: Message) {
        repository.insertTwilioMessages(message)
    }
}
