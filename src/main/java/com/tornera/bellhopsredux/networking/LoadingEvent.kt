package com.tornera.bellhopsredux.networking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Loading carries no data; a Result is either a Success with data or an Error wrapping a
 * TorneraError.
 */
sealed interface LoadingEvent<out T> {
    object Loading : LoadingEvent<Nothing>

    sealed interface Result<out T> : LoadingEvent<T>

    data class Success<T>(val data: T) : Result<T>

    @JvmInline
    value class Error(val error: TorneraError) : Result<Nothing>
}

/*
 * Transformation operators for Flow<LoadingEvent<T>>.
 * Use these to chain operations on async data flows with proper error/loading propagation.
 */

/**
 * Transform the success value of a LoadingEvent, preserving error/loading states.
 *
 * @param transform Function to transform the success data
 * @return A new LoadingEvent with transformed data, or the original error/loading state
 */
fun <T, R> LoadingEvent<T>.map(transform: (T) -> R): LoadingEvent<R> = when (this) {
    is LoadingEvent.Success -> LoadingEvent.Success(transform(data))
    is LoadingEvent.Error -> this
    is LoadingEvent.Loading -> this
}

/**
 * Execute an action when a Success event is emitted, without transforming the value.
 *
 * Example:
 * ```
 * flow { uploadPhoto() }
 *     .doIfSuccess { Log.d("Upload", "Success!") }
 *     .mapSuccess(PhotoResponse::toDomain)
 * ```
 *
 * @param action Function to execute on successful values
 * @return The original Flow unchanged
 */
fun <T> Flow<LoadingEvent<T>>.doIfSuccess(action: (T) -> Unit): Flow<LoadingEvent<T>> =
    onEach { event ->
        if (event is LoadingEvent.Success) {
            // Runs inside onEach, so it runs on the collector's coroutine, and an exception thrown
            // here ends the flow rather than becoming an Error event.
            action(event.data)
        }
    }

/**
 * Chain a LoadingEvent into a Flow of LoadingEvents, propagating errors through the pipeline.
 *
 * Like flatMap, but specifically for LoadingEvent states.
 *
 * @param transform Function that returns a Flow<LoadingEvent<R>>
 * @return A Flow<LoadingEvent<R>> with proper error/loading propagation
 */
fun <T, R> LoadingEvent<T>.chain(transform: (T) -> Flow<LoadingEvent<R>>): Flow<LoadingEvent<R>> =
    when (this) {
        is LoadingEvent.Success -> transform(data)
        is LoadingEvent.Error -> flowOf(LoadingEvent.Error(error))
        is LoadingEvent.Loading -> flowOf(LoadingEvent.Loading)
    }

/**
 * Combine two flows of LoadingEvents, waiting for both to succeed.
 *
 * Errors from either flow are propagated immediately.
 * Loading from either flow results in loading state.
 * Success only when both flows emit successfully.
 *
 * Example:
 * ```
 * val uploadFlow: Flow<LoadingEvent<PhotoResponse>> = ...
 * val metadataFlow: Flow<LoadingEvent<String>> = ...
 *
 * combineLoadingFlows(uploadFlow, metadataFlow) { photo, metadata ->
 *     photo.copy(metadata = metadata)
 * }
 * ```
 *
 * @param flow1 The first flow
 * @param flow2 The second flow
 * @param transform Function to combine the success values
 * @return A Flow<LoadingEvent<R>> with the combined result
 */
fun <T1, T2, R> combineLoadingFlows(
    flow1: Flow<LoadingEvent<T1>>,
    flow2: Flow<LoadingEvent<T2>>,
    transform: (T1, T2) -> R
): Flow<LoadingEvent<R>> =
    combine(flow1, flow2) { event1, event2 ->
        when {
            // If either flow has an error, propagate it
            event1 is LoadingEvent.Error -> LoadingEvent.Error(event1.error)
            // Checked only after event1, so when both are Error the first flow's error wins.
            event2 is LoadingEvent.Error -> LoadingEvent.Error(event2.error)

            // If either flow is loading, wait
            event1 is LoadingEvent.Loading -> LoadingEvent.Loading
            // Loading is checked after both Error branches, so an Error paired with Loading yields
            // Error, not Loading.
            event2 is LoadingEvent.Loading -> LoadingEvent.Loading

            // Both succeeded - combine the values
            event1 is LoadingEvent.Success && event2 is LoadingEvent.Success -> {
                // combine re-runs this for every new emission from either flow, so transform runs
                // again each time either side emits a new Success.
                LoadingEvent.Success(transform(event1.data, event2.data))
            }

            // Fallback (shouldn't reach here)
            else -> LoadingEvent.Loading
        }
    }

/**
 * Combine three flows of LoadingEvents, waiting for all to succeed.
 */
