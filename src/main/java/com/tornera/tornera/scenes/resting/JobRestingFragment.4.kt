package com.tornera.tornera.scenes.resting

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.tornera.storage.entities.JobRestingStateModel
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import kotlinx.coroutines.Deferred
import redux.api.Store

class JobRestingFragment : BaseFragment(), Store.Subscriber,
    TimePickerDialogFragmentInterface,
    ScanPromptInterface,
    CaptainLeaveEarlyInterface {

    enum class Role {
        LEAD, NONLEAD
    }

    enum class RestingAnalyticsType {
        DETAILS_LEAD,
        DETAILS_PRO,
        ISSUES,
        WALKTHROUGH,
        NOTES_LEAD,
        NOTES_PRO,
        FAQ,
        OnJobContextualPopup,
        OnJobRestingLeadView,
        OnJobRestingProView,
        OnJobDetailsView,
        OnJobEndJobView,
        OnJobIssuesView,
        RestingScreenEditTime,
        QRClockOutSuccess,
        QRClockOutFailure,
        QREndJobSuccess,
        QREndJobFailure;
    }

    lateinit var router: JobRestingRouterInterface

    private var viewState: ViewState = ViewState()

    private lateinit var reduxWorker: ReduxWorkerInterface

    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    private var jobRestingState: JobRestingStateModel? = null
    private var hasPreviouslyPromptedNavigation = false

    override fun onStateChanged() {
        val store = reduxWorker.store

        val appState = store.state as AppState

        val userId = appState.torneraState.metaState.currentUserId

        val user = if (userId != null) {
            appState.torneraState.userState.users[userId]
        } else {
            null
        }

        val jobRefreshing = appState.torneraState.jobState.gettingJob

        // The spinner is cleared only once the fetch has finished. A fetch still in flight leaves
        // it running and skips the whole rebuild below.
        if (swipeRefreshLayout.isRefreshing && !jobRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
        if (!jobRefreshing) {
            val firstName = user?.firstName ?: ""
            val lastName = user?.lastName ?: ""
            val currentUserId = user?.id

            val job = appState.torneraState.jobState.jobs[props.jobId]

            // The job is no longer in the store, so leave the screen
            if (job == null) {
                router.navigateBack()
                return
            }

            val payoutStrategy = job.payoutStrategy
            // Throws if the store has no current user. Everything below assumes a signed-in user
            // once the job has loaded.
            val userAssignedForJob = TorneraUtils.userHasAssignPermission(user!!)
            val myGroupedJobs = mutableListOf<Pair<Job, JobSlot>>()

            val key = TorneraUtils.getMyGroupedJobsKey(job)

            // Only grouped jobs where this user holds a slot are kept. Users with assign
            // permission look for a carrier-driver slot among the known carrier drivers, and
            // everyone else looks for their own slot.
            appState.torneraState.jobState.myGroupedJobs[key]?.forEach { jobId ->
                appState.torneraState.jobState.jobs[jobId]?.let { groupedJob ->
                    val slotClaimed: JobSlot? = if (userAssignedForJob) {
                        TorneraUtils.getCarrierDriverSlotClaimed(currentUserId!!, groupedJob, appState.torneraState.carrierState.carrierDrivers.keys)
                    } else {
                        TorneraUtils.getJobSlotClaimed(currentUserId!!, groupedJob)
                    }
                    if (slotClaimed != null) {
                        myGroupedJobs.add(Pair(groupedJob, slotClaimed))
                    }
                }
            }

            val jobStart = job.start
            val jobStartTimeZone = job.startTimeZone
            val jobEndTimeZone = job.endTimeZone
            val jobDate = TorneraUtils.formatDate("EEE, MMM d", job.start, job.startTimeZone)
            val jobSlotClaimed = TorneraUtils.getJobSlotClaimed(user.id, job)
            var jobTime = TorneraUtils.buildTimeString(job.start, job.startTimeZone, job.end, job.endTimeZone)
            val workedTime = TorneraUtils.getWorkedTimeText(jobSlotClaimed?.timeLog)
            // Time actually logged on the claimed slot takes the place of the scheduled start–end
            // string.
            if (workedTime != null) {
                jobTime = workedTime
            }

            // Stays true unless another active pro works until the job's end
            var showJobCompleteView = true

            for (slot in job.slots) {
                // Another pro blocks the complete view only when their slot is active and the
                // reservation's clip for their job ends exactly at the job's end. Slots with no
                // user, or clips with an earlier end, are ignored.
                if (slot.user != null && job.reservation?.jobClips?.get(slot.jobId)?.end == job.end
                        && slot.user?.id != null && !TorneraUtils.isJobSlotInactive(slot)) {
                    if (slot.user?.id != currentUserId) {
                        showJobCompleteView = false
                    }
                }
            }

            var proInfo: Pro? = null

            for (slot in job.slots) {
                if (slot.user?.id == user.id) {
                    val proPhone = user.phone
                    proInfo = Pro(true,
                            firstName,
                            "",
                            "${user.firstName} ${user.lastName}",
                            user.id,
                            proPhone ?: "",
                            slot.user?.photo?.url ?: ""
                    )
                }
            }

            val address = user.address
            val service = job.service

            val gettingTimeSheet = appState.torneraState.jobState.submittingTimeLog
            var allHookedUpSlotPhone = ""
            val currentSlotId = user.id


            var captainJobSlotId: String = ""

            var needsScanVehicle: Boolean = false


            for (jobSlot in job.slots) {
                if (jobSlot.user?.id != currentSlotId) {
                    // Each other slot adds "phone;", so the list always ends with a separator. An
                    // unassigned slot or a missing phone adds the text "null;".
                    allHookedUpSlotPhone += "${jobSlot.user?.phone};"
                }


                if (TorneraUtils.isAssignedAsCaptain(jobSlot)) {
                    // If several slots are captains, the last one in slot order wins. An empty
                    // string means no captain.
                    captainJobSlotId = jobSlot.id.toString()
                }

                if (TorneraUtils.isAssignedAsDriver(jobSlot)){
                    needsScanVehicle = true
                }
            }
            val getClockIntoClocks = createTimeClockViewModel(assignedJobSlot = jobSlotClaimed)

            val reservation = job.reservation
            val customerContactAnalyticsModel: CustomerContactAnalyticsModel? = if (reservation != null) {
                CustomerContactAnalyticsModel().apply {
                    this.userId = user.id
                    this.bellhopName = "${user.firstName} ${user.lastName}"
                    this.customerName = TorneraUtils.getCustomerFullName(reservation.customer)
                    this.jobDateTime = TorneraUtils.formatDate("MMMM d yyyy h:mm a z", jobStart, jobStartTimeZone)
                    this.jobId = props.jobId
                }
            } else null


            val hasPayoutReadPermission = user.hasPermission("PAYOUTS", "READ")
            var payout = ""
            var claimBonus = 0.0f
            var travelBonus = 0.0f
            var showPayout = false

            if (hasPayoutReadPermission) {

                // With no claimed slot, the highest-paying open slot is shown so the pro sees what
                // is on offer. If neither exists, the payout stays an empty string while
                // showPayout still becomes true.
                val assignedJobSlot: JobSlot? = jobSlotClaimed
                        ?: TorneraUtils.getJobSlotMaxAvailablePayout(job)

                if (assignedJobSlot != null) {
                    payout = TorneraUtils.formatPayoutAmount(assignedJobSlot.pay?.amount ?: 0.0f)
                    // A missing bonus entry or price counts as 0.0, so an absent bonus and a zero
                    // bonus look the same.
                    claimBonus = assignedJobSlot.bonus["CLAIM"]?.price?.amount
                            ?: 0.0f
                    travelBonus = assignedJobSlot.bonus["TRAVEL"]?.price?.amount
                            ?: 0.0f
                }

                showPayout = true
            }

            val jobError = appState.torneraState.jobState.getJobError

            var errorTitle = ""
            var errorMessage = ""
            var showErrorScreen = false
            var genericError = false

            if (jobError != null) {
                // Only an unauthenticated error shows the error screen and sends the role-specific
                // analytics event. It also sets driverDataMissing below, and every other error
                // falls back to the generic text.
                if (jobError.type == TorneraError.Type.unauthenticated) {
                    showErrorScreen = true
                    if (props.role == Role.LEAD) {
                        reportEvent(RestingAnalyticsType.OnJobRestingLeadView)
                    } else {
                        reportEvent(RestingAnalyticsType.OnJobRestingProView)
                    }

                } else {
                    genericError = true
                    errorTitle = StringUtils.getString(R.string.generic_error_title)
                    errorMessage = StringUtils.getString(R.string.generic_error_message)
                }
            }

            val jobLeadUserCode = job.jobLeadUserCode
            var isJobLead = false

            if (jobLeadUserCode != null) {
                // Stays false when the job has no lead code.
                isJobLead = jobLeadUserCode == user.id
            }

            // Counts any driver slot on the job, while assignedAsDriver in the view state uses
            // needsScanVehicle from the same loop. The two come from the same check, so they hold
            // the same value.
            val assignedAsDriver = job.slots.any { TorneraUtils.isAssignedAsDriver(it) }

            viewState = viewState.copy(
                    assignedJobSlot = jobSlotClaimed,
                    assignedAsDriver = needsScanVehicle,
                    implicitJobs = myGroupedJobs,
                    firstName = firstName,
                    lastName = lastName,
                    customerContactAnalyticsModel = customerContactAnalyticsModel,
                    showErrorScreen = showErrorScreen,
                    errorMessage = errorMessage,
                    errorTitle = errorTitle,
                    showGenericError = genericError,
                    gettingJob = jobRefreshing,
                    jobStart = jobStart,
                    job = job,
                    captainJobSlotId = captainJobSlotId,
                    submittingTimeLog = gettingTimeSheet,
                    service = service,
                    timeClockViewModel = getClockIntoClocks,
                    address = address,
                    allSlotsPhone = allHookedUpSlotPhone,
                    currentUserId = currentUserId,
                    startTimeZone = jobStartTimeZone,
                    endTimeZone = jobEndTimeZone,
                    showPayout = showPayout,
                    payout = payout,
                    payoutStrategy = payoutStrategy,
                    claimBonus = claimBonus,
                    travelBonus = travelBonus,
                    pro = proInfo,
                    jobDate = jobDate,
                    jobTime = jobTime,
                    driverDataMissing = showErrorScreen,
                    user = user,
                    isJobLead = isJobLead,
                    jobIsPODSMove = TorneraUtils.jobIsPODSMove(job),
                    isHourlyLabor = TorneraUtils.jobIsHourlyLabor(job),
                    isJobPackingService = TorneraUtils.jobIsPackingService(job),
                    hasDriverSlot = assignedAsDriver,
                    allClocksIn = showJobCompleteView
            )

            updateView(viewState = viewState)
        }
    }


    private fun refreshJob() {
        // The returned Deferred is not awaited. Completion is noticed in onStateChanged when
        // gettingJob turns false.
        reduxWorker.store.dispatch(ActionCreators.getJob(props.jobId, false)) as? Deferred<*>
        swipeRefreshLayout.isRefreshing = true
    }


    fun updateView(viewState: ViewState) {
        with(viewState) {

            if (props.role == JobRestingFragment.Role.LEAD) {
                navigateToStartExperienceIfNeeded()
            } else {
                // Non-leads never see the first row of resting actions and are never routed to the
                // start experience.
                rowOneRestingActions?.visibility = View.GONE
            }

            // Dismissed on every update, so a blocking dialog never outlives a state change.
            loadingBlockDialog.dismiss()

            // The render is skipped when the fragment is not attached to an activity.
            doWithActivityIfAdded(null, updateViewAction(this, this@JobRestingFragment))

        }
    }

    // Sends a lead to pre-move, RVC waiting or the walkthrough once per screen visit
    private fun navigateToStartExperienceIfNeeded() {
        // Both flags must already be computed by onStateChanged. A null means no job has been
        // folded into the view state yet, so deciding a route now would use defaults.
        if (
                !hasPreviouslyPromptedNavigation
                && viewState.jobIsPODSMove != null
                && viewState.isHourlyLabor != null
        ) {
            if (jobRestingState == null) {
                getJobRestingState()
            } else {
                // Reached only after the resting state has loaded. The pre-move check wins over
                // the walkthrough, so a lead who has both unfinished goes to pre-move first and is
                // told whether the walkthrough is still owed.
                val preMoveNeedsCompletion = !jobRestingState!!.preMoveComplete
                val walkthroughNeedsCompletion = !jobRestingState!!.walkthroughComplete

                loadingBlockDialog.dismiss()

                if (preMoveNeedsCompletion) {
                    router.navigateToPreMove(walkthroughNeedsCompletion)
                } else if (walkthroughNeedsCompletion) {
                    // With pre-move done but the walkthrough open, a requested insurance update
                    // sends the lead to RVC waiting instead of the walkthrough. If the job has no
                    // id yet, nothing happens and the flag is still set.
                    if (jobRestingState?.requestedInsuranceUpdate == true) {
                        viewState.job?.id?.let { jobId ->
                            router.navigateToRvcWaiting(jobId)
                        }
                    } else {
                        router.navigateToWalkthrough(viewState.jobIsPODSMove!!)
                    }
                }

                // Set only after a decision on a loaded state. While the state is still null the
                // flag stays false, so the next store update retries the load instead of skipping
                // navigation for good.
                hasPreviouslyPromptedNavigation = true
            }
        }
    }

}
