/*
 * Keeps the current user ID in step with the Redux store, exposes that user as LiveData and
 * uploads a new profile photo. The store subscription set up at construction is the only writer of
 * the state snapshot and the user ID, and `user` re-reads the snapshot whenever the ID changes.
 * `uploadImage` reports LOADING, then SUCCESS or ERROR through `formResult`, and logs an analytics
 * event for each outcome. `onCleared` removes the subscription.
 */
package com.tornera.tornera.scenes.onboarding.profile

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.AnalyticsManagerInterface
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.user.models.User
import java.util.Properties
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import redux.api.Store

/**
 * View model for uploading a profile photo.
 */
class UpdatePhotoViewModel(private val app: Application) : AndroidViewModel(app) {

    private lateinit var state: AppState
    /**
     * Construction throws if the shared ReduxWorker has not been created yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    var analyticsManager : AnalyticsManagerInterface = AnalyticsManager
    val service: OnboardingRemoteService = OnboardingRemoteService.newInstance()
    private val _currUserId: MutableLiveData<UUID> = MutableLiveData()
    val currentUserId = _currUserId

    /**
     * The snapshot is assigned in the subscription callback just before the ID changes, so it is
     * initialized when this mapping runs.
     */
    val user: LiveData<User?> = currentUserId.map { userId ->
        return@map state.torneraState.userState.users[userId]
    }
    val formResult = MutableLiveData<ContactUpdateViewModel.Result>()

    /**
     * Used to subscribe to Redux to update our currentUserId whenever the current user ID changes in Redux.
     */
    var reduxSubscription: Store.Subscription?

    init {
        reduxSubscription = reduxWorker.store.subscribe {
            state = reduxWorker.store.state as AppState

            // A null current user ID in the store leaves the previous ID in place, and an
            // unchanged ID triggers no LiveData update.
            if (_currUserId.value != state.torneraState.metaState.currentUserId) {
                state.torneraState.metaState.currentUserId?.let { _currUserId.value = it }
            }
        }
    }

    /**
     * Unsubscribe from Redux state changes when this ViewModel is no longer used.
     */
    override fun onCleared() {
        super.onCleared()
        // Unsubscribing stops the store from calling back into a cleared view model.
        reduxSubscription?.unsubscribe()
        reduxSubscription = null
    }

    /**
     * Uploads the photo provided. If a tShirtSize is provided then it updates that too
     */
    fun uploadImage(imageBitmap: Bitmap, tshirtSize: String?) {
        // This is set synchronously on the caller's thread, while the later results use postValue
        // because they run on the IO dispatcher.
        formResult.value = ContactUpdateViewModel.Result.LOADING
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Fails with an exception, reported as ERROR, if no user ID has arrived from the
                // store yet. Collecting the whole flow means the T-shirt update starts only after
                // the upload finishes.
                ImageUploadManager.uploadProfilePicture(currentUserId.value!!, imageBitmap).collect()
                // A dispatch result that is not a Deferred throws an exception with no message, so
                // the error falls back to the unable_upload_image string.
                tshirtSize?.let {
                    (reduxWorker.store.dispatch(ActionCreators.updateTShirtSize(tshirtSize)) as? Deferred<*>
                        ?: throw Exception())
                        .await()
                }
                formResult.postValue(ContactUpdateViewModel.Result.SUCCESS)
                analyticsManager.reportEvent(requireContext(), AnalyticsManager.Events.updatedProfilePhoto, null)
            } catch (t: Throwable) {
                formResult.postValue(
                    ContactUpdateViewModel.Result.ERROR.apply {
                        msg = t.message ?: requireContext().getString(R.string.unable_upload_image)
                    }
                )
                analyticsManager.reportEvent(
                    requireContext(),
                    AnalyticsManager.Events.updateProfilePhotoFailed,
                    Properties().apply {
                        put(
                            AnalyticsManager.PropertyKeys.failureReason,
                            t.message ?: requireContext().getString(R.string.unable_upload_image)
                        )
                    } as Properties?
                )
            }
        }
    }

    /**
     * The application context is used because the analytics and string lookups run on a background
     * coroutine.
     */
    private fun requireContext(): Context = app.applicationContext
}
