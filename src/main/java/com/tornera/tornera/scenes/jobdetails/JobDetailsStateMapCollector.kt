/*
 * Adapts a collector of screen states so that each loading state it receives, null included,
 * becomes the jobData of a new JobDetailsContract.State.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.utils.statemanagement.RefreshLoadingState
import kotlinx.coroutines.flow.FlowCollector

class JobDetailsStateMapCollector(
    private val collector: FlowCollector<JobDetailsContract.State>,
) : FlowCollector<RefreshLoadingState<JobState>?> {
    override suspend fun emit(value: RefreshLoadingState<JobState>?) =
        collector.emit(JobDetailsContract.State(jobData = value))
}