fun <T1, T2, T3, R> combineLoadingFlows(
    flow1: Flow<LoadingEvent<T1>>,
    flow2: Flow<LoadingEvent<T2>>,
    flow3: Flow<LoadingEvent<T3>>,
    transform: (T1, T2, T3) -> R
): Flow<LoadingEvent<R>> =
    combine(flow1, flow2, flow3) { event1, event2, event3 ->
        when {
            // If any flow has an error, propagate it
            event1 is LoadingEvent.Error -> LoadingEvent.Error(event1.error)
            // Errors are checked in flow order; with several failing flows only the earliest one's
            // error is reported.
            event2 is LoadingEvent.Error -> LoadingEvent.Error(event2.error)
            event3 is LoadingEvent.Error -> LoadingEvent.Error(event3.error)

            // If any flow is loading, wait
            event1 is LoadingEvent.Loading -> LoadingEvent.Loading
            // Any Loading is reported only when no flow has an Error.
            event2 is LoadingEvent.Loading -> LoadingEvent.Loading
            event3 is LoadingEvent.Loading -> LoadingEvent.Loading

            // All succeeded - combine the values
            event1 is LoadingEvent.Success &&
                event2 is LoadingEvent.Success &&
                event3 is LoadingEvent.Success -> {
                // Runs again whenever any of the three flows emits while all latest values are
                // Success.
                LoadingEvent.Success(transform(event1.data, event2.data, event3.data))
            }

            // Fallback
            else -> LoadingEvent.Loading
        }
    }

/**
 * Combine two LoadingEvents directly (not flows), propagating errors and loading.
 *
 * Example:
 * ```
 * val photoResult: LoadingEvent<PhotoResponse> = ...
 * val userResult: LoadingEvent<User> = ...
 *
 * combineLoadingEvents(photoResult, userResult) { photo, user ->
 *     photo.copy(ownerName = user.name)
 * }
 * ```
 *
 * @param first The first LoadingEvent
 * @param second The second LoadingEvent
 * @param transform Function to combine the success values
 * @return LoadingEvent<R> with the combined result
 */
fun <T1, T2, R> combineLoadingEvents(
    first: LoadingEvent<T1>,
    second: LoadingEvent<T2>,
    transform: (T1, T2) -> R
): LoadingEvent<R> = when {
    // If either has an error, propagate it
    first is LoadingEvent.Error -> LoadingEvent.Error(first.error)
    // With both events Error, only first's error is returned.
    second is LoadingEvent.Error -> LoadingEvent.Error(second.error)

    // If either is loading, wait
    first is LoadingEvent.Loading -> LoadingEvent.Loading
    // Error in either argument takes priority over Loading in the other.
    second is LoadingEvent.Loading -> LoadingEvent.Loading

    // Both succeeded - combine values
    first is LoadingEvent.Success && second is LoadingEvent.Success -> {
        LoadingEvent.Success(transform(first.data, second.data))
    }

    // Fallback
    else -> LoadingEvent.Loading
}

/**
 * Combine three LoadingEvents directly, propagating errors and loading.
 *
 * @param first The first LoadingEvent
 * @param second The second LoadingEvent
 * @param third The third LoadingEvent
 * @param transform Function to combine the success values
 * @return LoadingEvent<R> with the combined result
 */
fun <T1, T2, T3, R> combineLoadingEvents(
    first: LoadingEvent<T1>,
    second: LoadingEvent<T2>,
    third: LoadingEvent<T3>,
    transform: (T1, T2, T3) -> R
): LoadingEvent<R> = when {
    // If any has an error, propagate it
    first is LoadingEvent.Error -> LoadingEvent.Error(first.error)
    // Argument order decides which error is kept when several are Error.
    second is LoadingEvent.Error -> LoadingEvent.Error(second.error)
    third is LoadingEvent.Error -> LoadingEvent.Error(third.error)

    // If any is loading, wait
    first is LoadingEvent.Loading -> LoadingEvent.Loading
    // Loading is reached only if none of the three is an Error.
    second is LoadingEvent.Loading -> LoadingEvent.Loading
    third is LoadingEvent.Loading -> LoadingEvent.Loading

    // All succeeded - combine values
    first is LoadingEvent.Success &&
        second is LoadingEvent.Success &&
        third is LoadingEvent.Success -> {
        LoadingEvent.Success(transform(first.data, second.data, third.data))
    }

    // Fallback
    else -> LoadingEvent.Loading
}

/**
 * Runs [block] with the first value before emitting it; every value is passed through.
 */
fun <T> Flow<T>.onFirst(block: suspend (T) -> Unit): Flow<T> = flow {
    // Each collection of the returned flow re-collects upstream from index 0, so block runs once
    // per collector, before the first value reaches downstream.
    collectIndexed { index, value ->
        if (index == 0) {
            // block finishes before the first value is emitted downstream.
            block(value)
        }
        emit(value)
    }
}

