package com.tornera.tornera.scenes.walkthroughflow.rvc.request

import com.tornera.tornera.scenes.walkthroughflow.rvc.model.TimeInterval
import com.tornera.tornera.scenes.walkthroughflow.rvc.request.model.RvcInfo
import com.tornera.tornera.storage.JobRestingStateDAO
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.LoadingEvent
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.util.DateUtils
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import kotlin.time.Duration.Companion.seconds

/* This class is responsible for performing any business logic for the job's RVC info. */
class RvcRequestRepository(
    // Is using the static companion object the best call here?
    private val reduxDataSource: ReduxDataSource = ReduxDataSource(ReduxWorker.Static.sharedInstance!!),
    private val jobRestingStateDAO: JobRestingStateDAO,
) {
    /**
     * Emissions where the job is missing from the state are dropped, so this flow waits rather
     * than failing.
     */
    private fun getJob(jobId: UUID): Flow<Job> =
        reduxDataSource.state.map { it.torneraState.jobState.jobs[jobId] }.filterNotNull()

    fun getRvcInfo(jobId: UUID): Flow<LoadingEvent<RvcInfo>> = combine(
        listenToJob(jobId),
        getCoverageUpgradeDetails(jobId),
        getContractSignConfirmation(jobId)
    ) { job, rvcDetails, rvcSignature ->
        when {
            // If we have an error, return that error.
            job is LoadingEvent.Error -> job
            // Errors are checked across all three sources before any Loading, so one failing
            // source shows an error even while others are still loading.
            rvcDetails is LoadingEvent.Error -> rvcDetails
            rvcSignature is LoadingEvent.Error -> rvcSignature

            // But if we're just loading then we're loading
            job is LoadingEvent.Loading -> LoadingEvent.Loading
            rvcDetails is LoadingEvent.Loading -> LoadingEvent.Loading
            rvcSignature is LoadingEvent.Loading -> LoadingEvent.Loading

            // everything here is the correct data type since we can show here the error or loading screen
            else -> {
                // The casts hold because every Error and Loading case returned above, leaving only
                // Success.
                LoadingEvent.Success(
                    RvcInfo(
                        job = (job as LoadingEvent.Success).data,
                        coverageUpgradeDetails = (rvcDetails as LoadingEvent.Success).data,
                        hasSignedContract = (rvcSignature as LoadingEvent.Success).data
                    )
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Declining records the same flag as upgrading, so either choice marks the upgrade as
     * requested.
     */
    suspend fun declineCoverageUpgrade(jobId: UUID) = withContext(Dispatchers.IO) {
        jobRestingStateDAO.setHasRequestedInsuranceUpgrade(jobId.toString(), true)
    }

    private fun getCoverageUpgradeDetails(jobId: UUID): Flow<LoadingEvent<String>> =
        ActionCreators.getRvcInfo(contractId = jobId)

    /* Gets the signing status of the job's contract. */
    private fun getContractSignConfirmation(jobId: UUID): Flow<LoadingEvent<Boolean>> =
        ActionCreators.getContractSigningStatus(contractId = jobId)


    /**
     * Emits the time elapsed since the user clocked in to the job, once per second.
     * Nothing is emitted while the job hasn't been started (user not clocked in).
     */
    fun getJobActiveTime(jobId: UUID): Flow<TimeInterval> = combine(
        reduxDataSource.user,
        reduxDataSource.state,
        getJob(jobId)
    ) { user, state, job ->
        // Prefer the claimed slot's clock-in time and fall back to the start of its time log.
        val slotClaimed = TorneraUtils.getSlotClaimed(user.id, job, state)
        (slotClaimed?.let { slotClaim ->
            slotClaim.clockIn?.let { clockIn ->
                slotClaim.clockInTimezone?.let { clockInTimezone ->
                    TorneraUtils.getDateFromDateTime(
                        clockIn,
                        clockInTimezone
                    )
                }
            }
        } ?: slotClaimed?.timeLog?.startDateTime)
    }.filterNotNull().transformLatest { date ->
        while (true) {
            // Time is read fresh on every tick, so the interval stays correct even if a tick is
            // delayed.
            val currentDate = Date()
            // Minutes and seconds are taken modulo 60 while hours are not, so 3725 seconds after
            // clock-in gives 1h 2m 5s and long shifts keep counting hours past 24.
            val minutes = DateUtils.minutesBetween(date, currentDate) % 60
            val hours = DateUtils.hoursBetween(date, currentDate)
            val seconds = DateUtils.secondsBetween(date, currentDate) % 60
            val timeInterval = TimeInterval(hours = hours, minutes = minutes, seconds = seconds)
            emit(timeInterval)
            // The loop never ends by itself; transformLatest drops it when a new clock-in date arrives
            // or the collector cancels.
            delay(1.seconds)
        }
    }

    private fun listenToJob(jobId: UUID): Flow<LoadingEvent<Job>> =
        getJob(jobId)
            .map<Job, LoadingEvent<Job>> { LoadingEvent.Success(it) }
            .onStart { emit(LoadingEvent.Loading) }

    fun upgradeCoverage(reservationKey: String, jobId: UUID): Flow<LoadingEvent<Unit>> {
        // The flag is per returned flow, so the write happens once per collection even if
        // resetContract emits Success more than once.
        var wroteToDao = false
        return ActionCreators.resetContract(reservationKey = reservationKey)
            .onEach { loadingEvent ->
                if (wroteToDao || loadingEvent !is LoadingEvent.Success) return@onEach

                wroteToDao = true
                // The DAO write runs on IO so the emitting context of resetContract is never
                // blocked by storage.
                withContext(Dispatchers.IO) {
                    jobRestingStateDAO.setHasRequestedInsuranceUpgrade(jobId.toString(), true)
                }
            }
    }

    fun canRequestCoverageUpgrade(): Flow<Boolean> = flow {
        // Only the first user value is used, so a later user change does not update the result.
        val user = reduxDataSource.user.first()
        // only admirals with RVC enabled can request for coverage upgrade
        val canRequest = TorneraUtils.isUserAdmiral(user) && RemoteConfig.isRvcEnabledForUser(
            user.marketCode ?: ""
        )
        emit(canRequest)
    }

    fun hasRequestedCoverageUpgrade(jobId: UUID): Flow<Boolean> = flow {
        // The state is read once per collection; later DAO writes are not observed.
        val jobRestingState = jobRestingStateDAO.getJobRestingState(jobId.toString())
        // A missing resting state counts as not requested.
        val hasRequested = jobRestingState?.requestedInsuranceUpdate == true
        emit(hasRequested)
    }.flowOn(Dispatchers.IO)

    suspend fun refreshJob(jobId: UUID) {
        reduxDataSource.dispatch<Unit>(ActionCreators.getJob(jobId, false))
    }
}
