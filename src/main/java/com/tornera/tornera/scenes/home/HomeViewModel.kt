/*
 * Backs the home screen by exposing user role flags from the repository, two submittables
 * (claimable jobs, and whether availability is submitted for the current half-month), a combined
 * loading flag and a queue of dialogs. The claimable-jobs request waits for a user refresh to
 * succeed and then fetches jobs for that user's id. Dialog events are added to the queue by the
 * init collectors or by callers, and are removed by callers. dialogToPresent emits the oldest
 * queued dialog only while nothing is loading, so refresh() holds dialogs back until both
 * submittables finish again.
 */
package com.tornera.tornera.scenes.home

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.scenes.availability.usecases.UserHasAvailabilityForPeriodUseCase
import com.tornera.tornera.scenes.home.model.ShowHomeDialogEvent
import com.tornera.tornera.scenes.jobboard.usecases.RefreshUserUseCase
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.tornera.utils.statemanagement.isLoading
import com.tornera.tornera.utils.statemanagement.submittable
import com.tornera.tornera.utils.toReduxLoadingEvent
import com.tornera.tornera.workers.TutorialWorker
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.kmp.domain.useCase.GetClaimableJobsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import org.joda.time.LocalDate

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: HomeRepository,
    private val refreshUserUseCase: RefreshUserUseCase,
    private val getClaimableJobsUseCase: GetClaimableJobsUseCase,
    @ApplicationContext context: Context,
    private val userHasSubmittedAvailabilityForPeriod: UserHasAvailabilityForPeriodUseCase,
) : ViewModel() {
    private val claimableJobsSubmittable = submittable(submitOnInit = true) {
        // transformLatest cancels a claimable-jobs fetch still running when the user refresh emits
        // again; Loading and Error events pass straight through, and only Success switches to the
        // jobs flow.
        refreshUserUseCase.invoke().transformLatest { event ->
            when (event) {
                is LoadingEvent.Loading -> emit(event)
                is LoadingEvent.Success -> {
                    // The refreshed user's id is what scopes the claimable-jobs request, so jobs
                    // are never fetched before the user loads successfully.
                    val user = event.data
                    //get claimable jobs.
                    emitAll(
                        getClaimableJobsUseCase(user.id.toString(), 20).toReduxLoadingEvent()
                    )
                }
                is LoadingEvent.Error -> emit(event)
            }
        }
    }

    private val userHasSubmittedAvailabilitySubmittable = submittable(submitOnInit = true) {
        val today = LocalDate.now()
        // Before the 15th this counts days to the 15th: on the 10th it gives 15 - 10 = 5. From the
        // 15th on it counts days to month end: on the 20th of a 30-day month it gives 10, and on
        // the last day it gives 0.
        val daysUntilNext15 = if (today.dayOfMonth < 15) {
            // Calculate days until the 15th if before mid-month
            15 - today.dayOfMonth
        } else {
            // Calculate days until the end of the current month if after mid-month
            val lastDayOfMonth = today.dayOfMonth().maximumValue
            val daysUntilEndOfMonth = lastDayOfMonth - today.dayOfMonth
            daysUntilEndOfMonth
        }
        // The day count from above is the only input to the availability check.
        userHasSubmittedAvailabilityForPeriod(daysUntilNext15 )
            .toReduxLoadingEvent()
    }

    /**
     * Checks if the user has submitted availability for the mid-month and end-of-month periods.
     * It then emits a value indicating whether the user has submitted availability for the current period.
     */
    val userHasSubmittedAvailabilityState: Flow<SubmitLoadingState<Boolean>> =
        userHasSubmittedAvailabilitySubmittable.flow


    val claimableJobsState = claimableJobsSubmittable.flow

    /**
     * Null means the marketplace status is still unknown; isLoading stays true while it is null,
     * and hasToShowMarketplaceAvailability skips null values.
     */
    val isUserMarketplace: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * [ThirdPartyAccountType] of the user.
     */
    val userThirdPartyAccountType = repository.userThirdPartyType().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = null,
    )

    /**
     * Boolean that's true if user type admiral.
     */
    val isUserAdmiral = repository.isUserAdmiral().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )

    /**
     * Boolean that's true if user a carrier.
     */
    val isUserCarrier = repository.isUserCarrier()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * boolean that's true if user is a driver.
     */
    val isUserDriver = repository.isUserDriver()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * Boolean that's true if the user is marketplace and the removal is too high
     */
    val isRemovalTooHigh = combine(
        isUserMarketplace,
        repository.isRemovalTooHigh(),
    ) { isMarketplace, isRemovalTooHigh ->
        isMarketplace == true && isRemovalTooHigh
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false,
    )

    /**
     * Emits true only for a marketplace user whose availability tutorial has not been shown yet;
     * distinctUntilChanged keeps a repeated true from queueing the tutorial again after it was
     * removed.
     */
    private val hasToShowMarketplaceAvailability = isUserMarketplace.filterNotNull()
        .map {
            it && !TutorialWorker.sharedInstance.hasShownMarketplaceAvailabilityTutorial(
                context,
            )
        }
        .distinctUntilChanged()

    /**
     * A Set ignores duplicate events. Because toMutableSet returns an insertion-ordered set,
     * firstOrNull in dialogToPresent yields the oldest queued event.
     */
    private val dialogEventQueue: MutableStateFlow<Set<ShowHomeDialogEvent>> =
        MutableStateFlow(emptySet())

    private val _isSettingAutoClaimOn = MutableStateFlow(false)
    /**
     * Read-only view; only setAutoClaimOn changes the value, setting it to true when the flow
     * starts and back to false when it completes or fails.
     */
    val isSettingAutoClaimOn: Flow<Boolean> = _isSettingAutoClaimOn

    /**
     * [Flow] that's true while any request is being processed
     */
    val isLoading = combine(
        repository.isLoadingData(),
        isUserMarketplace,
        claimableJobsState,
        userHasSubmittedAvailabilityState,
    ) { isLoading, isMarketplace, claimableJobs, userHasSubmittedAvailability ->
        isLoading || isMarketplace == null ||
            claimableJobs.isLoading() ||
            userHasSubmittedAvailability.isLoading()
    }

    /**
     * [Flow] that's the next dialog event to show
     */
    val dialogToPresent = combine(
        isLoading,
        dialogEventQueue.map { it.firstOrNull() },
    ) { isLoading, nextDialog ->
        nextDialog.takeIf { !isLoading }
    }
        .filterNotNull()
        .distinctUntilChanged()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // collectLatest drops an unfinished handler when a newer value arrives, so only the
            // latest marketplace state decides whether the tutorial is queued.
            hasToShowMarketplaceAvailability.collectLatest {
                if (it) addNewDialogEvent(ShowHomeDialogEvent.MarketplaceAvailabilityTutorial)
            }
        }

        viewModelScope.launch(Dispatchers.Default) {
            // Each true emission queues UnreadMyJobs. While it is still queued, the Set makes
            // further additions no-ops.
            repository.hasUnreadAutoClaimedJobs().collect {
                if (it) addNewDialogEvent(ShowHomeDialogEvent.UnreadMyJobs)
            }
        }
    }

    /**
     * This turns on auto claim.
     */
    fun setAutoClaimOn() = repository.setAutoClaimOn()
        .onStart { _isSettingAutoClaimOn.value = true }
        .onCompletion { _isSettingAutoClaimOn.value = false }

    internal fun addNewDialogEvent(event: ShowHomeDialogEvent) = doWithDialogEventQueue {
        it.add(event)
    }

    fun removeDialogEvent(event: ShowHomeDialogEvent) = doWithDialogEventQueue {
        it.remove(event)
    }

    /**
     * Both requests run again, which makes isLoading true until they settle, and that pauses
     * dialogToPresent.
     */
    fun refresh() {
        claimableJobsSubmittable.submit()
        userHasSubmittedAvailabilitySubmittable.submit()
    }

    private fun doWithDialogEventQueue(action: (MutableSet<ShowHomeDialogEvent>) -> Unit) {
        // The set is copied and a new instance is assigned, because StateFlow compares by equality
        // and a set mutated in place would not emit a change.
        dialogEventQueue.value = dialogEventQueue.value.toMutableSet()
            .apply(action)
    }
}
