package com.tornera.tornera.utils.statemanagement

import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SubmittableImpl<P, T>(
    params: Flow<P>,
    private val scope: CoroutineScope,
    started: SharingStarted,
    autoSubmit: Boolean,
    initialValue: SubmitLoadingState<T>,
    createSubmitEvents: (P) -> Flow<LoadingEvent<T>>,
    retainLoadingValue: Boolean = false,
) : Submittable<T> {

    // Replays the last trigger; with autoSubmit one is pending, so the first collector submits.
    private val submitTrigger = MutableSharedFlow<Unit>(replay = 1).also { trigger ->
        if (autoSubmit) trigger.tryEmit(Unit)
    }

    // Each settled result as it comes, also one equal to the state before it, which flow drops.
    private val results = MutableSharedFlow<SubmitLoadingState<T>>()

    /**
     * Nothing is submitted before the first trigger. After it, each trigger and each new params
     * value submits again, and the newest submission cancels the one still running. With
     * retainLoadingValue a new Loading keeps showing the last Success.
     */
    override val flow: StateFlow<SubmitLoadingState<T>> = combine(params, submitTrigger) { param, _ ->
        param
    }.flatMapLatest { param ->
        createSubmitEvents(param).map { event ->
            when (event) {
                is LoadingEvent.Loading -> SubmitLoadingState.Loading
                is LoadingEvent.Success -> SubmitLoadingState.Success(event.data)
                is LoadingEvent.Error -> SubmitLoadingState.Error(event.error)
            }
        }
    }.onEach { state ->
        if (state !is SubmitLoadingState.Loading) results.emit(state)
    }.scan(initialValue) { previous, state ->
        if (retainLoadingValue && state is SubmitLoadingState.Loading && previous is SubmitLoadingState.Success) {
            previous
        } else {
            state
        }
    }.flowOn(Dispatchers.IO).stateIn(
        scope = scope,
        started = started,
        initialValue = initialValue,
    )

    /**
     * Fire-and-forget; the emit runs in scope, so it is dropped once scope is cancelled.
     */
    override fun submit() {
        scope.launch {
            submitTrigger.emit(Unit)
        }
    }

    override suspend fun awaitSubmission(): T = coroutineScope {
        // Keeps flow shared while waiting, so a flow not started yet runs this submission.
        val sharing = launch { flow.collect() }
        // Subscribed before the trigger, so a result from before this submission is not taken.
        val state = results.onSubscription { submitTrigger.emit(Unit) }.first()
        sharing.cancel()
        when (state) {
            is SubmitLoadingState.Success -> state.data
            is SubmitLoadingState.Error -> throw state.value
            else -> error("Impossible state: $state")
        }
    }
}
