/*
 * Assigns one driver to several job slots by dispatching an assign-carrier-driver action for each
 * slot and reporting an analytics event for each outcome. Each slot gets its own flow that emits
 * Loading, then Success or Error, and combineLoadingFlows merges these into the single returned
 * Flow.
 */
package com.tornera.tornera.scenes.jobdetails.usecases

import android.content.Context
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.AnalyticsManagerInterface
import com.tornera.tornera.utils.statemanagement.combineLoadingFlows
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.state.carrier.models.CarrierDriver
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Properties
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AssignSlotsUseCase @Inject constructor(
    private val reduxDataSource: ReduxDataSource,
    private val analyticsManager: AnalyticsManagerInterface,
    @ApplicationContext private val context: Context
) {
    operator fun invoke(
        jobId: UUID,
        userId: UUID,
        slots: List<UUID>,
        successAnalyticsName: String,
        failureAnalyticsName: String
    ): Flow<LoadingEvent<Unit>> {
        // Each per-slot flow builder is cold, so nothing is dispatched until the returned flow is
        // collected; an empty slots list produces no per-slot flows at all.
        return slots
            .map { slotId ->
                flow {
                    emit(LoadingEvent.Loading)
                    val action = ActionCreators.assignCarrierDriver(jobId, slotId, CarrierDriver(userId))
                    try {
                        reduxDataSource.dispatch<Unit>(action)
                        // The success event is reported only after dispatch returns without
                        // throwing.
                        reportAssignCarrierEvent(successAnalyticsName, userId, slotId, jobId)
                        emit(LoadingEvent.Success(Unit))
                    } catch (e: TorneraError) {
                        // Only TorneraError is caught here; any other exception from dispatch
                        // escapes the flow without a failure event or an Error emission.
                        reportAssignCarrierEvent(failureAnalyticsName, userId, slotId, jobId)
                        emit(LoadingEvent.Error(e))
                    }
                }
            }
            .combineLoadingFlows()
    }

    /**
     * The driver id uses a literal key, while the slot and job ids use
     * AnalyticsManager.PropertyKeys constants; each id is stored as a UUID object rather than a
     * string.
     */
    private fun reportAssignCarrierEvent(name: String, driverId: UUID, jobSlotId: UUID, jobId: UUID) {
        val properties = Properties()
        properties["driver_id"] = driverId
        properties[AnalyticsManager.PropertyKeys.jobSlotId] = jobSlotId
        properties[AnalyticsManager.PropertyKeys.jobId] = jobId
        analyticsManager.reportEvent(context, name, properties)
    }
}
