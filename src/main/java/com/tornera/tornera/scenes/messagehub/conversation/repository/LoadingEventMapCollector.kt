/*
 * Maps a stream of Unit loading events onto conversation loading events, using a conversation
 * state fixed at construction.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.networking.LoadingEvent
import com.twilio.conversations.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingEventMapCollector<T>(
    private val collector: FlowCollector<LoadingEvent<Conversation>>,
    private val conversationState: LoadingEvent<*>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            when (val event = value as LoadingEvent<Unit>) {
                LoadingEvent.Loading -> LoadingEvent.Loading
                is LoadingEvent.Error -> event
                is LoadingEvent.Success -> {
                    LoadingEvent.Success((conversationState as LoadingEvent.Success<Conversation>).data)
                }
            }
        )
    }
}
