/*
 * Exposes job data to the domain layer by wrapping a jobs REST data source and reducing its flows
 * of loading events into one flow per operation. Job details merge three parallel requests into a
 * single event. Slot assignment chains one request per slot in sequence. Claiming and unclaiming
 * are single requests whose result is passed through ignoreSuccess to give a
 * Flow<LoadingEvent<Unit>>.
 */
package com.tornera.kmp.domain.repository

import com.tornera.kmp.data.rest.openApi.dataSource.JobsOpenApiDataSource
import com.tornera.kmp.data.rest.openApi.model.JobDetailsResponse
import com.tornera.kmp.data.rest.openApi.model.JobSlotDetailsResponse
import com.tornera.kmp.domain.model.JobDetails
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.ignoreSuccess
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class JobsRepository(
    private val restDataSource: JobsOpenApiDataSource = JobsOpenApiDataSource(),
) {
    /**
     * combine waits until all three sources have emitted, then emits again on each new value from
     * any of them; only the job's code is copied into JobDetails.
     */
    fun getJobDetails(jobId: String): Flow<LoadingEvent<JobDetails>> =
        combine(
            restDataSource.getJob(jobId),
            restDataSource.getJobLocations(jobId),
            restDataSource.getJobSlots(jobId),
        ) { job, locations, slots ->
            when {
                // All errors are checked before any loading state, so an Error from any source
                // wins: job Loading with slots Error yields the slots Error.
                job is LoadingEvent.Error -> job
                locations is LoadingEvent.Error -> locations
                slots is LoadingEvent.Error -> slots
                // Reaching else means all three are Success, so the cast of job cannot fail.
                job is LoadingEvent.Loading -> job
                locations is LoadingEvent.Loading -> locations
                slots is LoadingEvent.Loading -> slots
                else ->
                    LoadingEvent.Success(
                        JobDetails(
                            id = (job as LoadingEvent.Success).data.code,
                        ),
                    )
            }
        }

    // Assignments run one after another; each starts only once the previous one succeeded.
    fun assignSlotsToUser(
        jobId: String,
        userId: String,
        slotIds: List<String>,
    ): Flow<LoadingEvent<Unit>> =
        slotIds
            .map { slotId ->
                restDataSource
                    .assignSlot(
                        jobId = jobId,
                        jobSlotId = slotId,
                        userId = userId,
                    )
            }.reduceOrNull { acc, next ->
                acc.transformLatest { event ->
                    when (event) {
                        is LoadingEvent.Error -> emitAll(flowOf(event))
                        is LoadingEvent.Loading -> emitAll(flowOf(event))
                        is LoadingEvent.Success -> {
                            // transformLatest cancels this collection if the earlier chain emits
                            // again. An Error never reaches this branch, so later slots are not
                            // attempted. For slots a, b, c the reduce nests as (a then b) then c;
                            // one slot skips the reduce, and an empty list falls back to an
                            // immediate Success.
                            emitAll(next)
                        }
                    }
                }
            }?.ignoreSuccess() ?: flowOf(LoadingEvent.Success(Unit))

    fun claimSlot(
        jobId: String,
        jobSlotId: String,
    ): Flow<LoadingEvent<Unit>> =
        restDataSource
            .claimSlot(
                jobId = jobId,
                jobSlotId = jobSlotId,
            ).ignoreSuccess()

    fun unclaimSlot(
        jobId: String,
        jobSlotId: String,
    ): Flow<LoadingEvent<Unit>> =
        restDataSource
            .unclaimSlot(
                jobId = jobId,
                jobSlotId = jobSlotId,
            ).ignoreSuccess()
}
