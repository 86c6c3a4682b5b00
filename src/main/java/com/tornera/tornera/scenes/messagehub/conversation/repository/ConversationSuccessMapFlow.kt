/*
 * Presents a flow of conversations as a flow of successful loading events. Collecting it collects
 * the source flow through ConversationSuccessMapCollector, so each conversation arrives wrapped in
 * LoadingEvent.Success.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.networking.LoadingEvent
import com.twilio.conversations.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationSuccessMapFlow(private val flow: Flow<Conversation>) : Flow<LoadingEvent.Success<Conversation>> {
    override suspend fun collect(collector: FlowCollector<LoadingEvent.Success<Conversation>>) {
        flow.collect(ConversationSuccessMapCollector(collector))
    }
}
