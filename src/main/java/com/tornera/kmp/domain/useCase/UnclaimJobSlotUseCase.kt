/*
 * Releases a claimed job slot by passing the job and slot ids straight to the jobs repository and
 * returning its loading-event flow.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.repository.JobsRepository
import kotlinx.coroutines.flow.Flow

class UnclaimJobSlotUseCase(
    private val jobsRepository: JobsRepository = JobsRepository()
) {
    operator fun invoke(jobId: String, jobSlotId: String): Flow<LoadingEvent<Unit>> =
        jobsRepository.unclaimSlot(jobId, jobSlotId)
}
