package com.tornera.bellhopsredux.networking

/**
 * Loading carries no data; a Result is either a Success with data or an Error wrapping a
 * TorneraError.
 */
sealed interface LoadingEvent<out T> {
    object Loading : LoadingEvent<Nothing>

    sealed interface Result<out T> : LoadingEvent<T>

    data class Success<T>(val data: T) : Result<T>

    @JvmInline
    value class Error(val exception: TorneraError) : Result<Nothing>
}
