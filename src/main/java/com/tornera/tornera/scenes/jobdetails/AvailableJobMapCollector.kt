/*
 * Adapts a collector of available jobs so it can receive loading states, narrowing each state to
 * the job it carries or null.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.utils.statemanagement.RefreshLoadingState
import kotlinx.coroutines.flow.FlowCollector

class AvailableJobMapCollector(
    private val collector: FlowCollector<JobState.Available?>,
) : FlowCollector<RefreshLoadingState<JobState>?> {
    /**
     * Any non-Data state, a null, or Data holding a job that is not Available is forwarded as null
     * rather than skipped.
     */
    override suspend fun emit(value: RefreshLoadingState<JobState>?) =
        collector.emit(
            (value as? RefreshLoadingState.Data<*>)?.data as? JobState.Available,
        )
}
