/*
 * A sealed set of screen states. Data holds the rows to show, the conversation they belong to, and
 * whether older messages may still be requested.
 */
package com.tornera.tornera.scenes.messagehub.conversation.model

import com.twilio.conversations.Conversation

/**
 * What the conversation screen shows: loading, an error, or the conversation with its messages.
 */
sealed class ConversationState {
    object Loading : ConversationState()

    object Error : ConversationState()

    data class Data(
        val messages: List<MessageUiModel>,
        val conversation: Conversation,
        val isPaginationAllowed: Boolean
    ) : ConversationState()
}
