/*
 * Filters an untyped source flow through SubmitSuccessFilterCollector on each collection, so
 * collectors receive only submit success states.
 */
package com.tornera.tornera.scenes.availability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubmitSuccessFilterFlow(
    private val source: Flow<Any?>,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(SubmitSuccessFilterCollector(collector))
    }
}
