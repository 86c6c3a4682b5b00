/*
 * The fragment pushes jobId and jobType, and the refreshable reloads the job whenever they change
 * or refresh is called. state, jobDetailsState and availableJob are all views of that one
 * refreshable flow. Actions built on availableJob therefore wait until an available job has
 * loaded. Each action reads jobId or availableJob through take(1), so it works on the job current
 * when it is collected. flatMapLatest then has one upstream value, so the use case runs to
 * completion.
 */
package com.tornera.tornera.scenes.jobdetails

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.scenes.jobdetails.usecases.ClockInUseCase
import com.tornera.tornera.scenes.jobdetails.usecases.GetJobDataUseCase
import com.tornera.tornera.scenes.jobdetails.usecases.GetJobReviewsUseCase
import com.tornera.tornera.scenes.jobdetails.usecases.QrCodeClockInUseCase
import com.tornera.tornera.scenes.jobdetails.usecases.UnassignSlotsUseCase
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.ReportAnalyticsEventUseCase
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.statemanagement.RefreshLoadingState
import com.tornera.tornera.utils.statemanagement.Refreshable
import com.tornera.tornera.utils.statemanagement.refreshable
import com.tornera.bellhopsredux.state.jobreviewform.models.Form
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.useCase.AssignJobSlotsToUserUseCase
import com.tornera.kmp.domain.useCase.ClaimJobSlotUseCase
import com.tornera.kmp.domain.useCase.UnclaimJobSlotUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * View model of the job details screen: loads the job for the id and type the fragment pushes,
 * and runs the slot actions (claim, removal, assignment, clock-in, reviews) of that job. Each
 * action is a one-shot flow; its first success refreshes the job data before it is passed on.
 */
