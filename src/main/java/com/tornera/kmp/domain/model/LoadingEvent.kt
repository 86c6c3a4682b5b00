package com.tornera.kmp.domain.model

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * * A sealed interface representing the different states of a loading event.
 * * [LoadingEvent.Loading], [LoadingEvent.Success], [LoadingEvent.Error]
 * * loading - no params
 * * success - [data]~[T data]
 * * error - [error][TorneraError]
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
    value class Error(val error: TorneraError) : LoadingEvent.Result<Nothing>

    data object Loading : LoadingEvent<Nothing>

}


inline fun <T, R> LoadingEvent<T>.map(transform: (T) -> R): LoadingEvent<R> =
    when (this) {
        is LoadingEvent.Loading -> this
        is LoadingEvent.Error -> this
        is LoadingEvent.Success -> LoadingEvent.Success(transform(data))
    }

fun <T> Flow<LoadingEvent<T>>.doIfSuccess(action: (T) -> Unit): Flow<LoadingEvent<T>> =
    onEach { loadingEvent ->
        if (loadingEvent is LoadingEvent.Success) {
            // onEach passes every event through, including Success, after the action runs.
            action(loadingEvent.data)
        }
    }

fun <T> Flow<LoadingEvent<T>>.doIfError(action: (TorneraError) -> Unit): Flow<LoadingEvent<T>> =
    onEach { loadingEvent ->
        if (loadingEvent is LoadingEvent.Error) {
            action(loadingEvent.error)
        }
    }

fun <T, R> LoadingEvent<T>.chain(transform: (T) -> Flow<LoadingEvent<R>>): Flow<LoadingEvent<R>> =
    when (this) {
        is LoadingEvent.Loading -> flowOf(this)
        is LoadingEvent.Error -> flowOf(this)
        is LoadingEvent.Success -> transform(data)
    }

/**
 * Combines two flows of [LoadingEvent] and applies a transform function when both are Success.
 * 
 * The resulting flow emits:
 * - Error if either input is Error
 * - otherwise Loading if either input is Loading
 * - Success(transform(a, b)) if both are Success
 */
inline fun <T1, T2, R> combineLoadingFlows(
    flow1: Flow<LoadingEvent<T1>>,
    flow2: Flow<LoadingEvent<T2>>,
    crossinline transform: (T1, T2) -> R
): Flow<LoadingEvent<R>> = combine(flow1, flow2) { a, b ->
    combineLoadingEvents(a, b) { valueA, valueB ->
        transform(valueA, valueB)
    }
}

/**
 * Combines three flows of [LoadingEvent] and applies a transform function when all are Success.
 * 
 * The resulting flow emits:
 * - Error if any input is Error
 * - otherwise Loading if any input is Loading
 * - Success(transform(a, b, c)) if all are Success
 */
inline fun <T1, T2, T3, R> combineLoadingFlows(
    flow1: Flow<LoadingEvent<T1>>,
    flow2: Flow<LoadingEvent<T2>>,
    flow3: Flow<LoadingEvent<T3>>,
    crossinline transform: (T1, T2, T3) -> R
): Flow<LoadingEvent<R>> = combine(flow1, flow2, flow3) { a, b, c ->
    combineLoadingEvents(a, b, c) { valueA, valueB, valueC ->
        transform(valueA, valueB, valueC)
    }
}

/**
 * Combines 2 LoadingEvents and applies a transform.
 */
inline fun <A, B, R> combineLoadingEvents(
    first: LoadingEvent<A>,
    second: LoadingEvent<B>,
    transform: (A, B) -> R
): LoadingEvent<R> {
    val events = listOf(first, second)
    for (loadingEvent in events) {
        // Error is checked across all events before Loading, so an Error in any position wins even
        // when an earlier event is still Loading.
        if (loadingEvent is LoadingEvent.Error) {
            return LoadingEvent.Error(loadingEvent.error)
        }
    }
    for (loadingEvent in events) {
        if (loadingEvent is LoadingEvent.Loading) {
            return LoadingEvent.Loading
        }
    }
    // The loops above leave only Success events here, so the list keeps the input order and both
    // indexes exist; the casts follow from the parameter types.
    val successValues = events.filterIsInstance<LoadingEvent.Success<*>>()
    return LoadingEvent.Success(
        transform(
            successValues[0].data as A,
            successValues[1].data as B
        )
    )
}

/**
 * Combines 3 LoadingEvents and applies a transform.
 */
