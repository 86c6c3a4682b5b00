/*
 * States of a submit operation: idle, in progress, succeeded with its data, or failed with a
 * Throwable.
 */
package com.tornera.tornera.utils.statemanagement

sealed interface SubmitLoadingState<out T> {
    data object Idle : SubmitLoadingState<Nothing>
    data object Loading : SubmitLoadingState<Nothing>
    data class Success<T>(val data: T) : SubmitLoadingState<T>
    @JvmInline value class Error(val value: Throwable) : SubmitLoadingState<Nothing>
}
