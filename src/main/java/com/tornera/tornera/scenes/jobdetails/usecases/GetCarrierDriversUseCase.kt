/*
 * Turns the Redux carrier state into a stream of active carrier drivers, wrapped in loading
 * events. A call to invoke emits Loading and dispatches the fetch action. It then skips states
 * that are still fetching and maps each remaining state to display models, dropping repeated equal
 * lists. A TorneraError thrown along the way becomes a single Error event.
 */
package com.tornera.tornera.scenes.jobdetails.usecases

import com.tornera.tornera.scenes.jobdetails.model.CarrierDriverModel
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.toKmpTorneraError
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.kmp.domain.model.LoadingEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class GetCarrierDriversUseCase @Inject constructor(
    private val reduxDataSource: ReduxDataSource,
) {
    /**
     * The flow is cold, so each collection emits Loading again and dispatches a fresh fetch.
     */
    operator fun invoke(): Flow<LoadingEvent<List<CarrierDriverModel>>> = flow {
        emit(LoadingEvent.Loading)
        try {
            // Dispatched before collecting state. The store reduces the fetched drivers later, on
            // the main thread, so states are read only once it has: no read races that reduction.
            reduxDataSource.dispatch<Unit>(ActionCreators.getCarrierDrivers())
            // Names are joined with one space, so first name "A" and last name "B" give "A B".
            // Lists are compared with equals, so a state change that leaves the active drivers
            // equal does not emit another Success.
            emitAll(
                reduxDataSource.state
                    .filter { !it.torneraState.carrierState.gettingCarrierDrivers }
                    .map { state ->
                        state.torneraState.carrierState.carrierDrivers.values
                            .filter { carrierDriver -> TorneraUtils.carrierDriverIsActive(carrierDriver) }
                            .map { carrierDriver ->
                                CarrierDriverModel(
                                    carrierDriver.id,
                                    "${carrierDriver.firstName} ${carrierDriver.lastName}",
                                    carrierDriver.phone,
                                    carrierDriver.status,
                                )
                            }
                    }
                    .distinctUntilChanged()
                    .map { LoadingEvent.Success(it) },
            )
        } catch (e: TorneraError) {
            // Only TorneraError becomes an Error event; other exceptions propagate to the
            // collector.
            emit(LoadingEvent.Error(e.toKmpTorneraError()))
        }
    }
}
