/*
 * Clocks a job in from a QR scan. If the job has no lead user code, a start-job action is
 * dispatched first. safeCall turns that step into loading events: Loading and Error pass straight
 * through, and only Success switches to the ClockInUseCase flow.
 */
package com.tornera.tornera.scenes.jobdetails.usecases

import com.tornera.tornera.utils.statemanagement.safeCall
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.kmp.domain.model.LoadingEvent
import javax.inject.Inject
import kotlin.Unit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class QrCodeClockInUseCase @Inject constructor(
    private val clockInUseCase: ClockInUseCase,
    private val reduxDataSource: ReduxDataSource,
) {
    operator fun invoke(job: Job, slots: List<JobSlot>): Flow<LoadingEvent<Unit>> =
        safeCall {
            if (job.jobLeadUserCode == null) {
                reduxDataSource.dispatch<Unit>(ActionCreators.startJob(job.id))
            }
        }.transformLatest {
            emitAll(
                when (it) {
                    is LoadingEvent.Error -> flowOf(it)
                    LoadingEvent.Loading -> flowOf(it)
                    is LoadingEvent.Success -> clockInUseCase.invoke(job, slots)
                }
            )
        }
}
