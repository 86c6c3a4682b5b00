/*
 * Exposes the job slot list to the UI and tags each slot with whether its slotId is in the
 * repository's seen set. The repository's list flow and seen flow are combined, so a change to
 * either one re-emits the list. The init block starts a background refresh of the seen set, and
 * markAsSeen writes through the repository.
 */
package com.tornera.tornera.scenes.messagehub.jobopportunities

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.messagehub.jobopportunities.model.JobOpportunityUiModel
import com.tornera.tornera.scenes.messagehub.jobopportunities.repository.JobOppListRepository
import com.tornera.tornera.scenes.messagehub.recyclerview.CommsJobSlot
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.networking.LoadingEvent.Error
import com.tornera.bellhopsredux.networking.LoadingEvent.Loading
import com.tornera.bellhopsredux.networking.LoadingEvent.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal class JobOppListViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Kept so that reportEvent can pass the application to the analytics call.
     */
    private var app: Application

    init {
        this.app = app
    }

    private val repository = JobOppListRepository(app)

    /**
     * combine first emits once both flows have produced a value, then emits again whenever either
     * flow produces a new value; Error and Loading pass through unchanged. For example, slots with
     * ids 3 and 7 and a seen set of {7} give wasSeen false for 3 and true for 7.
     */
    val jobOpportunities: Flow<LoadingEvent<List<JobOpportunityUiModel>>> = repository.getJobOpportunityList().combine(repository.seenJobOpportunities) { jobOpportunitiesEvt, seenJobOpportunities ->
        return@combine when (jobOpportunitiesEvt) {
            is Success -> Success(jobOpportunitiesEvt.data.map { jobOpp ->
                val wasSeen = seenJobOpportunities.contains(jobOpp.slotId)
                return@map JobOpportunityUiModel(jobOpp, wasSeen)
            })
            is Error -> jobOpportunitiesEvt
            Loading -> Loading
        }
    }

    /**
     * This block runs after repository is assigned, because Kotlin runs initializers in
     * declaration order.
     */
    init {
        //check for jobs that have been seen and update UI accordingly
        viewModelScope.launch(Dispatchers.IO) {
            repository.refreshSeenJobOpportunities()
        }
    }

    /**
     * The write runs on the IO dispatcher and is cancelled with viewModelScope when the view model
     * is cleared.
     */
    fun markAsSeen(comms: CommsJobSlot) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.markAsSeen(comms)
        }
    }

    fun reportEvent(eventType: String) {
        AnalyticsManager.reportEvent(app, eventType)
    }
}
