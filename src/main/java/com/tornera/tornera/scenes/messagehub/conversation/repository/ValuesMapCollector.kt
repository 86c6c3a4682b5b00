/*
 * Forwards each emitted value to the downstream collector as only its values, after casting it to
 * a Map from String to Message.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Message
import kotlinx.coroutines.flow.FlowCollector

internal class ValuesMapCollector<T>(
    val collector: FlowCollector<Collection<Message>>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as Map<String, Message>).values)
    }
}
