/*
 * Wraps a flow of Unit loading events so that collecting it routes each event through
 * LoadingEventMapCollector. That collector swaps any Success payload for the conversation held in
 * conversationState.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.networking.LoadingEvent
import com.twilio.conversations.Conversation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingEventMapFlow(private val flow: Flow<LoadingEvent<Unit>>, private val conversationState: LoadingEvent<*>) : Flow<LoadingEvent<Conversation>> {
    override suspend fun collect(collector: FlowCollector<LoadingEvent<Conversation>>) {
        flow.collect(LoadingEventMapCollector(collector, conversationState))
    }
}
