/*
 * Resolves the conversation id for a conversation type and reports it as loading events, Loading
 * first and then Success with the id. The three market types are resolved by
 * getMarketConversationId with the type itself, the manager type goes through
 * getOrCreateMarketManagerConversationId, a job is looked up by its reservation code, and a
 * specific conversation already carries its sid.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.tornera.scenes.messagehub.conversation.ConversationFragment
import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<LoadingEvent<String>>.emitConversationId(
    repository: ConversationRepository,
    conversationType: ConversationFragment.ConversationType,
) {
    // Emitted before any repository call, so the collector can show progress while the id is being
    // resolved.
    emit(LoadingEvent.Loading)
    val conversationId =
        when (conversationType) {
            ConversationFragment.ConversationType.MarketCaptains ->
                repository.getMarketConversationId(
                    conversationType,
                )

            ConversationFragment.ConversationType.MarketManager ->
                repository.getOrCreateMarketManagerConversationId()

            is ConversationFragment.ConversationType.Job ->
                repository.getJobConversationId(
                    conversationType.reservationCode,
                )

            ConversationFragment.ConversationType.MarketAll ->
                repository.getMarketConversationId(
                    conversationType,
                )

            ConversationFragment.ConversationType.MarketDrivers ->
                repository.getMarketConversationId(
                    conversationType,
                )

            is ConversationFragment.ConversationType.SpecificConversation ->
                conversationType.conversationSid
        }
    // Reached only if the lookup returned; an exception from the repository propagates out of this
    // function instead.
    emit(LoadingEvent.Success(conversationId))
}
