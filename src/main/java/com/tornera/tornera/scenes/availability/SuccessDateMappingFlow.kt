/*
 * Wraps a loading-event flow so each collection routes items through the date-mapping collector,
 * converting success data lazily.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SuccessDateMappingFlow(private val flow: Flow<LoadingEvent<*>>) : Flow<LoadingEvent<*>> {
    override suspend fun collect(collector: FlowCollector<LoadingEvent<*>>) {
        flow.collect(SuccessDateMappingCollector(collector))
    }
}
