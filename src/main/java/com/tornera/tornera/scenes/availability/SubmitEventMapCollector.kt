/*
 * Forwards loading and error events unchanged but replaces each success with a new Success
 * carrying Unit, so downstream learns the outcome without receiving the payload.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.kmp.domain.model.LoadingEvent

import kotlinx.coroutines.flow.FlowCollector

class SubmitEventMapCollector(
    private val downstream: FlowCollector<LoadingEvent<*>>,
) : FlowCollector<LoadingEvent<*>> {
    override suspend fun emit(value: LoadingEvent<*>) {
        // The when covers Loading, Success and Error with no else branch, so it compiles only
        // while these cover every event kind.
        downstream.emit(
            when (value) {
                is LoadingEvent.Loading -> value
                is LoadingEvent.Success -> {
                    value.data
                    LoadingEvent.Success(Unit)
                }

                is LoadingEvent.Error -> value
            }
        )
    }
}
