/*
 * Wraps store data and signing-status calls into flows for a waiting screen. One flow polls until
 * the contract reports signed. Another finds the claimed slot's start time from the user, state
 * and job, then emits the elapsed time every second.
 */
package com.tornera.tornera.scenes.walkthroughflow.rvc.waiting

import com.tornera.tornera.scenes.walkthroughflow.rvc.model.TimeInterval
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.util.DateUtils
import java.util.Date
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class RvcWaitingRepository(
    private val reduxDataSource: ReduxDataSource = ReduxDataSource(ReduxWorker.sharedInstance!!),
) {

    // Polls the signing status every 5 seconds until the contract is reported as signed.
    fun getContractSignConfirmation(jobId: UUID): Flow<LoadingEvent<Unit>> = flow {
        emit(LoadingEvent.Loading)
        // Only a Success or Error event is taken and Loading is skipped; if the flow ends without
        // either, result is null.
        var result = ActionCreators.getContractSigningStatus(jobId)
            .firstOrNull { it is LoadingEvent.Success || it is LoadingEvent.Error }
        // An Error, a null result or a Success without true data all count as unsigned, so polling
        // goes on and no Error is ever emitted.
        while (!(result is LoadingEvent.Success && result.data == true)) {
            delay(5.seconds)
            result = ActionCreators.getContractSigningStatus(jobId)
                .firstOrNull { it is LoadingEvent.Success || it is LoadingEvent.Error }
        }
        emit(LoadingEvent.Success(Unit))
    }

    // Emits the time elapsed since the claimed slot started, once per second.
    fun getJobActiveTime(jobId: UUID): Flow<TimeInterval> =
        combine(
            reduxDataSource.user,
            reduxDataSource.state,
            getJob(jobId),
        ) { user, state, job ->
            val slotClaimed = TorneraUtils.getSlotClaimed(user.id, job, state)
            // Clock-in is used only when its timezone is also present; otherwise the time log
            // start is used, and a null start is dropped.
            slotClaimed?.clockIn?.let { clockIn ->
                slotClaimed.clockInTimezone?.let { TorneraUtils.getDateFromDateTime(clockIn, it) }
            } ?: slotClaimed?.timeLog?.startDateTime
        }.filterNotNull().transformLatest { startDate ->
            while (true) {
                val now = Date()
                // Minutes and seconds wrap at 60 while hours do not, so if each call counts whole
                // units, 3725 seconds gives 1, 2, 5.
                val minutes = DateUtils.minutesBetween(startDate, now) % 60
                val hours = DateUtils.hoursBetween(startDate, now)
                val seconds = DateUtils.secondsBetween(startDate, now) % 60
                emit(TimeInterval(hours, minutes, seconds))
                // This loop stops only when collection ends or when a new start date restarts it.
                delay(1.seconds)
            }
        }

    /**
     * Waits until the job is in the store and skips states without it.
     */
    private fun getJob(jobId: UUID): Flow<Job> =
        reduxDataSource.state
            .map { it.torneraState.jobState.jobs[jobId] }
            .filterNotNull()
}
