/*
 * Turns each emitted conversation into a display title by passing its friendlyName and the user to
 * repository.getConversationTitle, emitting one title downstream for every conversation received.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.state.user.models.User
import com.twilio.conversations.Conversation
import kotlinx.coroutines.flow.FlowCollector

internal class ConversationTitleCollector(
    private val downstream: FlowCollector<String>,
    private val repository: ConversationRepository,
    private val user: User,
) : FlowCollector<Conversation> {
    override suspend fun emit(value: Conversation) {
        val title = value.friendlyName
        downstream.emit(repository.getConversationTitle(title, user))
    }
}
