/*
 * Fetches review forms for a job's slots and streams the first slot's form from the Redux store as
 * loading events. Loading is emitted first, then a fetch is dispatched for all slot ids. The store
 * is observed only after that dispatch returns. A failed dispatch ends the flow with a single
 * Error.
 */
package com.tornera.tornera.scenes.jobdetails.usecases

import com.tornera.tornera.utils.toKmpTorneraError
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.jobreviewform.models.Form
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.TorneraError as KmpTorneraError
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetJobReviewsUseCase @Inject constructor(
    private val reduxDataSource: ReduxDataSource,
) {
    operator fun invoke(
        slots: List<JobSlot>,
        reservationId: String,
    ): Flow<LoadingEvent<Form>> = flow {
        emit(LoadingEvent.Loading)
        try {
            // A TorneraError from the fetch becomes the KMP error type, and return@flow ends the
            // flow so the store is never watched after a failed fetch.
            reduxDataSource.dispatch<Unit>(
                ActionCreators.getJobReviews(slots.map { it.id }.toMutableList(), reservationId)
            )
        } catch (e: TorneraError) {
            emit(LoadingEvent.Error(e.toKmpTorneraError()))
            return@flow
        }
        // Forms are read only for the first slot; an empty slots list has none and ends in an
        // unknown error.
        try {
            emitAll(
                reduxDataSource.state
                    .map { it.torneraState.formState.forms[slots.first().id] }
                    .filterNotNull()
                    .distinctUntilChanged()
                    .map {
                        LoadingEvent.Success(
                            it
                        )
                    }
            )
        } catch (e: TorneraError) {
            emit(LoadingEvent.Error(e.toKmpTorneraError()))
        } catch (e: NoSuchElementException) {
            emit(LoadingEvent.Error(KmpTorneraError(KmpTorneraError.Type.unknown)))
        }
    }
}
