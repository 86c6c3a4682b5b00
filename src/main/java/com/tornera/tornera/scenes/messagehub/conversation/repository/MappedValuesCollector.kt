/*
 * Adapts a downstream collector so each emitted map is forwarded as just its values.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Message

import kotlinx.coroutines.flow.FlowCollector

class MappedValuesCollector<T>(
    private val collector: FlowCollector<Collection<Message>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Any value that is not a Map throws ClassCastException here.
        val mapValue = value as Map<*, Message>
        collector.emit(mapValue.values)
    }
}
