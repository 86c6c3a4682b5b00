/*
 * Builds the state of a coverage upgrade request screen for one job at a time. Callers emit a job
 * id into jobId, and each flow that depends on the id restarts on a new id through
 * transformLatest, which drops the previous job's stream. These flows, the submission flow and a
 * repository-wide permission flow are combined into one eagerly shared state.
 */
package com.tornera.tornera.scenes.walkthroughflow.rvc.request

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.walkthroughflow.rvc.request.model.RvcInfo
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.utils.statemanagement.submittable
import com.tornera.bellhopsredux.networking.LoadingEvent
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class RvcRequestViewModel(
    application: Application
): AndroidViewModel(application) {
    private val rvcRequestRepository = RvcRequestRepository(
        jobRestingStateDAO = AppDatabase.getDatabase(application).jobRestingStateDAO()
    )

    /**
     * A replay of one keeps the latest id for late collectors and for declineCoverageUpgrade,
     * which reads it from the replay cache.
     */
    val jobId: MutableSharedFlow<UUID> = MutableSharedFlow(
        replay = 1,
    )

    /**
     * The value stays Loading until the first job id arrives.
     */
    private val rvcInfo = jobId.transformLatest {
        emitAll(rvcRequestRepository.getRvcInfo(it))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LoadingEvent.Loading)

    /**
     * Loading and other non-success events are filtered out, so only loaded job data reaches
     * submittable.
     */
    private val requestingCoverageUpgrade = submittable(
        rvcInfo
            .filterIsInstance<LoadingEvent.Success<RvcInfo>>()
            .map { it.data }
    ) {
        rvcRequestRepository.upgradeCoverage(it.job.reservation?.id ?: "", it.job.id)
    }

    val jobActiveTime = jobId.transformLatest {
        emitAll(rvcRequestRepository.getJobActiveTime(it))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * combine emits only after all four sources have emitted, so observers see the default
     * RvcRequestState until then.
     */
    val state: StateFlow<RvcRequestState> =
        combine(
            rvcInfo,
            requestingCoverageUpgrade.flow,
            jobId.transformLatest { emitAll(rvcRequestRepository.hasRequestedCoverageUpgrade(it)) },
            rvcRequestRepository.canRequestCoverageUpgrade(),
        ) { rvcInfo, requestingCoverageUpgrade, hasRequestedCoverageUpgrade, canRequestUpgrade ->
            RvcRequestState(
                rvcInfo = rvcInfo,
                requestingCoverageUpgradeState = requestingCoverageUpgrade,
                hasRequestedCoverageUpgrade = hasRequestedCoverageUpgrade,
                canRequestCoverageUpgrade = canRequestUpgrade,
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, RvcRequestState())

    fun requestCoverageUpgrade() {
        requestingCoverageUpgrade.submit()
    }

    suspend fun declineCoverageUpgrade() {
        // replayCache.last() throws NoSuchElementException when no job id has been emitted yet, so
        // jobId must be set before declining.
        rvcRequestRepository.declineCoverageUpgrade(jobId.replayCache.last())
    }
}
