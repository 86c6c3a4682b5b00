/*
 * Maps one LoadingEvent to a flow of events: Loading and Error pass through unchanged. Success
 * treats its data as a conversation id and wraps each conversation from the repository in Success.
 * A non-String payload throws ClassCastException, and emitAll returns only when the repository
 * flow completes.
 */
package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class RefreshConversationFlatMap(private val repository: ConversationRepository) {

    suspend fun emitLatest(collector: FlowCollector<LoadingEvent<*>>, event: LoadingEvent<*>) {
        collector.emitAll(
            when (event) {
                is LoadingEvent.Loading -> flowOf(LoadingEvent.Loading)
                is LoadingEvent.Error -> flowOf(event)
                is LoadingEvent.Success -> repository.getConversation(event.data as String).map { conversation ->
                    LoadingEvent.Success(conversation)
                }
            }
        )
    }
}
