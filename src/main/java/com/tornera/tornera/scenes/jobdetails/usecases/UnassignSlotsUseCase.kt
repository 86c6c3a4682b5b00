/*
 * Runs the job-slot assignment use case for the current user id, passing the job id and slot ids,
 * and relays its loading events.
 */
package com.tornera.tornera.scenes.jobdetails.usecases

import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.useCase.AssignJobSlotsToUserUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest

class UnassignSlotsUseCase @Inject constructor(
    private val reduxDataSource: ReduxDataSource,
    private val assignJobSlotsToUser: AssignJobSlotsToUserUseCase
) {
    /**
     * transformLatest cancels any assignment still running when a new user id arrives, so only the
     * latest id's events are emitted.
     */
    operator fun invoke(jobId: String, slotsIds: List<String>): Flow<LoadingEvent<Unit>> = reduxDataSource.userIdFlow.transformLatest { uuid ->
        emitAll(assignJobSlotsToUser.invoke(jobId, uuid.toString(), slotsIds))
    }
}