inline fun <A, B, C, R> combineLoadingEvents(
    first: LoadingEvent<A>,
    second: LoadingEvent<B>,
    third: LoadingEvent<C>,
    transform: (A, B, C) -> R
): LoadingEvent<R> {
    val events = listOf(first, second, third)
    for (loadingEvent in events) {
        if (loadingEvent is LoadingEvent.Error) {
            return LoadingEvent.Error(loadingEvent.error)
        }
    }
    for (loadingEvent in events) {
        if (loadingEvent is LoadingEvent.Loading) {
            return LoadingEvent.Loading
        }
    }
    // Only Success events remain after the two loops, in argument order, so indexes 0 to 2 line up
    // with first, second and third.
    val successValues = events.filterIsInstance<LoadingEvent.Success<*>>()
    return LoadingEvent.Success(
        transform(
            successValues[0].data as A,
            successValues[1].data as B,
            successValues[2].data as C
        )
    )
}

/**
 * Combines any number of LoadingEvents and applies a transform to the Success events.
 */
inline fun <R> combineLoadingEvents(
    vararg events: LoadingEvent<*>,
    transform: (List<LoadingEvent.Success<*>>) -> R
): LoadingEvent<R> {
    for (loadingEvent in events) {
        if (loadingEvent is LoadingEvent.Error) {
            return LoadingEvent.Error(loadingEvent.error)
        }
    }
    for (loadingEvent in events) {
        if (loadingEvent is LoadingEvent.Loading) {
            return LoadingEvent.Loading
        }
    }
    // With no events at all, neither loop returns and the transform gets an empty list, giving
    // Success.
    val successValues = events.filterIsInstance<LoadingEvent.Success<*>>()
    return LoadingEvent.Success(transform(successValues))
}

/**
 * Runs a side-effect on the first value emitted.
 */
inline fun <T> Flow<T>.onFirst(crossinline block: suspend (T) -> Unit): Flow<T> = flow {
    // The block is suspended before the first value is emitted, so downstream sees the first value
    // only after the side effect completes; this runs again for every new collection.
    this@onFirst.collectIndexed { index, value ->
        if(index == 0) {
            block(value)
        }
        emit(value)
    }
}

/**
 * Runs a side-effect on the first successful [LoadingEvent], ignoring Loading and Error events.
 */
inline fun <T> Flow<LoadingEvent<T>>.onFirstSuccess(crossinline block: suspend (T) -> Unit): Flow<LoadingEvent<T>> {
    // The flag lives in the returned flow, not per collection, so once any collector sees a
    // Success the block never runs again, even for later or repeated collections.
    var wasConsumed = false
    return onEach { loadingEvent ->
        if(!wasConsumed && loadingEvent is LoadingEvent.Success) {
            wasConsumed = true
            block(loadingEvent.data)
        }
    }
}

/**
 * Maps the success value, propagating Loading and Error events unchanged.
 */
inline fun <T, R> Flow<LoadingEvent<T>>.mapSuccess(
    crossinline transform: (T) -> R
): Flow<LoadingEvent<R>> = map { it.map(transform) }

/**
 * Ignores the success value, propagating Loading and Error events unchanged.
 */
inline fun <T> Flow<LoadingEvent<T>>.ignoreSuccess(): Flow<LoadingEvent<Unit>> = mapSuccess {  }

/**
 * Maps the error, propagating Loading and Success events unchanged.
 */
fun <T, R : TorneraError> Flow<LoadingEvent<T>>.mapError(
    transform: (Throwable) -> R
): Flow<LoadingEvent<T>> = map { loadingEvents ->
    if (loadingEvents is LoadingEvent.Error) {
        // Only the error is replaced; the transform never runs for Loading or Success events.
        LoadingEvent.Error(transform(loadingEvents.error))
    } else {
        loadingEvents
    }
}

/**
 * Chains a [Flow] of [LoadingEvent]s using the success value.
 */
inline fun <T, R> Flow<LoadingEvent<T>>.chain(
    crossinline transform: (T) -> Flow<LoadingEvent<R>>
): Flow<LoadingEvent<R>> = flatMapLatest { loadingEvent ->
    when (loadingEvent) {
        is LoadingEvent.Loading -> flowOf(loadingEvent)
        is LoadingEvent.Error -> flowOf(loadingEvent)
        is LoadingEvent.Success -> transform(loadingEvent.data)
    }
}
