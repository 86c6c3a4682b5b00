/*
 * Clocks in the given slots of a job with a single clockInJobSlot action, run inside safeCall,
 * which turns the dispatch into the returned Flow of LoadingEvent.
 */
package com.tornera.tornera.scenes.jobdetails.usecases

import com.tornera.tornera.utils.statemanagement.safeCall
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.kmp.domain.model.LoadingEvent
import java.time.Instant
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ClockInUseCase @Inject constructor(
    private val reduxDataSource: ReduxDataSource
) {
    operator fun invoke(job: Job, slots: List<JobSlot>): Flow<LoadingEvent<Unit>> = safeCall {
        val id = job.startTimeZone.id
        // Instant.toString gives ISO-8601 UTC text ending in Z; the job's start time zone id is
        // passed alongside it.
        val timestamp = Instant.now().toString()
        val action = ActionCreators.clockInJobSlot(slots.map { it.id }, timestamp, id)
        reduxDataSource.dispatch<Unit>(action)
    }
}