@HiltViewModel
class JobDetailsViewModel @Inject constructor(
    private val reportAnalyticsEventUseCase: ReportAnalyticsEventUseCase,
    private val getJobDataUseCase: GetJobDataUseCase,
    private val assignJobSlotsToUserUseCase: AssignJobSlotsToUserUseCase,
    private val unassignSlotsUseCase: UnassignSlotsUseCase,
    private val claimJobSlotUseCase: ClaimJobSlotUseCase,
    private val unclaimJobSlotUseCase: UnclaimJobSlotUseCase,
    private val clockInUseCase: ClockInUseCase,
    private val qrCodeClockInUseCase: QrCodeClockInUseCase,
    private val getJobReviewsUseCase: GetJobReviewsUseCase,
) : ViewModel() {

    /**
     * The latest value is kept for late collectors, so the fragment's tryEmit never fails.
     */
    val jobType = MutableSharedFlow<JobDetailsFragment.Type>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Replays the last id, so actions started later through jobId.take(1) still get it; until the
     * fragment emits an id they suspend.
     */
    val jobId = MutableSharedFlow<UUID>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Set once the user has ticked every job expectation, so clock-in does not ask again.
     */
    val podsJobExpectationsChecked = MutableStateFlow(false)

    /**
     * Reloads the job whenever the id or the type changes, or on refresh.
     */
    @Suppress("UNCHECKED_CAST")
    val jobDataRefreshable: Refreshable<JobState> = refreshable {
        // combine emits only after both jobId and jobType hold a value, and transformLatest
        // cancels a load still running when either changes.
        combine(jobId, jobType, JobDetailsViewModelJobDataRefreshablePairing())
            .transformLatest(JobDetailsViewModelJobDataRefreshableFlatMap(this))
            as Flow<LoadingEvent<JobState>>
    }

    val state: Flow<JobDetailsContract.State> = JobDetailsStateMapFlow(jobDataRefreshable.flow)

    /**
     * The last loaded job state; null while nothing has loaded.
     */
    val jobDetailsState: Flow<JobState?> =
        jobDataRefreshable.flow.map { (it as? RefreshLoadingState.Data)?.data }

    /**
     * filterNotNull drops the nulls of AvailableJobMapFlow, so first() and take(1) below wait for
     * a non-null available state.
     */
    private val availableJob: Flow<JobState.Available> =
        AvailableJobMapFlow(jobDataRefreshable.flow).filterNotNull()

    /**
     * Starts a new load on each call and does not feed jobDataRefreshable, so the shown state is
     * unaffected.
     */
    fun getJobData(id: UUID, type: JobDetailsFragment.Type): Flow<LoadingEvent<JobState>> =
        getJobDataUseCase(id, type)

    /**
     * Suspends until an available job has loaded.
     */
    suspend fun getJobAvailableState(): JobState.Available = availableJob.first()

    fun refreshJob() {
        jobDataRefreshable.refresh()
    }

    /**
     * Reports [name] with the values of [propertyKeys] resolved from the shown job, plus
     * [additionalValues].
     */
    fun reportEvent(
        name: String,
        propertyKeys: Set<Any?>,
        additionalValues: Map<Any?, Any?> = emptyMap(),
    ) {
        // Launched in viewModelScope, so the caller does not suspend and the report is cancelled
        // along with the view model.
        viewModelScope.launch(block = JobDetailsViewModelReportEvent(additionalValues, propertyKeys, this, name))
    }

    /**
     * The value of an analytics property key for the shown job; null for keys it does not know.
     */
    suspend fun resolveAnalyticsValue(key: Any?): Any? {
        // Waits for an available job even for keys that end in the else branch.
        val state = getJobAvailableState()
        return when (key) {
            AnalyticsManager.PropertyKeys.jobId -> state.job.id.toString()
            AnalyticsManager.PropertyKeys.userId -> state.userId
            AnalyticsManager.PropertyKeys.isPods -> TorneraUtils.jobIsPODSMove(state.job)
            // The time of this call, not of the job; the job's own time is under jobDateTime.
            AnalyticsManager.PropertyKeys.timestamp -> Date().toString()
            AnalyticsManager.PropertyKeys.jobDateTime -> state.job.start.toString()
            AnalyticsManager.PropertyKeys.typeOfJob -> TorneraUtils.getServiceName(state.job.service.id)
            AnalyticsManager.PropertyKeys.reservationId -> state.reservationId
            else -> null
        }
    }

    /**
     * Properties without a value are left out.
     */
    fun reportAnalyticsEvent(event: String, properties: Map<Any?, Any?>) {
        val values = mutableMapOf<Any, Any>()
        // E.g. {jobId: "x", userId: null, null: 1} sends only {jobId: "x"}.
        properties.forEach { (key, value) -> if (key != null && value != null) values[key] = value }
        reportAnalyticsEventUseCase(event, values)
    }

    /**
     * take(1) binds the claim to the id current at collection, so a later id does not start a
     * second claim.
     */
    fun claimSlot(slotId: String): Flow<LoadingEvent<Unit>> =
        jobId.take(1)
            .flatMapLatest { claimJobSlotUseCase(it.toString(), slotId) }
            .onEach(JobDetailsViewModelClaimSlotFirstSuccess(Ref.BooleanRef(), this))

    /**
     * Releases the slot the user holds in the shown job.
     */
    fun unclaimJob(): Flow<LoadingEvent<Unit>> {
        // A new Ref.BooleanRef per call keeps this call's flag apart from every other action's.
        val onSuccess = UnclaimJobOnSuccess(Ref.BooleanRef(), this)
        // Waits for both an id and an available job; when no slot is held, the slot id sent is an
        // empty string.
        return combine(jobId, availableJob) { id, job -> combineJobUidWithState(id, job) }
            .take(1)
            .flatMapLatest { (id, job) ->
                unclaimJobSlotUseCase(id.toString(), job.assignedSlot?.id?.toString().orEmpty())
            }
            .onEach { onSuccess(it) }
    }

    /**
     * Hands the slot back to the user who assigned it.
     */
    fun unassignSlot(slotId: String): Flow<LoadingEvent<Unit>> {
        val onSuccess = UnassignSlotOnSuccess(Ref.BooleanRef(), this)
        return jobId.take(1)
            .flatMapLatest { unassignSlotsUseCase(it.toString(), listOf(slotId)) }
            .onEach { onSuccess(it) }
    }

    /**
     * Hands every slot of the user's assignments in this job back to the user.
     */
    fun unassignAllSlots(): Flow<LoadingEvent<Unit>> {
        val onSuccess = UnassignAllSlotsOnSuccess(Ref.BooleanRef(), this)
        val toPair = UnassignAllSlotsToPair()
        // All slot ids from SlotsMapFlow go in one unassign call, not one call per slot.
        return combine(jobId, SlotsMapFlow(availableJob)) { id, slots -> toPair(id, slots) }
            .take(1)
            .flatMapLatest { (id, slots) ->
                unassignSlotsUseCase(id.toString(), slots.map { it.id.toString() })
            }
            .onEach { onSuccess(it) }
    }

    /**
     * Assigns [slotIds] of the shown job to [userId], reporting the success or failure event.
     */
    fun assignJobSlots(
        userId: String,
        slotIds: List<String>,
        successAnalyticsName: String,
        failureAnalyticsName: String,
    ): Flow<LoadingEvent<Unit>> =
        jobId.take(1)
            .flatMapLatest { assignJobSlotsToUserUseCase(it.toString(), userId, slotIds) }
            .onEach { event ->
                val properties: Map<Any?, Any?> = mapOf(AnalyticsManager.PropertyKeys.slotIds to slotIds)
                // Loading reports nothing, and each Success or Error reports with the job id and
                // the requested slot ids.
                when (event) {
                    is LoadingEvent.Success ->
                        reportEvent(successAnalyticsName, setOf(AnalyticsManager.PropertyKeys.jobId), properties)
                    is LoadingEvent.Error ->
                        reportEvent(failureAnalyticsName, setOf(AnalyticsManager.PropertyKeys.jobId), properties)
                    LoadingEvent.Loading -> Unit
                }
            }
            .onEach(JobDetailsViewModelAssignJobSlotsFirstSuccess(Ref.BooleanRef(), this))

    /**
     * Assigns every slot of the user's assignments in the shown job to [userId].
     */
    fun assignToAllSlots(
        userId: String,
        successAnalyticsName: String,
        failureAnalyticsName: String,
    ): Flow<LoadingEvent<Unit>> =
        SlotsMapFlow(availableJob).take(1).flatMapLatest { slots ->
            assignJobSlots(userId, slots.map { it.id.toString() }, successAnalyticsName, failureAnalyticsName)
        }

    /**
     * Loads the review form of the user's slots; the held slot comes first, as the form is read
     * for the first slot.
     */
    fun getReviews(): Flow<LoadingEvent<Form>> =
        availableJob.take(1).flatMapLatest { job ->
            val slots = job.assignments.map { it.second }
            // E.g. held slot s2 with assignments [s1, s2, s3] gives [s2, s1, s3]; with no held
            // slot the list stays [s1, s2, s3].
            getJobReviewsUseCase(
                listOfNotNull(job.assignedSlot) + slots.filter { it.id != job.assignedSlot?.id },
                job.reservationId
            )
        }

    /**
     * Clocks in for every slot of the user's assignments, not just the held one.
     */
    fun legacyClockIn(): Flow<LoadingEvent<Unit>> =
        availableJob.take(1)
            .flatMapLatest { job -> clockInUseCase(job.job, job.assignments.map { it.second }) }
            .onEach(JobDetailsViewModelLegacyClockInFirstSuccess(Ref.BooleanRef(), this))

    /**
     * Same inputs as legacyClockIn; only the use case differs.
     */
    fun qrClockIn(): Flow<LoadingEvent<Unit>> =
        availableJob.take(1)
            .flatMapLatest { job -> qrCodeClockInUseCase(job.job, job.assignments.map { it.second }) }
            .onEach(JobDetailsViewModelQrClockInFirstSuccess(Ref.BooleanRef(), this))
}
