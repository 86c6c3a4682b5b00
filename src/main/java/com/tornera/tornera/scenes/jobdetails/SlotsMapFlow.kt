/*
 * Maps a flow of available jobs to the slots held in each job's assignments.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SlotsMapFlow(
    private val upstream: Flow<JobState.Available>,
) : Flow<List<JobSlot>> {
    override suspend fun collect(collector: FlowCollector<List<JobSlot>>) =
        upstream.collect {
            // Pair order is kept; an empty assignments list emits an empty list rather than
            // nothing.
            collector.emit(
                it.assignments.map { pair -> pair.second },
            )
        }
}
