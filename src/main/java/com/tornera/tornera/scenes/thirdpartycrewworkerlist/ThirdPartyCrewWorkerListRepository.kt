/*
 * Loads the worker list for the current user. It takes one user value from the redux data source,
 * then switches to the use case's loading-event stream for that user's id.
 */
package com.tornera.tornera.scenes.thirdpartycrewworkerlist

import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel
import com.tornera.kmp.domain.useCase.GetThirdPartyWorkerListUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transformLatest

class ThirdPartyCrewWorkerListRepository @Inject constructor(
    private val reduxDataSource: ReduxDataSource,
    val getThirdPartyWorkerListUseCase: GetThirdPartyWorkerListUseCase,
) {

    /**
     * Only the first user emission is taken, so later user changes do not restart the request.
     */
    fun getWorkerList(): Flow<LoadingEvent<List<ThirdPartyWorkerModel>>> = flow {
        emit(
            reduxDataSource.user.first()
        )
    }.transformLatest {
        // With a single upstream value, transformLatest forwards exactly one use-case stream,
        // keyed by the user id as a string.
        emitAll(
            getThirdPartyWorkerListUseCase(it.id.toString())
        )
    }
}
