package com.tornera.tornera.utils.statemanagement

import com.tornera.kmp.domain.model.TorneraError

/**
 * [RefreshLoadingState] is often used when the source data flow *may emit a loading event at any
 * time and repeated, and we care about the loading state*
 */
sealed interface RefreshLoadingState<out T> {
    /**
     * States before any data has arrived; once Data is reached the state never returns to Initial.
     */
    sealed interface Initial : RefreshLoadingState<Nothing> {
        data object Loading : Initial

        @JvmInline value class Error(val error: TorneraError) : Initial
    }

    /**
     * error and isLoading describe only the latest event, while data holds the last successful
     * value.
     */
    data class Data<T>(
        val data: T,
        val error: TorneraError?,
        val isLoading: Boolean
    ) : RefreshLoadingState<T>
}
