/*
 * Passes downstream only values that are SubmitLoadingState.Success and drops everything else,
 * including null, without emitting any replacement.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.utils.statemanagement.SubmitLoadingState

import kotlinx.coroutines.flow.FlowCollector

class SubmitSuccessFilterCollector(
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is SubmitLoadingState.Success) downstream.emit(value)
    }
}
