/*
 * Adapts a collector of slot lists to receive available jobs, forwarding the second element of
 * each assignment pair in order.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import kotlinx.coroutines.flow.FlowCollector

class SlotsMapCollector(
    private val collector: FlowCollector<List<JobSlot>>,
) : FlowCollector<JobState.Available> {
    override suspend fun emit(value: JobState.Available) = collector.emit(
        value.assignments.map { pair -> pair.second },
    )
}
