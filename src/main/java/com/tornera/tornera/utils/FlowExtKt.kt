/*
 * Builds a cold flow that, on each collection, waits for this flow's first value and then forwards
 * every value of the flow that transform makes from it.
 */
package com.tornera.tornera.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Maps only the first value of this flow to a flow and emits that flow; later values of this flow
 * are ignored.
 */
fun <T, R> Flow<T>.flatMapFirstOnly(transform: suspend (T) -> Flow<R>): Flow<R> = flow {
    emitAll(transform(first()))
}
