/*
 * Wraps a loading-event flow so each collection passes every source event through
 * SubmitEventMapCollector, turning success payloads into Unit before the collector sees them.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.kmp.domain.model.LoadingEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitEventMapFlow(
    private val source: Flow<LoadingEvent<*>>,
) : Flow<LoadingEvent<*>> {
    override suspend fun collect(collector: FlowCollector<LoadingEvent<*>>) {
        source.collect(SubmitEventMapCollector(collector))
    }
}
