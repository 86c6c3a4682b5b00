/*
 * Retrieves the list of third-party workers for a user id from the main repository and returns
 * that loading-event flow exactly as the repository produced it.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel
import com.tornera.kmp.domain.repository.TorneraRepository
import kotlinx.coroutines.flow.Flow

class GetThirdPartyWorkerListUseCase(
    private val repository: TorneraRepository = TorneraRepository(),
) {
    operator fun invoke(
        userId: String,
    ): Flow<LoadingEvent<List<ThirdPartyWorkerModel>>> {
        return repository.getThirdPartyWorkerList(userId)
    }
}
