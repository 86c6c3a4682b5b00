/*
 * Turns a flow of loading states into a flow of JobDetailsContract.State, doing work only while
 * collected.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.utils.statemanagement.RefreshLoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JobDetailsStateMapFlow(
    private val upstream: Flow<RefreshLoadingState<JobState>?>,
) : Flow<JobDetailsContract.State> {
    override suspend fun collect(collector: FlowCollector<JobDetailsContract.State>) =
        upstream.collect {
            // A fresh State is built for every upstream value, null included, with only jobData
            // set.
            collector.emit(JobDetailsContract.State(jobData = it))
        }
}
