/*
 * Adapts a collector of successful conversation events to accept raw values: it casts each value
 * to Conversation and emits it wrapped in LoadingEvent.Success.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.networking.LoadingEvent
import com.twilio.conversations.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationSuccessMapCollector<T>(val collector: FlowCollector<LoadingEvent.Success<Conversation>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(LoadingEvent.Success(value as Conversation))
    }
}
