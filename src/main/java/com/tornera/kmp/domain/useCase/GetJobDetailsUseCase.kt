/*
 * Fetches the details of one job by id, passing the call to the jobs repository and returning its
 * loading-event flow unchanged.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.JobDetails
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.repository.JobsRepository
import kotlinx.coroutines.flow.Flow

class GetJobDetailsUseCase(
    private val repository: JobsRepository = JobsRepository(),
) {
    operator fun invoke(jobId: String): Flow<LoadingEvent<JobDetails>> {
        return repository.getJobDetails(jobId)
    }
}
