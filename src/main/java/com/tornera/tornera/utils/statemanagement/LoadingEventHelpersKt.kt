package com.tornera.tornera.utils.statemanagement

import com.tornera.tornera.utils.toKmpTorneraError
import com.tornera.bellhopsredux.networking.TorneraError as ReduxTorneraError
import com.tornera.kmp.domain.model.TorneraError as KmpTorneraError
import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits Loading first, then exactly one Success or Error; any Exception from the block becomes an
 * Error rather than ending the flow.
 */
fun <T> safeCall(block: suspend () -> T): Flow<LoadingEvent<T>> = flow {
    emit(LoadingEvent.Loading)
    val event: LoadingEvent<T> = try {
        LoadingEvent.Success(data = block())
    } catch (cause: Exception) {
        LoadingEvent.Error(
            error =
                when (cause) {
                    is KmpTorneraError -> cause
                    is ReduxTorneraError -> cause.toKmpTorneraError()
                    else -> KmpTorneraError(KmpTorneraError.Type.unknown)
                }
        )
    }
    emit(event)
}

/**
 * Combines one result flow per item into a single result: the first Error, else Loading while any
 * is loading, else Success once all have succeeded.
 */
fun List<Flow<com.tornera.bellhopsredux.networking.LoadingEvent<*>>>.combineLoadingFlows():
    Flow<com.tornera.bellhopsredux.networking.LoadingEvent<Unit>> =
    com.tornera.bellhopsredux.networking.combineLoadingFlows(this) { }
