/*
 * Adapts a flow of domain loading events into redux loading events, converting each one lazily as
 * the wrapped flow is collected.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.kmp.domain.model.LoadingEvent as DomainLoadingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadingEventMappingFlow(private val flow: Flow<DomainLoadingEvent<*>>) : Flow<LoadingEvent<*>> {
    override suspend fun collect(collector: FlowCollector<LoadingEvent<*>>) {
        flow.collect(ReduxLoadingEventCollector(collector))
    }
}
