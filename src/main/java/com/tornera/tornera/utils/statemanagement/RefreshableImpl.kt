/*
 * Exposes a reloadable data source as a StateFlow. Each signal on the trigger restarts the source
 * flow through flatMapLatest, which cancels any load still running. The resulting loading events
 * are turned into RefreshLoadingState values on the IO dispatcher. refresh sends a signal without
 * waiting, while awaitRefresh sends one and suspends until a state is no longer loading, then
 * returns the data or throws the error.
 */
package com.tornera.tornera.utils.statemanagement

import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class RefreshableImpl<out T>(
    private val scope: CoroutineScope,
    started: SharingStarted,
    initialValue: RefreshLoadingState<out T>,
    createFlow: () -> Flow<LoadingEvent<out T>>,
) : Refreshable<T> {

    // Replays one pending trigger so the first collector starts loading right away.
    private val refreshTrigger = MutableSharedFlow<Unit>(replay = 1).also { trigger ->
        trigger.tryEmit(Unit)
    }

    /**
     * The StateFlow holds initialValue until the started policy subscribes upstream; the replayed
     * trigger then starts the first load.
     */
    override val flow: StateFlow<RefreshLoadingState<T>> = refreshTrigger.flatMapLatest {
        createFlow()
    }.aggregateEventsToRefreshLoadingState().flowOn(Dispatchers.IO).stateIn(
        scope = scope,
        started = started,
        initialValue = initialValue,
    )

    override fun refresh() {
        scope.launch {
            refreshTrigger.emit(Unit)
        }
    }

    override suspend fun awaitRefresh(): T {
        refreshTrigger.emit(Unit)
        // Initial.Loading and any Data that is still loading never match, so the when below cannot
        // reach its Loading branch.
        val data = flow.first { loadingState ->
            when (loadingState) {
                is RefreshLoadingState.Initial.Error -> true
                RefreshLoadingState.Initial.Loading -> false
                is RefreshLoadingState.Data -> !loadingState.isLoading
            }
        }
        when (data) {
            is RefreshLoadingState.Data -> {
                // A settled Data state that carries an error throws it instead of returning data.
                data.error?.let { throw it }
                return data.data
            }
            is RefreshLoadingState.Initial.Error -> throw data.error
            RefreshLoadingState.Initial.Loading -> error("Impossible state: $data")
        }
    }
}
