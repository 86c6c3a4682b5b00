/*
 * Narrows each emitted list of conversations to the one whose sid equals conversationId,
 * forwarding it downstream, or null when no conversation in that list matches.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationByIdCollector(
    private val downstream: FlowCollector<Conversation?>,
    private val conversationId: String,
) : FlowCollector<List<Conversation>> {
    override suspend fun emit(value: List<Conversation>) {
        val conversation = value.find { it.sid == conversationId }
        downstream.emit(conversation)
    }
}
