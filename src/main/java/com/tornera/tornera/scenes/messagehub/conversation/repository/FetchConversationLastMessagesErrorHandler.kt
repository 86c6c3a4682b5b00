package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps any throwable as a TorneraError so collectors see one error type; a null message becomes
 * an empty response message.
 */
internal suspend fun FlowCollector<LoadingEvent<Unit>>.emitFetchConversationLastMessagesError(e: Throwable) {
    val exception =
        when (e) {
            is TorneraError -> e
            else -> TorneraError(TorneraError.Type.unknown).apply { responseMessage = e.message ?: "" }
        }
    emit(LoadingEvent.Error(exception))
}
