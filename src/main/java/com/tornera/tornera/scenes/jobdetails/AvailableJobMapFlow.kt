/*
 * Wraps a flow of loading states as a flow of available jobs; nothing runs until the result is
 * collected.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.utils.statemanagement.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailableJobMapFlow(
    private val upstream: Flow<RefreshLoadingState<JobState>?>,
) : Flow<JobState.Available?> {
    override suspend fun collect(collector: FlowCollector<JobState.Available?>) =
        upstream.collect {
            // Emits exactly once per upstream value, so repeated nulls from non-Data or
            // non-Available values reach the collector unfiltered.
            collector.emit(
                (it as? RefreshLoadingState.Data<*>)?.data as? JobState.Available,
            )
        }
}
