/*
 * Exposes one conversation as a flow by collecting the source list flow through
 * ConversationByIdCollector, so every list emission produces exactly one downstream emission.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationByIdFlow(
    private val source: Flow<List<Conversation>>,
    private val conversationId: String,
) : Flow<Conversation?> {
    override suspend fun collect(collector: FlowCollector<Conversation?>) {
        source.collect(ConversationByIdCollector(collector, conversationId))
    }
}
