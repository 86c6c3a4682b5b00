/*
 * Turns a flow of message maps into a flow of their values by collecting the source flow through
 * ValuesMapCollector whenever this flow is collected.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.twilio.conversations.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ValuesMapFlow(private val flow: Flow<Map<String, Message>>) : Flow<Collection<Message>> {
    override suspend fun collect(collector: FlowCollector<Collection<Message>>) {
        flow.collect(ValuesMapCollector(collector))
    }
}
