/*
 * Feeds each job id emitted into jobId to the repository and exposes two screen streams from it:
 * the job's active time and the contract-signing status.
 */
package com.tornera.tornera.scenes.walkthroughflow.rvc.waiting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.walkthroughflow.rvc.model.TimeInterval
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class RvcWaitingViewModel : ViewModel() {

    private val rvcWaitingRepository = RvcWaitingRepository()

    /**
     * Callers emit the id here; a replay of one keeps the last id for the flows below.
     */
    val jobId = MutableSharedFlow<UUID>(replay = 1)

    /**
     * Collection starts when the view model is built, so this holds null until an id is emitted;
     * each new id cancels the previous job's stream.
     */
    val jobActiveTime: StateFlow<TimeInterval?> =
        jobId
            .flatMapLatest { jobId -> rvcWaitingRepository.getJobActiveTime(jobId) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = null,
            )

    /**
     * Until the first id arrives, this holds the default state, whose signing status is Loading.
     */
    val state: StateFlow<RvcWaitingState> =
        jobId.flatMapLatest { jobId -> rvcWaitingRepository.getContractSignConfirmation(jobId) }
            .map { confirmationEvent ->
                RvcWaitingState(
                    contractSigningState = confirmationEvent,
                )
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = RvcWaitingState(),
            )
}
