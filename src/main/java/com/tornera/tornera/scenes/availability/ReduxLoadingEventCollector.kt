/*
 * Forwards each domain loading event to a downstream collector after converting it to a redux
 * loading event.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.utils.toReduxLoadingEvent
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.kmp.domain.model.LoadingEvent as DomainLoadingEvent
import kotlinx.coroutines.flow.FlowCollector

class ReduxLoadingEventCollector(private val collector: FlowCollector<LoadingEvent<*>>) : FlowCollector<DomainLoadingEvent<*>> {
    override suspend fun emit(value: DomainLoadingEvent<*>) {
        // Emission suspends until the downstream collector takes the converted event.
        collector.emit(value.toReduxLoadingEvent())
    }
}
