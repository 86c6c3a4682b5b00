/*
 * Holds the state for the walkthrough success screen. A job id pushed into a replaying shared flow
 * drives a database-backed flow of that job's active time. A suspend call marks the job's
 * walkthrough as complete through a repository built on the resting-state DAO.
 */
package com.tornera.tornera.scenes.walkthroughflow.success

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.walkthroughflow.rvc.model.TimeInterval
import com.tornera.tornera.storage.AppDatabase
import java.util.UUID
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

class WalkthroughSuccessViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: WalkthroughSuccessRepository =
        WalkthroughSuccessRepository(jobRestingStateDAO = AppDatabase.getDatabase(application).jobRestingStateDAO())

    /**
     * A replay of one keeps the latest id, so emitting does not wait for a collector, and later
     * subscribers still get it.
     */
    val jobId = MutableSharedFlow<UUID>(replay = 1)

    suspend fun markJobAsWalkthroughComplete(jobId: UUID) {
        repository.markJobAsWalkthroughComplete(jobId)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    val jobActiveTime: StateFlow<TimeInterval?> = jobId.transformLatest {
        emitAll(repository.getJobActiveTime(it))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
