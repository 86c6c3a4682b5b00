/*
 * Builds the job-details screen state for one job as a flow of loading events. A fetch of the job
 * is dispatched into the Redux store. The store's user and state are then combined with the user's
 * third-party account type, the crew worker list and the carrier drivers. Each emission yields
 * Loading, Error, Unavailable or a fully built Available state. When everything is ready, the
 * user's assignments and claimed slot are resolved and the generate* builders run to produce the
 * ordered UI sections and the bottom button action. Most builders re-derive assignments from job,
 * user and state on their own rather than sharing the values computed in invoke.
 */
package com.tornera.tornera.scenes.jobdetails.usecases

import android.content.Context
import android.telephony.PhoneNumberUtils
import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.jobdetails.JobDetailsContract
import com.tornera.tornera.scenes.jobdetails.JobDetailsContract.BottomButtonAction
import com.tornera.tornera.scenes.jobdetails.JobDetailsContract.ClockInType
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel.BillOfLadingData
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel.ContractData
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel.CustomerData
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel.Header
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel.LocationsData
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel.OrderNotesData
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel.PayData
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel.ProSlotsData
import com.tornera.tornera.scenes.jobdetails.JobDetailsUiModel.ThirdPartyCrewSlotsData
import com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots.JobDetailsThirdPartyCrewSlotItem
import com.tornera.tornera.scenes.jobdetails.model.CarrierDriverModel
import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.scenes.jobdetails.model.Pro
import com.tornera.tornera.scenes.jobdetails.model.ProSpot
import com.tornera.tornera.scenes.jobdetails.model.ProTeam
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.ThirdPartyCrewWorkerListRepository
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.TorneraUtils.clockInValid
import com.tornera.tornera.utils.TorneraUtils.compareSkills
import com.tornera.tornera.utils.TorneraUtils.formatLocationType
import com.tornera.tornera.utils.TorneraUtils.getAssignmentsForJob
import com.tornera.tornera.utils.TorneraUtils.getCaptainJobSlot
import com.tornera.tornera.utils.TorneraUtils.getCombinedServiceDescription
import com.tornera.tornera.utils.TorneraUtils.getCustomerFullName
import com.tornera.tornera.utils.TorneraUtils.getDriverItineraryJobClips
import com.tornera.tornera.utils.TorneraUtils.getServiceDescription
import com.tornera.tornera.utils.TorneraUtils.getSlotClaimed
import com.tornera.tornera.utils.TorneraUtils.isAssignedAsCaptain
import com.tornera.tornera.utils.TorneraUtils.isAssignedAsDriver
import com.tornera.tornera.utils.TorneraUtils.isDriver
import com.tornera.tornera.utils.TorneraUtils.userHasAssignPermission
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.flatMapFirstOnly
import com.tornera.tornera.utils.toKmpTorneraError
import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.location.models.Location
import com.tornera.bellhopsredux.state.propertyinfo.models.PropertyInfo
import com.tornera.bellhopsredux.state.user.models.Address
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.bellhopsredux.util.DateUtils
import com.tornera.bellhopsredux.util.DateUtils.hoursBetween
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/**
 * Application context resolves strings, plurals and drawables for the UI models. The Redux source
 * supplies the snapshot, flows and dispatch. The repository and the carrier-driver use case supply
 * the two side lists that invoke waits on.
 */
class GetJobDataUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val reduxDataSource: ReduxDataSource,
    private val thirdPartyCrewWorkerListRepository: ThirdPartyCrewWorkerListRepository,
    private val getCarrierDrivers: GetCarrierDriversUseCase,
) {
    /**
     * Each call dispatches its own fetch and returns a fresh combined flow. The returned flow
     * keeps emitting as long as any of its five inputs emits. The boolean passed to getJob is true
     * for every screen type except CLAIMABLE.
     */
    operator fun invoke(
        jobId: UUID,
        type: JobDetailsFragment.Type,
    ): Flow<LoadingEvent<JobState>> {
        // The fetch is dispatched once per call; the combined flow below then reports loading
        // until the store holds the job and has stopped fetching, or the job is no longer available.
        // The store reduces the fetch later, so its first states still hold the error of the job
        // before; that error is ignored (each failed fetch makes a new one).
        val earlierError = reduxDataSource.getStateSnapshot().torneraState.jobState.getJobError
        // The snapshot has to be read before this dispatch, so that the error captured is the one
        // left over from before this call rather than one this fetch may produce.
        reduxDataSource.asyncDispatch(ActionCreators.getJob(jobId, type != JobDetailsFragment.Type.CLAIMABLE))

        val user = reduxDataSource.user
        val state = reduxDataSource.state
        val userThirdPartyType = reduxDataSource.userThirdPartyType()
        // Only CREW accounts fetch the worker list. Every other account, including a null type,
        // gets an immediate empty Success, so the combine below never waits on a list it does not
        // need.
        val usersFlow = userThirdPartyType.flatMapFirstOnly {
            if (it == ThirdPartyAccountType.CREW) {
                thirdPartyCrewWorkerListRepository.getWorkerList()
            } else {
                flowOf(LoadingEvent.Success(emptyList()))
            }
        }

        // Drivers are fetched only for a carrier user with no third-party type. A third-party
        // carrier, or a non-carrier, gets an immediate empty Success so that the drivers slot
        // never blocks.
        val carrierDriver = combine(
            reduxDataSource.isUserCarrier(),
            userThirdPartyType,
        ) { isCarrier, thirdPartyType ->
            isCarrier && thirdPartyType == null
        }.flatMapFirstOnly { isCarrier ->
            if (isCarrier) {
                getCarrierDrivers()
            } else flowOf(LoadingEvent.Success(emptyList()))
        }

        // Any emission from the five sources rebuilds the whole JobState from scratch. flowOn
        // moves this combining work and the upstream flows onto the IO dispatcher.
        return combine(
            user,
            state,
            userThirdPartyType,
            usersFlow,
            carrierDriver,
        ) { user, state, userThirdPartyType, thirdPartyWorkerList, carrierDrivers ->
            val error = state.torneraState.jobState.getJobError?.takeIf { it !== earlierError }
            val job = state.torneraState.jobState.jobs[jobId]
            // A job the server no longer has never reaches the store; its failed fetch makes it
            // unavailable.
            if (!state.torneraState.jobState.gettingJob && error?.type == TorneraError.Type.jobNoLongerAvailable) {
                return@combine LoadingEvent.Success<JobState>(JobState.Unavailable)
            }
            // Loading wins over other errors: while the job is fetching or either side list is
            // loading, the job error is not reported yet; a job missing from the store with no
            // error stays loading.
            if (state.torneraState.jobState.gettingJob || thirdPartyWorkerList is LoadingEvent.Loading || carrierDrivers is LoadingEvent.Loading) {
                return@combine LoadingEvent.Loading
            }
            // A job error is reported ahead of a missing job. A missing job with no error keeps
            // the screen loading.
            if (error != null) return@combine LoadingEvent.Error(error.toKmpTorneraError())
            if (job == null) return@combine LoadingEvent.Loading

            // Side-list errors surface only once the job itself has loaded without error. The
            // job's own error above takes precedence over them.
            if (thirdPartyWorkerList is LoadingEvent.Error) {
                return@combine thirdPartyWorkerList
            }

            if (carrierDrivers is LoadingEvent.Error) {
                return@combine carrierDrivers
            }

            // 1st module. Get the assignments of the current user for this job.
            val codes = userThirdPartyType?.run {
                (thirdPartyWorkerList as LoadingEvent.Success<List<ThirdPartyWorkerModel>>).data.map { it.code }
            }
            // A third-party user's worker codes go into the four-argument overload. The cast above
            // holds because Loading and Error have already returned. With no third-party type,
            // codes is null and the three-argument overload is used instead.
            val assignments = codes?.run { getAssignmentsForJob(job, user, state, codes) }
                ?: getAssignmentsForJob(job, user, state)

            // 2nd module. Check the status of the current job.
            val claimedSlot = getSlotClaimed(user.id, job, state)
            // A null captain slot gives a null id, which never equals user.id, so
            // currentUserIsCaptain is then false.
            val captainJobSlot = getCaptainJobSlot(job)
            val currentUserIsCaptain = captainJobSlot?.user?.id == user.id
            val currentUserIsAssignedAsDriver = isAssignedAsDriver(assignments.map { it.second })

            // 3rd module. Build the UI Model
            val proTeam =
                if (userThirdPartyType == null) buildBellhopTeam(job, user, state, type) else null
            // Section order here is the display order, and null sections are dropped. Third-party
            // users get the crew-slot section but no pay or team section. Everyone else gets the
            // reverse.
            val listUiModel =
                listOfNotNull(
                    generateJobDetailsHeaderModel(state, job, user, type),
                    if (userThirdPartyType != null) {
                        generateThirdPartyCrewSlotsModel(job, user, state, userThirdPartyType)
                    } else null,
                    if (userThirdPartyType == null) {
                        generatePayModel(job, user, state, type)
                    } else null,
                    if (userThirdPartyType == null) {
                        generateBellhopTeamModel(job, user, state, type)
                    } else null,
                    generateCustomerModel(job, user, type, userThirdPartyType),
                    generateLocationsModel(job, user, type),
                    generateBillOfLadingModel(job, user, state),
                    generateJobNotesModel(job, type),
                    generateContractModel(job),
                )
            // Arguments are positional and must match the JobState.Available constructor order.
            // The reservation id falls back to an empty string. The carrier-driver cast holds
            // because Loading and Error were returned earlier.
            LoadingEvent.Success<JobState>(
                JobState.Available(
                    job,
                    type,
                    listUiModel,
                    assignments,
                    userThirdPartyType,
                    claimedSlot,
                    user.id.toString(),
                    user,
                    job.reservationCode.orEmpty(),
                    job.reservation?.id ?: "",
                    proTeam,
                    currentUserIsCaptain,
                    currentUserIsAssignedAsDriver,
                    isDriver(user),
                    generateBottomButtonAction(
                        userThirdPartyType,
                        claimedSlot,
                        job,
                        type,
                        currentUserIsCaptain,
                        currentUserIsAssignedAsDriver,
                        assignments,
                        proTeam,
                    ),
                    (carrierDrivers as LoadingEvent.Success<List<CarrierDriverModel>>).data,
                ),
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Picks at most one bottom action from the screen type and the user's slot. Example: a LIVE
     * job with an unsubmitted, untouched time log inside the clock-in window yields ClockIn. A
     * PAST job with an unreviewed slot yields null.
     */
    private fun generateBottomButtonAction(
        thirdPartyAccountType: ThirdPartyAccountType?,
        assignedSlot: JobSlot?,
        job: Job,
        type: JobDetailsFragment.Type,
        currentUserIsCaptain: Boolean,
        currentUserIsAssignedAsDriver: Boolean,
        assignments: List<Pair<Job, JobSlot>>,
        proTeam: ProTeam?,
    ): JobDetailsContract.BottomButtonAction? {
        // no bottom button action for crew claimable jobs
        if (thirdPartyAccountType != null && assignedSlot == null) return null
        return when (type) {
            JobDetailsFragment.Type.PAST -> {
                // A null slot compares as not-true, so a past job with no slot has no action.
                if (assignedSlot?.reviewed == true) {
                    JobDetailsContract.BottomButtonAction.ReviewTeam
                } else null
            }

            JobDetailsFragment.Type.CLAIMABLE, JobDetailsFragment.Type.SHIFT -> null

            JobDetailsFragment.Type.UPCOMING -> {
                // Example: start 10 hours away and the user is captain gives ContactCustomer with
                // the customer's full name and phone. At 30 hours away, or for a non-captain, the
                // result is null. A reservation with no customer also gives null.
                if (DateUtils.hoursBetween(
                        Date(),
                        job.start,
                    ) < 24 && currentUserIsCaptain
                ) {
                    job.reservation?.customer?.let {
                        JobDetailsContract.BottomButtonAction.ContactCustomer(
                            JobDetailsContract.ContactUser.Customer(
                                name = TorneraUtils.getCustomerFullName(it),
                                phoneNumber = it.phone,
                            ),
                        )
                    }
                } else null
            }

            JobDetailsFragment.Type.LIVE -> {
                when {
                    // The checks run in order and the first match returns null. Clock-in is
                    // offered only to an assigned user whose time log is NOT_SUBMITTED, has
                    // neither a start nor an end time yet, and who is within the window judged by
                    // clockInValid.
                    assignedSlot == null -> null
                    assignedSlot.timeLog.status != TimeLogStatus.NOT_SUBMITTED -> null
                    assignedSlot.timeLog.startDateTime != null || assignedSlot.timeLog.endDateTime != null -> null
                    !clockInValid(job.start, Date()) -> null
                    else -> BottomButtonAction.ClockIn(
                        generateClockInType(
                            job,
                            assignments,
                            currentUserIsAssignedAsDriver,
                            currentUserIsCaptain,
                            proTeam,
                        ),
                        contractApproved = job.contract?.contractUrl == null || job.contract?.contractApproved == true,
                    )
                }
            }
        }
    }

    /**
     * QR clock-in is used unless hasQRCodePermissions rules it out. The job counts as having a
     * lead on site whenever jobLeadUserCode is set. The captain name is filled only for a captain
     * on a job that already has a lead code; otherwise it is empty.
     */
    private fun generateClockInType(
        job: Job,
        assignments: List<Pair<Job, JobSlot>>,
        currentUserIsAssignedAsDriver: Boolean,
        currentUserIsCaptain: Boolean,
        proTeam: ProTeam?,
    ): ClockInType = if (hasQRCodePermissions(currentUserIsAssignedAsDriver, job, assignments)) {
        val arrived = job.jobLeadUserCode != null
        val promptType = getQRScanPromptType(currentUserIsCaptain, arrived)
        val start = job.start
        val captainName = if (currentUserIsCaptain && job.jobLeadUserCode != null) {
            getLeadName(job, proTeam)
        } else {
            null
        }.orEmpty()

        ClockInType.QrCode(
            promptType,
            captainName,
            start,
            job.reservation?.id.orEmpty(),
            currentUserIsAssignedAsDriver,
        )
    } else {
        ClockInType.Legacy
    }

    /**
     * Returns false only when all three hold: the user is assigned as driver, the job is long
     * distance or carries one specific partner code, and every assignment is a driver slot.
     * Example: a driver on a long-distance job whose only slots are driving gets Legacy clock-in.
     * Add one non-driver slot and it gets QR. An empty assignment list passes the all() check.
     */
    private fun hasQRCodePermissions(
        isAssignedAsDriver: Boolean,
        job: Job,
        assignments: List<Pair<Job, JobSlot>>,
    ): Boolean {
        val isComboZippy = job.reservation?.longDistance == true || job.partnerCode == "ZIPPY"
        val allAssignedAsDriver = assignments.all { (_, slot) -> TorneraUtils.isAssignedAsDriver(slot) }
        return !(isAssignedAsDriver && isComboZippy && allAssignedAsDriver)
    }

    /**
     * Maps captain status and lead presence to one of four prompts. Captain with no lead yet gives
     * CLOCK_IN_CAPTAIN_IS_LEAD. Captain with a lead gives CLOCK_IN_CAPTAIN_NOT_LEAD. A non-captain
     * gets a prompt keyed on whether the lead has arrived.
     */
    private fun getQRScanPromptType(isCurrentUserCaptain: Boolean, isLeadClockedInOnJob: Boolean) =
        when {
            isCurrentUserCaptain && !isLeadClockedInOnJob -> ScanQRCodePromptDialog.ScanPromptType.CLOCK_IN_CAPTAIN_IS_LEAD
            isCurrentUserCaptain -> ScanQRCodePromptDialog.ScanPromptType.CLOCK_IN_CAPTAIN_NOT_LEAD
            isLeadClockedInOnJob -> ScanQRCodePromptDialog.ScanPromptType.CLOCK_IN_PRO_CAPTAIN_ARRIVED
            else -> ScanQRCodePromptDialog.ScanPromptType.CLOCK_IN_PRO_CAPTAIN_NOT_ARRIVED
        }

    /**
     * Finds the team spot whose slot user id equals jobLeadUserCode and formats that user's full
     * name. It returns an empty string when there is no lead code, no team (third-party users), or
     * no matching spot. Only primary spots are searched; sibling slots of the same user are not.
     */
    private fun getLeadName(job: Job, proTeam: ProTeam?): String {
        val jobLeadUserCode = job.jobLeadUserCode ?: return ""
        return proTeam?.spots?.find { it?.jobSlot?.user?.id == jobLeadUserCode }
            ?.let { TorneraUtils.getUserFullName(it.jobSlot?.user) } ?: ""
    }

    private fun generateJobDetailsHeaderModel(
        state: AppState,
        job: Job,
        user: User,
        jobType: JobDetailsFragment.Type,
    ): Header {
        // These assignments are recomputed without third-party worker codes, so the header looks
        // only at the user's own slots.
        val assignments = getAssignmentsForJob(job, user, state)
        val assignedAsDriver = isAssignedAsDriver(assignments.map { it.second })
        val isLongDistance = job.reservation?.longDistance ?: false
        val driverItineraryJobClips =
            getDriverItineraryJobClips(job.reservation?.jobClips ?: emptyMap())
        // hoursBetween is truncated to whole hours and shown as a range with the next hour.
        // Example: a 3.5-hour job gives 3, so the string receives 3 and 4.
        val duration = hoursBetween(job.start, job.end).toInt()

        val formattedDate: String =
            TorneraUtils.formatDate("EEE, MMM d", job.start, job.startTimeZone)
        // trimHourFormat returns a date pattern, which is then used as the pattern for formatting
        // the start time.
        val formattedHourRawTimeRange =
            TorneraUtils.trimHourFormat(Calendar.getInstance(), job.startTimeZone, job.start)
        val formattedStartTime: String =
            TorneraUtils.formatDate(formattedHourRawTimeRange, job.start, job.startTimeZone)
        val formattedDuration = context.getString(R.string.estimated_hours, duration, duration + 1)
        // A claimable job shows its own service. A claimed job combines the services of all the
        // user's assignments.
        val formattedServiceName = if (jobType == JobDetailsFragment.Type.CLAIMABLE) {
            getServiceDescription(job)
        } else {
            getCombinedServiceDescription(assignments)
        }
        // The itinerary fields stay empty unless the long-distance driver branch below fills them.
        // The Header always receives all of them.
        var formattedStartDate = ""
        var formattedEndDate = ""
        var formattedFirstStartTime = ""
        var formattedLastStartTime = ""
        var formattedFirstDuration = ""
        var formattedLastDuration = ""
        var formattedFirstServiceName = ""
        var formattedLastServiceName = ""

        // Itinerary dates are shown only to a user assigned as driver on a long-distance job that
        // has at least one driver itinerary clip. With a single clip, first and last are the same
        // clip.
        if (assignedAsDriver && isLongDistance && driverItineraryJobClips.isNotEmpty()) {
            val first = driverItineraryJobClips.first()
            val last = driverItineraryJobClips.last()

            formattedFirstStartTime = TorneraUtils.formatDate(
                TorneraUtils.trimHourFormat(Calendar.getInstance(), first.startTimeZone, first.start),
                first.start,
                first.startTimeZone,
            )
            formattedFirstServiceName = TorneraUtils.getServiceName(first.serviceId)
            formattedStartDate = TorneraUtils.formatDate("EEE, MMM d", first.start, first.startTimeZone)
            formattedEndDate = TorneraUtils.formatDate("EEE, MMM d", last.end, last.endTimeZone)
            formattedLastStartTime = TorneraUtils.formatDate(
                TorneraUtils.trimHourFormat(Calendar.getInstance(), first.endTimeZone, first.end),
                first.end,
                first.endTimeZone,
            )
            formattedLastServiceName = TorneraUtils.getServiceName(last.serviceId)

            // Per-clip durations are truncated and ranged the same way as the job duration.
            val firstDuration = hoursBetween(first.start, first.end).toInt()
            val lastDuration = hoursBetween(last.start, last.end).toInt()
            formattedFirstDuration = context.getString(R.string.estimated_hours, firstDuration, firstDuration + 1)
            formattedLastDuration = context.getString(R.string.estimated_hours, lastDuration, lastDuration + 1)
        }
        // Arguments after the two named ones are positional in Header's order. claimed is true for
        // every type except CLAIMABLE. longDistance also requires a driver assignment, so a
        // non-driver on a long-distance job sees the normal header.
        return Header(
            claimed = jobType != JobDetailsFragment.Type.CLAIMABLE,
            longDistance = assignedAsDriver && isLongDistance,
            formattedDate,
            formattedStartTime,
            formattedDuration,
            formattedServiceName,
            formattedStartDate,
            formattedEndDate,
            formattedFirstStartTime,
            formattedFirstDuration,
            formattedLastStartTime,
            formattedLastDuration,
            formattedFirstServiceName,
            formattedLastServiceName,
        )
    }

    private fun generateThirdPartyCrewSlotsModel(
        job: Job,
        user: User,
        state: AppState,
        userThirdPartyAccountType: ThirdPartyAccountType,
    ): ThirdPartyCrewSlotsData {
        // A null worker count is treated as 0, which omits the pros entry.
        val proNumber = job.workers ?: 0
        val assignments = getAssignmentsForJob(job, user, state)
        val slots = assignments.map { it.second }
        // Trucks are counted as distinct slot ids among the user's assignments. Example:
        // assignments on slots A, A and B give 2.
        val trucksNumber = slots.distinctBy { it.id }.size
        val materials =
            mutableListOf<JobDetailsThirdPartyCrewSlotItem.Model>().apply {
                // Each entry is added only for a positive count, so the materials list may be
                // empty.
                if (trucksNumber > 0) {
                    add(
                        JobDetailsThirdPartyCrewSlotItem.Model(
                            context.resources.getQuantityString(
                                R.plurals.trucks,
                                trucksNumber,
                                trucksNumber,
                            ),
                            R.drawable.ic_truck_three_pc,
                        ),
                    )
                }
                if (proNumber > 0) {
                    add(
                        JobDetailsThirdPartyCrewSlotItem.Model(
                            context.resources.getQuantityString(R.plurals.pros, proNumber, proNumber),
                            R.drawable.ic_worker_three_pc,
                        ),
                    )
                }
            }

        val isCrew = userThirdPartyAccountType == ThirdPartyAccountType.CREW
        // The first slot assigned as captain supplies the captain. That captain is dropped,
        // leaving null, when it is the current user or when no slot is a captain slot.
        val captain =
            job.slots.find { isAssignedAsCaptain(it) }?.user?.takeUnless {
                it.id == user.id
            }

        return ThirdPartyCrewSlotsData(materials, isCrew, captain)
    }

    private fun generatePayModel(
        job: Job,
        user: User,
        state: AppState,
        type: JobDetailsFragment.Type,
    ): PayData? {
        val driver = isDriver(user)
        val claimedSlot = getSlotClaimed(user.id, job, state)
        val assignments = getAssignmentsForJob(job, user, state)
        val isAssignedAsDriver = TorneraUtils.isAssignedAsDriver(assignments.map { it.second })
        val isAssignedAsRecruit = TorneraUtils.isAssignedAsRecruit(claimedSlot)
        val canViewMarketRates = user.hasPermission("PAYOUTS", "READ")
        var total = 0f
        var roleImageRes: Int? = null
        var roleName = ""
        val feeComposition: MutableList<Pair<String, Float>> = mutableListOf()

        // Claimable jobs and driver users get no pay section. The values computed above are then
        // discarded.
        if (type == JobDetailsFragment.Type.CLAIMABLE || driver) return null

        // With no claimed slot, the section still shows: an empty role name, no image, total 0 and
        // no fee rows.
        claimedSlot?.let { slot ->
            roleName = TorneraUtils.getCombinedSkillDisplayName(assignments.map { (_, slot) -> slot })
            roleImageRes = TorneraUtils.getImageForRole(slot)

            // Fees are added in base, claim, travel order, and a missing amount is skipped.
            // Example: base 100 and claim 20 with no travel give total 120 with two rows.
            slot.pay?.amount?.let { baseAmount ->
                total += baseAmount
                feeComposition.add(Pair(StringUtils.getString(R.string.base), baseAmount))
            }

            slot.bonus["CLAIM"]?.price?.amount?.let { claimBonus ->
                total += claimBonus
                feeComposition.add(Pair(StringUtils.getString(R.string.claim), claimBonus))
            }

            slot.bonus["TRAVEL"]?.price?.amount?.let { travelBonus ->
                total += travelBonus
                feeComposition.add(Pair(StringUtils.getString(R.string.travel), travelBonus))
            }
        }

        // The login notice is hidden on past jobs and for users assigned as driver or recruit.
        val showNeedToLogin = type != JobDetailsFragment.Type.PAST && !isAssignedAsDriver && !isAssignedAsRecruit
        return PayData(roleName, roleImageRes, feeComposition, total, job.payoutStrategy, showNeedToLogin, canViewMarketRates, type == JobDetailsFragment.Type.PAST)
    }

    private fun generateBellhopTeamModel(
        job: Job,
        user: User,
        state: AppState,
        type: JobDetailsFragment.Type,
    ): ProSlotsData {
        return ProSlotsData(
            proTeam = buildBellhopTeam(job, user, state, type),
            showGroupText = type != JobDetailsFragment.Type.CLAIMABLE,
            fromJobBoard = type == JobDetailsFragment.Type.CLAIMABLE,
            pricingStrategy = job.payoutStrategy,
            showCommsChat = RemoteConfig.isProInCommsMarket(user.marketCode.orEmpty()),
        )
    }

    /**
     * Builds the team list. Each worker gets one primary spot, with the worker's other slots
     * attached as siblings. A duplicate driver slot and open slots become spots of their own.
     * Everything ends up sorted by skill.
     */
    internal fun buildBellhopTeam(
        job: Job,
        user: User,
        state: AppState,
        type: JobDetailsFragment.Type,
    ): ProTeam {
        // Only the ids of the user's carrier drivers are used, to mark their slots as the user's
        // own.
        val myCarrierDrivers = state.torneraState.carrierState.carrierDrivers.keys
        val myClaimedSlot = getSlotClaimed(user.id, job, state)
        val isCurrentUserAssigned = myClaimedSlot != null
        val isUserAdmin = userHasAssignPermission(user)

        val bottomSpots: MutableList<ProSpot> = mutableListOf()
        val workerMap = mutableMapOf<UUID, MutableList<ProSpot>>()
        job.slots.forEach { slot ->
            val jobSlotFirstName = slot.user?.firstName.orEmpty()
            val jobSlotLastName = slot.user?.lastName.orEmpty()
            val jobSlotProPhone = slot.user?.phone.orEmpty()
            val jobSlotProPhoto = slot.user?.photo?.url.orEmpty()
            val jobSlotProId = slot.user?.id
            // slots of the current user or of one of the user's carrier drivers
            val isMyPro = jobSlotProId == user.id || myCarrierDrivers.contains(jobSlotProId)
            // Assigning workers is offered only on the user's own or carrier drivers' slots, only
            // for users with assign permission, and never on past jobs.
            val hasAssignWorkerPermissions = isMyPro && isUserAdmin &&
                type != JobDetailsFragment.Type.PAST

            // An open slot has no user, so its Pro is null.
            val pro =
                slot.user?.let {
                    Pro(
                        isMyPro,
                        currentUser = jobSlotProId == user.id,
                        firstName = jobSlotFirstName,
                        fullName = "$jobSlotFirstName $jobSlotLastName",
                        id = jobSlotProId,
                        phoneNumber = jobSlotProPhone,
                        pictureUrl = jobSlotProPhoto,
                    )
                }

            // if user has claim job -> all unclaimed would shows as claimed
            val userClaimed = if (isCurrentUserAssigned) {
                // Once the user holds a slot, no slot shows claim pricing, even if it is
                // claimable.
                false
            } else {
                slot.claimable
            }

            // Fee rows are built only for slots shown as claimable. A "Total" row is always
            // appended last as the sum of the rows before it. Example: base 80 and travel 15 give
            // rows 80, 15 and Total 95.
            val feeMap = if (userClaimed) {
                buildList<Pair<String, Float>> {
                    slot.pay?.amount?.run {
                        add(Pair(StringUtils.getString(R.string.base), this))
                    }
                    slot.bonus["CLAIM"]?.price?.amount?.run {
                        add(Pair(StringUtils.getString(R.string.claim), this))
                    }
                    slot.bonus["TRAVEL"]?.price?.amount?.run {
                        add(Pair(StringUtils.getString(R.string.travel), this))
                    }
                    add(
                        Pair(
                            "Total",
                            fold(0f) { sum, fee -> sum + fee.second },
                        ),
                    )
                }
            } else {
                // don't show fees if user claimed
                emptyList()
            }
            // lastOrNull reads the appended Total row. Without fee rows, total is an empty string.
            val total = feeMap.lastOrNull()?.second?.run { TorneraUtils.formatPayoutAmount(this) }
                ?: ""

            val jobSlot =
                ProSpot(
                    pro,
                    total,
                    feeMap,
                    userClaimed,
                    hasAssignWorkerPermissions,
                    jobSlot = slot,
                )

            // Slots with a user are grouped per user, and open slots go straight to the final
            // list.
            if (jobSlotProId != null) {
                workerMap[jobSlotProId]?.run {
                    // A second driver slot for a user who already has a driver slot in the group
                    // becomes its own spot instead of joining the group. Non-driver slots always
                    // join.
                    if (isAssignedAsDriver(slot)) {
                        if (this.firstOrNull {
                            isAssignedAsDriver(
                                it.jobSlot,
                            )
                        } != null
                        ) {
                            bottomSpots.add(jobSlot)
                        } else {
                            this.add(jobSlot)
                        }
                    } else {
                        this.add(jobSlot)
                    }
                } ?: run { workerMap[jobSlotProId] = mutableListOf(jobSlot) }
            } else {
                bottomSpots.add(jobSlot)
            }
        }

        // Each group is sorted by skill when it has more than one slot. The first slot becomes the
        // visible spot, and the rest are attached to it as sibling assignments. removeAt empties
        // the group's first entry in place.
        workerMap.forEach { entry ->
            val assignments = entry.value
            if (assignments.size > 1) {
                assignments.sortBy { it.jobSlot?.skill }
            }
            val spot = assignments.removeAt(0)
            assignments.forEach { job ->
                job.jobSlot?.let { spot.siblingAssignments.add(it) }
            }
            bottomSpots.add(spot)
        }

        // The final order comes from compareSkills on each spot's slot skill, across grouped,
        // duplicate-driver and open spots alike.
        bottomSpots.sortWith { a, b -> compareSkills(a.jobSlot?.skill, b.jobSlot?.skill) }

        return ProTeam(StringUtils.getString(R.string.team), bottomSpots)
    }

    private fun generateCustomerModel(
        job: Job,
        user: User,
        type: JobDetailsFragment.Type,
        userThirdPartyAccountType: ThirdPartyAccountType?,
    ): CustomerData? {
        val captainJobSlot = getCaptainJobSlot(job)
        val currentUserIsCaptain = captainJobSlot?.user?.id == user.id
        val customer = job.reservation?.customer
        val customerFullName: String = customer?.let { getCustomerFullName(it) } ?: ""
        val customerPhone: String = customer?.phone.orEmpty()

        // Only upcoming and live jobs with a non-empty customer phone get a customer section.
        return if ((type == JobDetailsFragment.Type.UPCOMING || type == JobDetailsFragment.Type.LIVE) && customerPhone.isNotEmpty()) {
            // The phone is formatted for the US region. A null result, meaning the number could
            // not be formatted, drops the whole section.
            val formattedCustomerPhone =
                PhoneNumberUtils.formatNumber(
                    customerPhone,
                    "US",
                )
            if (formattedCustomerPhone != null) {
                val customerTitle = context.getString(R.string.customer)
                val jobStart = job.start
                // Example: a job starting in 30 hours is within the window, while one starting in
                // 60 hours is not.
                val isWithinContactableWindow =
                    hoursBetween(Date(), jobStart) <= 48
                // Outside the window, or for a user who is neither captain nor third-party, the
                // section still shows but without a phone number. The last argument is true when
                // any slot is still open.
                val showCustomerPhone =
                    (currentUserIsCaptain || userThirdPartyAccountType != null) && isWithinContactableWindow
                val customerPhoneNumber = if (showCustomerPhone) formattedCustomerPhone else null
                CustomerData(
                    currentUserIsCaptain,
                    customerTitle,
                    customerFullName,
                    customerPhoneNumber,
                    job.slots.any { slot -> slot.user == null },
                )
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun generateLocationsModel(
        job: Job,
        user: User,
        type: JobDetailsFragment.Type,
    ): LocationsData? =
        if (type != JobDetailsFragment.Type.PAST) {
            val updateAddresses = mutableListOf<Address>()
            val locationNotes = mutableListOf<String>()
            val userAddress = user.address

            // Without a user address, both lists stay empty, so job locations are not listed
            // either. With an address, it comes first, so the note at index i belongs to the
            // address at index i + 1.
            if (userAddress != null) {
                updateAddresses.add(userAddress)
                for (location in job.locations) {
                    updateAddresses.add(location.address)
                    locationNotes.add(getJobNotesPerLocation(location))
                }
            }
            LocationsData(updateAddresses, locationNotes)
        } else {
            null
        }

    private fun generateBillOfLadingModel(
        job: Job,
        user: User,
        state: AppState,
    ): BillOfLadingData? =
        if (isAssignedAsDriver(getAssignmentsForJob(job, user, state).map { it.second })) {
            BillOfLadingData(StringUtils.getString(R.string.view_bill_of_lading))
        } else {
            null
        }

    private fun generateContractModel(job: Job): ContractData? {
        // The contract section exists only when the contract has a URL. It carries whether the
        // contract is approved, with a missing flag read as false.
        return ContractData(job.contract?.contractApproved == true).takeIf { job.contract?.contractUrl != null }
    }

    private fun generateJobNotesModel(
        job: Job,
        type: JobDetailsFragment.Type,
    ): OrderNotesData? = if (type == JobDetailsFragment.Type.PAST) {
        null
    } else {
        // Past jobs get no notes section. The third field is always passed as an empty string.
        val inventoryList: String = TorneraUtils.buildInventoryString(job.locations)
        val additionalNotes: String = job.reservation?.notes ?: ""
        val isLongDistance = job.reservation?.longDistance ?: false
        OrderNotesData(inventoryList, additionalNotes, "", isLongDistance)
    }

    /**
     * Builds a comma-separated summary of one location's property. Type, area and rooms always
     * appear when property info exists. Garage, stories and floor appear only when non-null and
     * non-zero. Attic and basement appear only when true. Elevator appears only when the metadata
     * value is exactly "TRUE". With no property info, the result is an empty string.
     */
    private fun getJobNotesPerLocation(location: Location): String {
        val propertyInfoInfo: MutableList<String?> = mutableListOf()

        val propertyInfo: PropertyInfo? = location.propertyInfo

        propertyInfo?.let {
            propertyInfoInfo.add(
                String.format(
                    StringUtils.getString(R.string.property_info_type_format),
                    formatLocationType(propertyInfo.type),
                ),
            )
            propertyInfoInfo.add(
                String.format(
                    StringUtils.getString(R.string.property_info_area_format),
                    propertyInfo.area,
                ),
            )
            propertyInfoInfo.add(
                String.format(
                    StringUtils.getString(R.string.property_info_rooms_format),
                    propertyInfo.rooms,
                ),
            )

            // Example: garage 2 with attic true and everything else absent gives type, area,
            // rooms, garage and attic joined by ", ".
            if (propertyInfo.garage != null && propertyInfo.garage != 0) {
                propertyInfoInfo.add(
                    String.format(
                        StringUtils.getString(R.string.property_info_garage_format),
                        propertyInfo.garage,
                    ),
                )
            }

            if (propertyInfo.attic == true) {
                propertyInfoInfo.add(String.format(StringUtils.getString(R.string.attic)))
            }

            if (propertyInfo.basement == true) {
                propertyInfoInfo.add(String.format(StringUtils.getString(R.string.basement)))
            }

            if (propertyInfo.stories != null && propertyInfo.stories != 0) {
                propertyInfoInfo.add(
                    String.format(
                        StringUtils.getString(R.string.property_info_stories_format),
                        propertyInfo.stories,
                    ),
                )
            }

            if (propertyInfo.floor != null && propertyInfo.floor != 0) {
                propertyInfoInfo.add(
                    String.format(
                        StringUtils.getString(R.string.property_info_floor_format),
                        propertyInfo.floor,
                    ),
                )
            }

            if (it.metadata["elevator"] == "TRUE") {
                propertyInfoInfo.add(StringUtils.getString((R.string.elevator)))
            }
        }

        return propertyInfoInfo.joinToString(", ")
    }
}
