/*
 * Wraps an untyped flow so collectors receive each emitted map's values as a message collection.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedValuesFlow(
    private val flow: Flow<Any>
) : Flow<Collection<Message>> {

    override suspend fun collect(collector: FlowCollector<Collection<Message>>) {
        // Each collect call collects the upstream flow again.
        flow.collect(MappedValuesCollector<Any>(collector))
    }
}
