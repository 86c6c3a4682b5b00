package com.tornera.tornera.scenes.jobboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.tornera.tornera.scenes.availability.usecases.UserHasAvailabilityForPeriodUseCase
import com.tornera.tornera.scenes.jobboard.usecases.GetUnreadClaimableJobsUseCase
import com.tornera.tornera.scenes.jobboard.usecases.GetUserUnfulfilledRequirementsUseCase
import com.tornera.tornera.scenes.jobboard.usecases.IsUserMarketplaceUseCase
import com.tornera.tornera.scenes.jobboard.usecases.RefreshUserUseCase
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.tornera.utils.statemanagement.Submittable
import com.tornera.tornera.utils.statemanagement.torneraErrorOrNull
import com.tornera.tornera.utils.statemanagement.dataOrNull
import com.tornera.tornera.utils.statemanagement.hasError
import com.tornera.tornera.utils.statemanagement.submittable
import com.tornera.tornera.utils.toReduxLoadingEvent
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.networking.LoadingEvent as ReduxLoadingEvent
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.useCase.GetJobBoardPagingDataUseCase
import com.tornera.kmp.presentation.model.JobBoardUiModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class JobBoardViewModel @Inject constructor(
    refreshUser: RefreshUserUseCase,
    getUserUnfulfilledRequirements: GetUserUnfulfilledRequirementsUseCase,
    isUserMarketplace: IsUserMarketplaceUseCase,
    getUnreadJobs: GetUnreadClaimableJobsUseCase,
    getJobBoardPagingDataUseCase: GetJobBoardPagingDataUseCase,
    userHasAvailabilityForPeriodUseCase: UserHasAvailabilityForPeriodUseCase
) : ViewModel() {
    /**
     * Eagerly starts collecting when the ViewModel is created; the flag is loaded once, so it is
     * replayed to the board's state, which starts collecting later.
     */
    val isMarketplace: SharedFlow<Boolean> =
        isUserMarketplace.invoke().shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    /**
     * submitOnInit triggers the user refresh immediately on construction.
     */
    val userSubmittable: Submittable<User> = submittable(submitOnInit = true) { refreshUser.invoke() }

    /**
     * Emits null until the user refresh succeeds, so the state stays Refreshing rather than
     * showing an empty board.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val claimableJobs: Flow<PagingData<JobBoardUiModel>?> = combine(
        userSubmittable.flow,
        isMarketplace,
        getUnreadJobs()
    ) { user, isMarketplace, unreadJobIds ->
        Triple(user, isMarketplace, unreadJobIds)
    }.flatMapLatest { (user, isMarketplace, unreadJobIds) ->
        (user as? SubmitLoadingState.Success)?.data?.let {
            // cachedIn keeps the paged list across collectors within this pager's own scope; because
            // flatMapLatest restarts this block whenever the user, marketplace flag or unread ids
            // change, each change builds a new pager and drops the previous one.
            channelFlow {
                getJobBoardPagingDataUseCase(
                    userId = it.id.toString(),
                    isMarketplace = isMarketplace
                ).map { pagingData ->
                    pagingData.map { model -> mapToPagingDataModel(model, unreadJobIds) }
                }.cachedIn(this).collect { page -> send(page) }
            }
        } ?: flowOf(null)
    }

    /**
     * Lazily starts collection on the first subscriber and then keeps it running for the lifetime
     * of viewModelScope.
     */
    val state: StateFlow<JobBoardState> = combine(
        claimableJobs,
        userSubmittable.flow,
        combine(
            userSubmittable.flow,
            isMarketplace
        ) { user, isMarketplace ->
            dataOrNull(user)?.let {
                // Requirements are only requested once the user has loaded; before that, null is
                // passed through so the requirements step counts as not yet known.
                Pair(it, isMarketplace)
            }
        }.flatMapLatest { pair ->
            pair?.let { getUserUnfulfilledRequirements.invoke(it.first, it.second) } ?: flowOf(null)
        },
        isMarketplace,
        userHasAvailabilityForPeriodUseCase(14)
    ) { claimableJobs, submitEvent, unfulfilledRequirementsEvent, isMarketplace, availabilityEvent ->
        val user = dataOrNull(submitEvent)

        when {
            // Errors take priority over every other state, so a failed user refresh, requirements
            // lookup or availability check always shows the error screen even when the other
            // sources have data. The error shown is the first one found, in that order, with an
            // unknown error when none carries a TorneraError.
            hasError(submitEvent) ||
                unfulfilledRequirementsEvent is LoadingEvent.Error ||
                availabilityEvent is LoadingEvent.Error ->
                JobBoardState.Error(
                    torneraErrorOrNull(submitEvent)
                        ?: (unfulfilledRequirementsEvent?.toReduxLoadingEvent() as? ReduxLoadingEvent.Error)?.error
                        ?: (availabilityEvent.toReduxLoadingEvent() as? ReduxLoadingEvent.Error)?.error
                        ?: TorneraError(TorneraError.Type.unknown),
                    user?.id
                )

            // This branch is reached only when no error was reported, and the user is
            // force-unwrapped here, so userIsDeactivated is relied on to return false for a null
            // user.
            TorneraUtils.userIsDeactivated(user) -> JobBoardState.Deactivated(user!!)

            (unfulfilledRequirementsEvent as? LoadingEvent.Success)?.data?.any {
                // Only an explicit false counts as unfulfilled; a null fulfilled flag does not
                // send the user to the requirements screen.
                it.fulfilled == false
            } == true ->
                JobBoardState.UnfulfilledRequirements(
                    requirements = (unfulfilledRequirementsEvent as LoadingEvent.Success).data,
                    user
                )

            // The board needs jobs, a loaded user and a successful availability result all at
            // once; any of them still loading falls through to Refreshing.
            claimableJobs != null && user != null && availabilityEvent is LoadingEvent.Success ->
                handleJobBoardSuccessState(
                    claimableJobs,
                    user,
                    isMarketplace,
                    availabilityEvent.data
                )

            else ->
                JobBoardState.Refreshing
        }
    }.stateIn(viewModelScope, SharingStarted.Lazily, JobBoardState.Refreshing)

    private fun handleJobBoardSuccessState(
        claimableJobs: PagingData<JobBoardUiModel>,
        user: User,
        isMarketplace: Boolean,
        isUserAvailable: Boolean,
    ) =
        JobBoardState.Success(
            claimableJobs,
            userId = user.id,
            isRecruit = TorneraUtils.userIsRecruit(user),
            isMarketplace,
            isInOnboardingMarket = TorneraUtils.isProInOnboardingMarket(user.marketCode),
            hasAvailabilityForPastTwoWeeks = isUserAvailable
        )

    // Marks each job item as unread when its id is among the unread job ids.
    private fun mapToPagingDataModel(
        pagingData: JobBoardUiModel,
        unreadJobIds: Set<UUID>
    ): JobBoardUiModel {
        return when (pagingData) {
            is JobBoardUiModel.Item -> {
                // UUID.fromString throws IllegalArgumentException for a job id that is not a valid
                // UUID string, so a malformed id fails the whole page mapping rather than marking
                // the item read.
                val isUnread = pagingData.job.id.let { unreadJobIds.contains(UUID.fromString(it)) }
                pagingData.copy(job = pagingData.job.copy(unread = isUnread))
            }

            else -> {
                pagingData
            }
        }
    }
}
