/*
 * Claims one slot of a job by passing both ids straight to the jobs repository and returning its
 * loading-event flow as is.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.repository.JobsRepository
import kotlinx.coroutines.flow.Flow

class ClaimJobSlotUseCase(
    private val jobsRepository: JobsRepository = JobsRepository(),
) {
    operator fun invoke(jobId: String, jobSlotId: String): Flow<LoadingEvent<Unit>> =
        jobsRepository.claimSlot(jobId, jobSlotId)
}
