package com.tornera.tornera.scenes.jobboard

import com.tornera.kmp.domain.useCase.GetJobBoardPagingDataUseCase
import com.tornera.kmp.domain.useCase.GetUserAvailabilityForWindowUseCase
import com.tornera.stubserver.StubServer
import com.tornera.tornera.scenes.StandInBackend
import com.tornera.tornera.scenes.availability.usecases.UserHasAvailabilityForPeriodUseCase
import com.tornera.tornera.scenes.availability.usecases.UserHasSubmittedAvailabilityUseCase
import com.tornera.tornera.scenes.jobboard.usecases.GetUnreadClaimableJobsUseCase
import com.tornera.tornera.scenes.jobboard.usecases.GetUserUnfulfilledRequirementsUseCase
import com.tornera.tornera.scenes.jobboard.usecases.IsUserMarketplaceUseCase
import com.tornera.tornera.scenes.jobboard.usecases.RefreshUserUseCase
import com.tornera.tornera.scenes.loggedInPro
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JobBoardViewModelTest {

    private lateinit var server: StubServer

    @Before
    fun startServer() {
        server = StandInBackend.start()
    }

    @After
    fun stopServer() = server.stop()

    /** The board's first state of type [T] for the logged-in pro, with the view model built as the Hilt component builds it. */
    private inline fun <reified T : JobBoardState> boardState(): T {
        loggedInPro()
        val source = ReduxDataSource(ReduxWorker.sharedInstance!!)
        val viewModel = JobBoardViewModel(
            RefreshUserUseCase(source),
            GetUserUnfulfilledRequirementsUseCase(UserHasSubmittedAvailabilityUseCase(source, GetUserAvailabilityForWindowUseCase())),
            IsUserMarketplaceUseCase(source),
            GetUnreadClaimableJobsUseCase(source),
            GetJobBoardPagingDataUseCase(),
            UserHasAvailabilityForPeriodUseCase(source, GetUserAvailabilityForWindowUseCase()),
        )
        val scope = MainScope()
        scope.launch { viewModel.state.collect { } }
        StandInBackend.idleUntil { viewModel.state.value is T }
        scope.cancel()
        return viewModel.state.value as T
    }

    @Test
    fun missingPayoutAccountIsTheOneUnmetRequirement() {
        server.store().user(StandInBackend.PRO_ID)["payoutAccount"] = null
        val state = boardState<JobBoardState.UnfulfilledRequirements>()
        // Phone on file and availability met by the marketplace; the payout account is missing.
        assertEquals(listOf("payout_profile_complete"), state.requirements.filter { it.fulfilled == false }.map { it.requirementName })
    }

    @Test
    fun deactivatedProGetsTheDeactivatedBoard() {
        server.store().user(StandInBackend.PRO_ID)["status"] = "Deactivated"
        assertEquals("Pat", boardState<JobBoardState.Deactivated>().user.firstName)
    }
}
