package com.tornera.tornera.scenes.messagehub.conversation.repository

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Same wrapping as the last-messages handler: non-TorneraError throwables become an unknown-type
 * error carrying their message or an empty string.
 */
internal suspend fun FlowCollector<LoadingEvent<String>>.emitConversationIdError(e: Throwable) {
    val exception =
        when (e) {
            is TorneraError -> e
            else -> TorneraError(TorneraError.Type.unknown).apply { responseMessage = e.message ?: "" }
        }
    emit(LoadingEvent.Error(exception))
}
