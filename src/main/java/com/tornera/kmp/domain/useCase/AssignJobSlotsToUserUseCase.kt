/*
 * Exposes slot assignment as a callable object: invoking it with a job, a user and slot ids
 * returns the jobs repository's loading-event flow unchanged.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.repository.JobsRepository
import kotlinx.coroutines.flow.Flow

class AssignJobSlotsToUserUseCase(
    private val jobsRepository: JobsRepository = JobsRepository(),
) {
    operator fun invoke(jobId: String, userId: String, slotIds: List<String>): Flow<LoadingEvent<Unit>> =
        jobsRepository.assignSlotsToUser(jobId, userId, slotIds)
}
