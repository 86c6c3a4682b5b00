/*
 * Emits the title for a conversation type. A specific conversation is observed through the
 * repository's conversation flow, producing a fresh title on each emission. Every other type
 * yields a single title built from its own getTitle.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment.ConversationType
import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment.ConversationType.SpecificConversation
import com.tornera.bellhopsredux.state.user.models.User
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

internal suspend fun FlowCollector<String>.emitConversationTitle(
    repository: ConversationRepository,
    conversationType: ConversationType,
    user: User,
) {
    val conversationTitleFlow =
        conversationType.takeIf { it is SpecificConversation }?.let {
            val conversationFlow = repository.getConversation((conversationType as SpecificConversation).conversationSid)
            flow<String> { conversationFlow.collect(ConversationTitleCollector(this, repository, user)) }
        }
            ?: flowOf(repository.getConversationTitle(conversationType.getTitle(), user))
    // Suspends until the chosen flow completes.
    emitAll(conversationTitleFlow)
}
