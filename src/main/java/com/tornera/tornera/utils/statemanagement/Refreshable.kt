package com.tornera.tornera.utils.statemanagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/**
 * A base interface for all models that provide a flow of data that can periodically refresh.
 *
 * This is a common interface that will be used by any UI element to subscribe to data changes and
 * cause data fetching. It keeps earlier data across reloads.
 */
interface Refreshable<out T> {
    /** A flow of fetched data state. */
    val flow: StateFlow<RefreshLoadingState<T>>

    /** Reset the data in this flow and fetch new data. */
    fun refresh()

    /**
     * It returns data once and terminates. This method is suspendable until it returns a result.
     */
    suspend fun awaitRefresh(): T
}

/**
 * Defaults to viewModelScope with Lazily, so loading starts on first collection and the state
 * lives as long as the ViewModel.
 */
fun <T> ViewModel.refreshable(
    scope: CoroutineScope = viewModelScope,
    started: SharingStarted = SharingStarted.Lazily,
    initialValue: RefreshLoadingState<out T> = RefreshLoadingState.Initial.Loading,
    createFlow: () -> Flow<LoadingEvent<out T>>,
): Refreshable<T> = RefreshableImpl(scope, started, initialValue, createFlow)
