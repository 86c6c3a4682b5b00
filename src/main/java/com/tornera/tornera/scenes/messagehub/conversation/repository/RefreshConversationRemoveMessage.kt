/*
 * Callback passed to joinConversation that forwards each message it receives to the repository's
 * removeTwilioMessages.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Message

internal class RefreshConversationRemoveMessage(val repository: ConversationRepository) : (Message) -> Unit {
    override fun invoke(message: Message) {
        repository.removeTwilioMessages(message)
    }
}
