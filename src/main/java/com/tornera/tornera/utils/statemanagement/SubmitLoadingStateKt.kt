/*
 * Small readers over SubmitLoadingState that test for or cast to one case and give false or null
 * for every other state, so callers need no when.
 */
package com.tornera.tornera.utils.statemanagement

import com.tornera.bellhopsredux.networking.TorneraError

/**
 * True only while a submission is running; Idle is not loading.
 */
fun SubmitLoadingState<*>.isLoading(): Boolean = this is SubmitLoadingState.Loading

/**
 * The data of a Success, or null for every other state.
 */
fun <T> dataOrNull(state: SubmitLoadingState<T>): T? = (state as? SubmitLoadingState.Success)?.data

/**
 * True for any Error, whatever its error type; torneraErrorOrNull narrows to TorneraError.
 */
fun hasError(state: SubmitLoadingState<*>): Boolean = state is SubmitLoadingState.Error

/**
 * The error of an Error state when it is a TorneraError; null for other states and other errors.
 */
fun torneraErrorOrNull(state: SubmitLoadingState<*>): TorneraError? =
    (state as? SubmitLoadingState.Error)?.value as? TorneraError
