/*
 * Keeps a shared Redux store subscription for the job details screen and runs job slot claims
 * through it. The subscription is made in init and removed in onCleared, so it lasts exactly as
 * long as the view model. On each store change the subscriber looks up jobId in the app's job map
 * and posts a match to jobLiveData. claimJob posts loading, dispatches a claim action and awaits
 * its Deferred result, then posts success or error to claimJobResource and reports an analytics
 * event.
 */
package com.tornera.tornera.scenes.messagehub

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.Resource
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import redux.api.Store

class JobDetailsViewModel(private val app: Application) : AndroidViewModel(app) {

    /**
     * Defaults to the shared worker; the !! throws during construction if that instance is null.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    val jobLiveData = MutableLiveData<Resource<Job?>>()
    val claimJobResource = MutableLiveData<Resource<Any?>>()
    private var jobId: UUID? = null
    private var subscription: Store.Subscription
    /**
     * Runs on every store change and posts only when jobId is set and the job exists in state;
     * postValue accepts calls from any thread.
     */
    private val subscriber: Store.Subscriber = Store.Subscriber {
        val jobDetailsState = reduxWorker.store.state as AppState
        jobId?.let { jobId ->
            jobDetailsState.torneraState.jobState.jobs[jobId]?.let {
                jobLiveData.postValue(Resource.success(it))
            }
        }
    }
    init {
        subscription = reduxWorker.store.subscribe(subscriber)
    }
    override fun onCleared() {
        // Unsubscribing here stops the store from holding this subscriber, and through it this
        // view model, after it is cleared.
        subscription.unsubscribe()
        super.onCleared()
    }
    private fun getContext(): Context = app.applicationContext

    fun claimJob(jobId: UUID, jobSlotId: UUID) {
        // Posted before dispatching, so observers can show progress while the claim is in flight.
        claimJobResource.postValue(Resource.loading(null))
        val claimAction = ActionCreators.claimJobSlot(jobId, jobSlotId)

        viewModelScope.launch(Dispatchers.Main) {
            try {
                (reduxWorker.store.dispatch(claimAction) as? Deferred<*> ?: throw Exception()).await()
                claimJobResource.postValue(Resource.success(null))
                getContext()?.let {
                    AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsOpportunityClaimJob)
                }
            } catch (error: TorneraError) {
                var message = error.responseMessage
                // A blank server message falls back to the local claim failure string, so the
                // error toast is never empty.
                if (message.isBlank()) {
                    message = getContext().getString(R.string.claim_failure_message)
                }
                claimJobResource.postValue(Resource.error(message, null))
                getContext()?.let {
                    AnalyticsManager.reportEvent(it, AnalyticsManager.Events.commsOpportunityClaimJobException)
                }
            }
        }
    }
}
