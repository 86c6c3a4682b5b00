package com.tornera.kmp.domain.model

/**
 * * A sealed interface representing the different states of a loading event.
 * * [LoadingEvent.Loading], [LoadingEvent.Success], [LoadingEvent.Error]
 * * loading - no params
 * * success - [data]~[T data]
 * * error - [exception][TorneraError]
 *
 * @param T the data type to be sent per Success
 *
 */
sealed interface LoadingEvent<out T> {

    /**
     * Result excludes Loading, so a finished outcome is either Success or Error.
     */
    sealed interface Result<T> : LoadingEvent<T>

    data class Success<T>(val data: T) : LoadingEvent.Result<T>

    /**
     * Wraps the error without an extra allocation where the compiler can inline it.
     */
    @JvmInline
    value class Error(val exception: TorneraError) : LoadingEvent.Result<Nothing>

    data object Loading : LoadingEvent<Nothing>

}
