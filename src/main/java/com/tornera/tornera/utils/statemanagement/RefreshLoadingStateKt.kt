/*
 * Folds a stream of loading events into refresh states. Until the first success, the state mirrors
 * only the latest Loading or Error. After that, a Data state keeps the last good value and tracks
 * reloads and errors.
 */
package com.tornera.tornera.utils.statemanagement

import com.tornera.kmp.domain.model.LoadingEvent
import kotlin.NoWhenBranchMatchedException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.runningFold

fun <T> Flow<LoadingEvent<out T>>.aggregateEventsToRefreshLoadingState():
    Flow<RefreshLoadingState<T>> {
    // runningFold emits its Loading seed before any event; drop(1) removes it, so each output
    // matches one upstream event.
    return runningFold<LoadingEvent<out T>, RefreshLoadingState<T>>(
            initial = RefreshLoadingState.Initial.Loading,
            operation = { state, loadingEvent -> state.plus(loadingEvent) }
        )
        .drop(1)
}

private operator fun <T> RefreshLoadingState<T>.plus(
    loadingEvent: LoadingEvent<out T>
): RefreshLoadingState<T> {
    return if (this is RefreshLoadingState.Initial) {
        when (loadingEvent) {
            is LoadingEvent.Error -> {
                RefreshLoadingState.Initial.Error(loadingEvent.error)
            }
            is LoadingEvent.Loading -> {
                RefreshLoadingState.Initial.Loading
            }
            is LoadingEvent.Success -> {
                // Intentional smart cast
                RefreshLoadingState.Data(
                    data = loadingEvent.data,
                    error = null,
                    isLoading = false
                )
            }
        }
    } else if (this is RefreshLoadingState.Data<T>) {
        // E.g. Data(x, null, false) then Loading gives Data(x, null, true), then Error e gives
        // Data(x, e, false), and a later Success y gives Data(y, null, false).
        this.copy(
            data =
                if (loadingEvent is LoadingEvent.Success<out T>) loadingEvent.data else this.data,
            error =
                if (loadingEvent is LoadingEvent.Error) loadingEvent.error
                else null,
            isLoading = loadingEvent is LoadingEvent.Loading
        )
    } else {
        throw NoWhenBranchMatchedException()
    }
}
