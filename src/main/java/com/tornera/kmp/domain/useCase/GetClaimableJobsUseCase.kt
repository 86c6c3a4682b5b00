/*
 * Fetches one page of claimable jobs for a user from the accounts repository; the offset defaults
 * to 0, so a call without it starts from the beginning.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.ClaimableJob
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.repository.AccountsRepository
import kotlinx.coroutines.flow.Flow

class GetClaimableJobsUseCase(
    private val repository: AccountsRepository = AccountsRepository(),
) {
    operator fun invoke(
        userId: String,
        pageSize: Int,
        offset: Int = 0,
    ): Flow<LoadingEvent<List<ClaimableJob>>> {
        return repository.getClaimableJobs(userId, pageSize, offset)
    }
}
