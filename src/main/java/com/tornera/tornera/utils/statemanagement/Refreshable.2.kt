package com.tornera.tornera.utils.statemanagement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow

/**
 * Exposes loading state that can be reloaded on demand while keeping earlier data across reloads.
 */
interface Refreshable<out T> {
    val flow: StateFlow<RefreshLoadingState<T>>

    fun refresh()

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