/**
 * Runs [block] once, for the first Success event; every event is passed through.
 */
fun <T> Flow<LoadingEvent<T>>.onFirstSuccess(block: suspend (T) -> Unit): Flow<LoadingEvent<T>> {
    // This flag lives outside the flow builder, so it is shared by every collection of the
    // returned flow: once any collector has seen a Success, block never runs again, even for a
    // later fresh collection.
    var executed = false

    return onEach { event ->
        if (!executed && event is LoadingEvent.Success) {
            // Set before calling block so a block that throws or suspends still counts as
            // executed.
            executed = true
            // block suspends the upstream emission, so the first Success waits for block to finish
            // before it moves on.
            block(event.data)
        }
    }
}

/**
 * Transform the success value of a Flow<LoadingEvent<T>>, preserving error/loading states.
 */
fun <T, R> Flow<LoadingEvent<T>>.mapSuccess(
    transform: (T) -> R
): Flow<LoadingEvent<R>> =
    map { it.map(transform) }

/**
 * Only Error events are rewritten; transform gets the existing error and must return a
 * TorneraError, while Success and Loading pass through unchanged.
 */
fun <T, R : TorneraError> Flow<LoadingEvent<T>>.mapError(
    transform: (Throwable) -> R
): Flow<LoadingEvent<T>> =
    map { event ->
        when (event) {
            is LoadingEvent.Error -> LoadingEvent.Error(transform(event.error))
            is LoadingEvent.Success -> event
            is LoadingEvent.Loading -> event
        }
    }

/**
 * Switches to the flow produced for each new Success, cancelling the previous one;
 * Error and Loading events are re-emitted as they are.
 */
fun <T, R> Flow<LoadingEvent<T>>.chain(
    transform: (T) -> Flow<LoadingEvent<R>>
): Flow<LoadingEvent<R>> =
    flatMapLatest { event ->
        when (event) {
            is LoadingEvent.Success -> transform(event.data)
            is LoadingEvent.Error -> flowOf(LoadingEvent.Error(event.error))
            is LoadingEvent.Loading -> flowOf(LoadingEvent.Loading)
        }
    }

/**
 * Combine a list of Flow<LoadingEvent> into a single Flow, waiting for all to succeed.
 *
 * Useful when you have multiple async operations running in parallel.
 *
 * Example:
 * ```
 * val uploadFlows = photos.map { photo ->
 *     flow { uploadPhoto(photo) }
 * }
 *
 * combineLoadingFlows(uploadFlows) { successes ->
 *     successes.map { (it.data as PhotoResponse).toDomain() }
 * }
 * ```
 *
 * @param flows The flows to combine
 * @param transform Function to transform the list of Success events
 * @return Flow<LoadingEvent<R>> with the transformed Success events
 */
fun <R> combineLoadingFlows(
    flows: List<Flow<LoadingEvent<*>>>,
    transform: (List<LoadingEvent.Success<*>>) -> R
): Flow<LoadingEvent<R>> =
    combine(flows) { events ->
        when {
            // An Error anywhere wins over Loading, so one failed flow reports failure even while
            // others are still loading.
            events.any { it is LoadingEvent.Error } -> {
                // Only the first Error in list order is reported; errors from later flows are
                // dropped.
                val error = events.filterIsInstance<LoadingEvent.Error>().first()
                LoadingEvent.Error(error.error)
            }
            // Reached only when no Error is present; any Loading holds the whole result at
            // Loading.
            events.any { it is LoadingEvent.Loading } -> LoadingEvent.Loading
            else -> {
                // Here every event is a Success, so successes keeps the same order and size as
                // flows, and transform can index by position.
                val successes = events.filterIsInstance<LoadingEvent.Success<*>>()
                LoadingEvent.Success(transform(successes))
            }
        }
    }

/**
 * Same precedence as the list-of-flows version: first Error in argument order, then Loading, then
 * Success of all. With zero events, neither any() matches and transform gets an empty list.
 */
fun <R> combineLoadingEvents(
    vararg events: LoadingEvent<*>,
    transform: (List<LoadingEvent.Success<*>>) -> R
): LoadingEvent<R> {
    return when {
        // If any event is an Error, return the first error
        events.any { it is LoadingEvent.Error } -> {
            // Only the earliest Error in argument order is kept, e.g. (Loading, Error a, Error b)
            // yields Error a.
            val error = events.filterIsInstance<LoadingEvent.Error>().first()
            LoadingEvent.Error(error.error)
        }

        // If any event is Loading, return Loading
        events.any { it is LoadingEvent.Loading } -> {
            LoadingEvent.Loading
        }

        // All events are Success, combine them
        else -> {
            // Every event is a Success at this point, so the list lines up one-to-one with the
            // vararg order.
            val successes = events.filterIsInstance<LoadingEvent.Success<*>>()
            LoadingEvent.Success(transform(successes))
        }
    }
}
