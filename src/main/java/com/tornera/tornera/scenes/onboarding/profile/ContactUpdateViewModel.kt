/*
 * Keeps the store's current user in LiveData and submits the onboarding contact form. A store
 * subscription passes each new AppState to stateChanged. That method caches the state and
 * publishes a changed user id, from which user is looked up in the cached state. updateContact
 * builds a replacement User from user, dispatches an optional T-shirt update and then the user
 * update, and reports progress through formResult.
 */
package com.tornera.tornera.scenes.onboarding.profile

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.utils.createAction
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.user.models.Address
import com.tornera.bellhopsredux.state.user.models.User
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.util.UUID

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import redux.api.Store

class ContactUpdateViewModel(private val app: Application) : AndroidViewModel(app) {
    companion object {
        val TAG = "ContactUpdateViewModel"
    }

    /**
     * Form status for formResult. For ERROR, msg is set on the constant just before it is posted,
     * so observers read the message from the value they receive.
     */
    enum class Result {
        LOADING, SUCCESS, ERROR;
        var msg: String? = null
    }
    /**
     * Assigned in stateChanged before any user id is published, so the map in user never reads it
     * uninitialized.
     */
    private lateinit var state: AppState
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!! as ReduxWorkerInterface
    private val service = OnboardingRemoteService.newInstance()

    val formResult = MutableLiveData<Result>()
    private val _currUserId = MutableLiveData<UUID>()
    val currentUserId: MutableLiveData<UUID>
        get() = _currUserId
    val user: LiveData<User> = Transformations.map(currentUserId) {
        state.torneraState.userState.users.get(it)
    }

    var reduxSubscription: Store.Subscription? = reduxWorker.store.subscribe {
        stateChanged(reduxWorker.store.state as AppState)
    }

    override fun onCleared() {
        super.onCleared()
        reduxSubscription?.unsubscribe()
    }

    private fun stateChanged(state: AppState) {
        this.state = state

        // Republishes only on a change, and a null current user keeps the last id, so observers of
        // user don't refire on every store update.
        if (_currUserId.value != state.torneraState.metaState.currentUserId) {
            val userId = state.torneraState.metaState.currentUserId
            if (userId != null) _currUserId.value = userId
        }
    }

    fun updateContact(emailAddress: String, phone: String, streetOne: String, streetTwo: String, city: String, zipCode: String, region: String, tshirtSize: String?) {
        formResult.value = Result.LOADING
        // If no user is loaded this throws, and formResult stays at LOADING.
        val oldUser = user.value ?: throw IllegalStateException()

        val updatedUser = User(oldUser.id)
        updatedUser.email = emailAddress
        updatedUser.phone = phone
        val address = Address()
        address.streetOne = streetOne
        address.streetTwo = streetTwo
        address.city = city
        address.zipCode = zipCode
        address.region = region
        // Country isn't on the form, so it is carried over from the old address, or left empty if
        // there was none.
        address.country = oldUser.address?.country ?: ""
        updatedUser.address = address
        updatedUser.firstName = oldUser.firstName
        updatedUser.lastName = oldUser.lastName

        val action = updatedUser.createAction()

        // Runs on the main thread so formResult.value can be set directly. The T-shirt update is
        // awaited before the user update is dispatched.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                if (tshirtSize != null) {
                    // A dispatch result that isn't a Deferred throws and ends in the generic error
                    // branch.
                    val daysAway = reduxWorker.store.dispatch(ActionCreators.updateTShirtSize(tshirtSize)) as? Deferred<*> ?: throw Exception()
                    daysAway.await()
                }

                val daysAway = reduxWorker.store.dispatch(action) as? Deferred<*> ?: throw Exception()
                daysAway.await()

                formResult.value = Result.SUCCESS

                try {
                    // Runs only after SUCCESS is posted, and its failure is ignored, so it can't
                    // turn a saved form into an error.
                    service.setLastPage(oldUser.id.toString(), 1)
                } catch (e: Exception) {
                    // do nothing
                }
            } catch (e: Exception) {
                when (e) {
                    is TorneraError -> {
                        formResult.value =  Result.ERROR.apply { msg = e.responseMessage }
                    }
                    else -> {
                        formResult.value =  Result.ERROR.apply { msg = app.applicationContext.getString(R.string.error_generic) }
                        LogInstrumentation.e(TAG, e.message, e)
                    }
                }
            }
        }
    }

}
