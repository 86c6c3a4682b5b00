/*
 * Backs the walkthrough success screen: it stores a job's walkthrough-complete flag and turns
 * shared Redux state into a ticking elapsed-time stream. Job, user and state flows are combined to
 * find the user's claimed slot and its clock-in moment, and each new clock-in restarts a
 * one-second timer.
 */
package com.tornera.tornera.scenes.walkthroughflow.success

import com.tornera.tornera.scenes.walkthroughflow.rvc.model.TimeInterval
import com.tornera.tornera.storage.JobRestingStateDAO
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.util.DateUtils
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlin.time.Duration.Companion.seconds

class WalkthroughSuccessRepository(
    private val reduxDataSource: ReduxDataSource = ReduxDataSource(ReduxWorker.Static.sharedInstance!!),
    private val jobRestingStateDAO: JobRestingStateDAO
) {

    suspend fun markJobAsWalkthroughComplete(jobId: UUID) {
        // The DAO write runs on the IO dispatcher; callers suspend until it finishes.
        withContext(Dispatchers.IO) {
            jobRestingStateDAO.setWalkthroughComplete(jobId.toString(), true)
        }
    }

    /**
     * Emits the job on every state change; while the id is missing from the jobs map nothing is
     * emitted, which also holds back the combine below.
     */
    private fun getJob(jobId: UUID): Flow<Job> {
        return reduxDataSource.state.map { state ->
            val job: Job? = state.torneraState.jobState.jobs[jobId]

            return@map job
        }.filterNotNull()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getJobActiveTime(jobId: UUID): Flow<TimeInterval> {

        val clockInTimeFlow: Flow<Date> = combine(
            reduxDataSource.user,
            reduxDataSource.state,
            getJob(jobId),
            transform = { user, state, job ->
                val currentSlotClaimed = TorneraUtils.getSlotClaimed(
                    user.id, job, state
                )

                val clockInTimestamp = currentSlotClaimed?.clockIn
                clockInTimestamp?.let {
                    // The clock-in is converted only when both it and its timezone are present;
                    // otherwise the time log's start is used, and if that is null too,
                    // filterNotNull keeps the timer from starting.
                    currentSlotClaimed?.clockInTimezone?.let {
                        TorneraUtils.getDateFromDateTime(
                            clockInTimestamp,
                            it
                        )
                    }
                } ?: currentSlotClaimed?.timeLog?.startDateTime
            }).filterNotNull()

        // Emits the elapsed time since clock-in once per second
        return clockInTimeFlow.transformLatest { clockInTime ->
            while (true) {
                val now = Date()
                val totalMinutes = DateUtils.minutesBetween(clockInTime, now)
                val totalHours = DateUtils.hoursBetween(clockInTime, now)
                // Hours are not wrapped, while minutes and seconds are taken mod 60; 3725 whole
                // seconds gives 1 h, 2 min, 5 s.
                val totalSeconds = DateUtils.secondsBetween(clockInTime, now) % 60
                val timeInterval =
                    TimeInterval(totalHours, totalMinutes % 60, seconds = totalSeconds)
                emit(timeInterval)
                // The loop ends only when collection is cancelled or transformLatest replaces it
                // with a new clock-in.
                delay(1.seconds)
            }
        }

    }

}
