/*
 * Shows the pros on one job in two lists, active and inactive, lets the user select one pro, and
 * on the clock-out button clocks out the user's claimed slot and then dispatches a job update
 * carrying the selected pro's id. Data comes from the Redux store: onResume subscribes and
 * requests the job, onStateChanged rebuilds a ViewState from AppState, and updateView turns its
 * per-worker slot maps into the item models the two adapters display. Toggling a list item sets
 * selectedProId, which enables the button and is read both when rows are rebuilt and when the
 * update is sent. Clock-out and the job update run one after the other in main-thread coroutines;
 * success reports analytics, notifies the callback and closes a parent bottom dialog, while any
 * failure hides the loading dialog and shows a snackbar.
 */
package com.tornera.tornera.scenes.captainleaveearly

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.CaptainPassFlowBottomDialog
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.captainleaveearly.teamlist.CaptainLeaveEarlyAdapter
import com.tornera.tornera.scenes.captainleaveearly.teamlist.TeamListItemListener
import com.tornera.tornera.scenes.captainleaveearly.teamlist.TeamMemberListItem
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.user.models.User
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable
import java.time.Instant
import java.util.Date
import java.util.Properties
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store

class CaptainLeaveEarlyFragment: BaseFragment(), Store.Subscriber, TeamListItemListener {

    /**
     * Arguments for the fragment; Serializable so newInstance can put them in the Bundle and
     * onCreate can read them back with getSerializable.
     */
    data class Props(
        val jobId: UUID,
    ) : Serializable

    lateinit var router: CaptainLeaveEarlyRouterInterface
    lateinit var props: Props
    /**
     * Requires ReduxWorker.sharedInstance to be set before this fragment is constructed, since the
     * !! throws otherwise.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Kept so onPause can end the subscription that onResume opened.
     */
    var reduxSubscription: Store.Subscription? = null
    lateinit var rootLayout: ConstraintLayout
    lateinit var activeProsTextView: TextView
    lateinit var activeProsRecyclerView: RecyclerView
    lateinit var inactiveProsTextView: TextView
    lateinit var inactiveProsRecyclerView: RecyclerView
    lateinit var clockOutButton: Button

    lateinit var activeProsAdapter: CaptainLeaveEarlyAdapter
    lateinit var inactiveProsAdapter: CaptainLeaveEarlyAdapter
    lateinit var loadingBlockDialog: LoadingBlockDialog

    /**
     * Told of a completed pass through captainPassSuccess; set with setCB.
     */
    var callback: CaptainLeaveEarlyInterface? = null

    companion object Static {
        /**
         * Stores the props under PROPS in the fragment arguments, which is where onCreate expects
         * to find them.
         */
        fun newInstance(props: Props): CaptainLeaveEarlyFragment {
            val fragment = CaptainLeaveEarlyFragment()
            val bundle = Bundle().apply {
                putSerializable(PROPS, props)
            }
            fragment.arguments = bundle
            return fragment
        }


        private const val PROPS = "props"
    }

    /**
     * Snapshot rebuilt on each store change; activeJobSlots and inactiveJobSlots map a worker id
     * to that worker's slots on the job.
     */
    data class ViewState(
        val activeJobSlots: MutableMap<UUID, MutableList<JobSlot>> = mutableMapOf(), // Active JobSlots
        val assignments: MutableList<Pair<Job, JobSlot>> = mutableListOf(),
        val inactiveJobSlots: MutableMap<UUID, MutableList<JobSlot>> = mutableMapOf(), // Inactive JobSlots
        val assignedJobSlot: JobSlot? = null, // Assigned JobSlot
        val authError: Boolean = false,
        val bellhopFirstName: String = "",
        val bellhopLastName: String = "",
        val currentUserId: UUID? = null, // Current User
        val clockInTime: Date? = null,
        val clockOutTime: Date? = null,
        val errorTitle: String = "",
        val errorMessage: String = "",
        val errorViewVisible: Boolean = false,
        val estimatedEarnings: String = "",
        val gettingJob: Boolean = false,
        val jobStartTime: Date? = null,
        val jobStartTimeZone: TimeZone = TimeZone.getDefault(),
        val jobEndTimeZone: TimeZone = TimeZone.getDefault(),
        val job: Job? = null, // Job
        val leadBellhopId: String = "",
        val userId: UUID? = null, // User
        val userRank: String = "",
        val marketCode: String = ""
    )

    /**
     * Read later by updateProItemsModel for currentUserId and by clockOutThenUpdateJob for
     * assignedJobSlot.
     */
    var viewState = ViewState()

    /**
     * The adapters are built with these instances, and updateProItemsModel clears and refills
     * their lists in place instead of replacing the objects.
     */
    data class ProItemsModel(
        val items: MutableList<TeamMemberListItem.Model> = mutableListOf()
    )

    var activeProsItemsModel = ProItemsModel()
    var inactiveProsItemsModel = ProItemsModel()
    /**
     * Id of the single pro chosen to receive the pass; null means none chosen.
     */
    var selectedProId: UUID? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingBlockDialog = LoadingBlockDialog(activity)

        // The cast fails if the arguments hold no props, so the fragment must be created through
        // newInstance.
        props = arguments?.getSerializable(PROPS) as Props
        router = CaptainLeaveEarlyRouter(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_captain_leave_early, container, false)
        rootLayout = v.findViewById(R.id.captainLeaveEarlyRootLayout)
        activeProsTextView = v.findViewById(R.id.captainLeaveEarlyActiveTextView)
        activeProsRecyclerView = v.findViewById(R.id.captainLeaveEarlyActiveProsRecyclerView)
        activeProsRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = true
        }

        inactiveProsTextView = v.findViewById(R.id.captainLeaveEarlyInactiveTextView)
        inactiveProsRecyclerView = v.findViewById(R.id.captainLeaveEarlyInactiveProsRecyclerView)
        inactiveProsRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean = true
        }
        // The adapters exist only when a context is available; the lateinit reads just below
        // depend on that.
        context?.let {
            activeProsAdapter = CaptainLeaveEarlyAdapter(activeProsItemsModel, this, it)
            inactiveProsAdapter = CaptainLeaveEarlyAdapter(inactiveProsItemsModel, this, it)
        }
        activeProsRecyclerView.adapter = activeProsAdapter
        inactiveProsRecyclerView.adapter = inactiveProsAdapter

        clockOutButton = v.findViewById(R.id.captainLeaveEarlyClockOutButton)
        // Stays disabled until a pro is selected, through switchSwitched or updateView.
        clockOutButton.isEnabled = false
        clockOutButton.setOnClickListener {
            clockOutThenUpdateJob()
        }

        return v
    }

    override fun onResume() {
        super.onResume()
        // Subscribing here and unsubscribing in onPause means store changes only reach
        // onStateChanged while the screen is resumed.
        reduxSubscription = reduxWorker.store.subscribe(this)
        loadingBlockDialog.dismiss()
        // The fetched job arrives through the subscription and is handled in onStateChanged.
        refreshJob()
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun titleForActionBar(): String {
        return ""
    }

    private fun refreshJob() {
        val action = ActionCreators.getJob(props.jobId, false)
        // The dispatch result is not awaited; the screen reacts only to the state change it
        // causes.
        reduxWorker.store.dispatch(action) as? Deferred<*>
    }

    override fun onStateChanged() {
        val appState = reduxWorker.store.state as AppState
        var currentUserId: UUID? = null
        var user: User? = null
        val activeJobSlots = mutableMapOf<UUID, MutableList<JobSlot>>()
        val inactiveJobSlots = mutableMapOf<UUID, MutableList<JobSlot>>()
        var userHasAssignPermission = false
        var bellhopMarketCode =  ""
        var bellhopRank = ""

        // Everything after the null check expects a current user, because userId!! and user!!
        // below need one.
        if (appState.torneraState.metaState.currentUserId != null) {
            currentUserId = appState.torneraState.metaState.currentUserId
            user = appState.torneraState.userState.users[appState.torneraState.metaState.currentUserId!!]
            userHasAssignPermission = TorneraUtils.userHasAssignPermission(user)
            bellhopMarketCode = user?.marketCode ?: ""
            bellhopRank = user?.workerStats?.rank ?: ""
        }

        val gettingJob = appState.torneraState.jobState.gettingJob
        val userFirstName = user?.firstName ?: ""
        val userLastName = user?.lastName ?: ""
        val userId = user?.id
        val job = appState.torneraState.jobState.jobs[props.jobId]

        // If the job is not in the store, the screen navigates back and skips the view update.
        if (job == null) {
            router.navigateBack()
            return
        } else {
            val assignments =
                TorneraUtils.getGroupedAssignments(
                    job, userId!!, userHasAssignPermission,
                    appState.torneraState.jobState.myGroupedJobs,
                    appState.torneraState.jobState.jobs,
                    appState.torneraState.carrierState.carrierDrivers.keys
                )
            val jobStartTime = job.start
            val jobStartTimeZone = job.startTimeZone
            val jobEndTimeZone = job.endTimeZone
            var leadBellhopId = ""
            // Groups slots by worker id. Only slots that have a user and whose reservation clip
            // ends with the job are kept. A slot goes to the inactive map only when it is inactive
            // and not the current user's, so the current user's slots always land in the active
            // map. A worker with one inactive slot and one active slot appears in both maps.
            job.slots.forEach {
                if (it.user != null) {
                    if (job.reservation?.jobClips?.get(it.jobId)?.end == job.end) {
                        it.user?.id?.let { workerId ->
                            if (TorneraUtils.isJobSlotInactive(it) && workerId != currentUserId) {
                                val existingList = inactiveJobSlots[workerId]
                                if (existingList != null) {
                                    existingList.add(it)
                                } else {
                                    inactiveJobSlots[workerId] = mutableListOf(it)
                                }
                            } else {
                                val existingList = activeJobSlots[workerId]
                                if (existingList != null) {
                                    existingList.add(it)
                                } else {
                                    activeJobSlots[workerId] = mutableListOf(it)
                                }
                            }
                        }
                        // If several slots are assigned as captain, the last one wins; the value
                        // stored is the slot id, not a user id.
                        if (TorneraUtils.isAssignedAsCaptain(it)) {
                            leadBellhopId = it.id.toString()
                        }
                    }
                }
            }

            // With assign permission, the slot is looked up among the carrier drivers' claims,
            // otherwise it is the user's own claim; this is the slot clockOutThenUpdateJob clocks
            // out.
            val assignedJobSlot = if (TorneraUtils.userHasAssignPermission(user!!)) {
                TorneraUtils.getCarrierDriverSlotClaimed(
                    userId!!,
                    job,
                    appState.torneraState.carrierState.carrierDrivers.keys
                )
            } else {
                TorneraUtils.getJobSlotClaimed(userId!!, job)
            }

            // Clock-in, clock-out and earnings are carried over from the previous state, and the
            // error fields are cleared on each successful read.
            viewState = viewState.copy(
                activeJobSlots = activeJobSlots,
                assignments = assignments.toMutableList(),
                inactiveJobSlots = inactiveJobSlots,
                assignedJobSlot = assignedJobSlot,
                authError = false,
                bellhopFirstName = userFirstName,
                bellhopLastName = userLastName,
                currentUserId = currentUserId,  // Can be null
                clockInTime = viewState.clockInTime,
                clockOutTime = viewState.clockOutTime,
                errorTitle = "",
                errorMessage = "",
                errorViewVisible = false,
                estimatedEarnings = viewState.estimatedEarnings,
                gettingJob = gettingJob,
                jobStartTime = jobStartTime,
                jobStartTimeZone = jobStartTimeZone,
                jobEndTimeZone = jobEndTimeZone,
                job = job,  // Job Object nullable
                leadBellhopId = leadBellhopId,
                userId = userId, // Can be null
                userRank = bellhopRank,
                marketCode = bellhopMarketCode
            )

            updateView(viewState)
        }
    }

    fun updateView(viewState: ViewState) {
        updateProItemsModel(activeProsItemsModel, viewState.activeJobSlots)
        updateProItemsModel(inactiveProsItemsModel, viewState.inactiveJobSlots)

        // Only the inactive header text is hidden when that list is empty; the recycler view keeps
        // its visibility.
        inactiveProsTextView.visibility = if (inactiveProsItemsModel.items.isEmpty()) View.GONE else View.VISIBLE

        // This only ever enables the button; switchSwitched disables it when the selection is
        // cleared.
        if (selectedProId != null) {
            clockOutButton.isEnabled = true
        }

        // A full refresh is needed because both item lists were cleared and rebuilt.
        activeProsAdapter.notifyDataSetChanged()
        inactiveProsAdapter.notifyDataSetChanged()
    }

    /**
     * Builds one row per worker key, taking the photo and name from that worker's first slot and
     * skipping workers with no slots.
     */
    fun updateProItemsModel(proItemsModel: ProItemsModel, jobSlots: Map<UUID, List<JobSlot>>) {
        proItemsModel.items.clear()
        for ((key, value) in jobSlots) {
            if (value.isEmpty()) {
                continue
            }
            val model = TeamMemberListItem.Model()
            val firstSlot = value.first()
            val user = firstSlot.user
            model.photoUrl = user?.photo?.url
            model.fullName = "${user?.firstName} ${user?.lastName}"
            model.proId = user?.id
            model.currentUser = viewState.currentUserId == key
            var roles = ""
            // Roles are joined with "/", so slots with skills A and B give "A/B". The active flag
            // is overwritten on each pass, so the last slot decides: it is inactive if it is
            // clocked out or was never clocked in.
            value.forEach {
                var active = true
                if (roles.isNotEmpty()) {
                    roles += "/"
                }
                roles += TorneraUtils.getSkillDisplayName(it.skill)
                if (it.clockOut != null || it.clockIn == null) {
                    active = false
                }
                model.active = active
            }
            model.role = roles
            // For the current user's row, the first slot's time log replaces the active flag. With
            // no start time the row shows no-show and is inactive. With a start but no end it
            // shows the start time and is active. With both it shows the start-to-end range and is
            // inactive.
            if (model.currentUser) {  // Currently active captain
                val hint: String = if (firstSlot.timeLog.startDateTime == null) {
                    model.active = false
                    StringUtils.getString(R.string.no_show)
                } else if (firstSlot.timeLog.endDateTime == null) {
                    model.active = true
                    TorneraUtils.formatDate("h:mm a", firstSlot.timeLog.startDateTime!!, firstSlot.timeLog.startTimezone!!)
                } else {
                    model.active = false
                    val start = TorneraUtils.formatDate("h:mm a", firstSlot.timeLog.startDateTime!!, firstSlot.timeLog.startTimezone!!)
                    val end = TorneraUtils.formatDate("h:mm a", firstSlot.timeLog.endDateTime!!, firstSlot.timeLog.endTimezone!!)
                    StringUtils.getString(R.string.time_format_dash, start, end)
                }
                model.hintText = hint
            } else {
                // Every other row shows the pass hint.
                model.hintText = StringUtils.getString(R.string.pass)
            }
            // Marks the row as checked only for the currently selected pro.
            model.checked = model.proId == selectedProId
            model.jobSlots = value
            // A row cannot be passed to when its whole role text equals the recruit or driver
            // string, when it is the current user, or when it is inactive. A combined role such as
            // "A/driver" is not an exact match, so it is still allowed.
            model.isInvalidPassOption = roles == StringUtils.getString(R.string.recruit) || roles == StringUtils.getString(R.string.driver) || viewState.currentUserId == key || !model.active
            proItemsModel.items.add(model)
        }
    }

    fun clockOutThenUpdateJob() {
        // Without a claimed slot, the method shows an error and stops before the loading dialog
        // appears.
        val assignedJobSlot = viewState.assignedJobSlot ?: run {
            Snackbar.make(rootLayout, R.string.generic_error_message, Snackbar.LENGTH_SHORT).show()
            return
        }
        loadingBlockDialog.show()

        val jobSlotAssignmentIds = mutableListOf<UUID>()
        jobSlotAssignmentIds.addAll(viewState.assignments.map { p -> p.second.id })

        // Falls back to the device time zone when the slot has none; the clock-out time is the
        // current instant in ISO-8601 UTC form.
        val timeZone = assignedJobSlot.clockOutTimezone ?: TimeZone.getDefault()
        val clockOutDateTime = Instant.now().toString()

        val action = ActionCreators.clockOutJobSlot(
            listOf(assignedJobSlot.id),
            clockOutDateTime,
            timeZone.id
        )
        // Runs on the main thread so that updateJob and callFailure can touch views directly.
        GlobalScope.launch(Dispatchers.Main) {
            // Any failure is caught, including the plain Exception thrown when dispatch does not
            // return a Deferred.
            try {
                (reduxWorker.store.dispatch(action) as? Deferred<*> ?: run {
                    throw Exception()
                }).await()
                // The job update is sent only after the clock-out dispatch has completed without
                // throwing.
                updateJob()
            } catch (e: Exception) {
                callFailure()
            }
        }
    }

    fun updateJob() {
        // Sends nothing when no pro is selected; the clock-out button is normally enabled only
        // with a selection.
        selectedProId?.let {
            val action = ActionCreators.updateJob(props.jobId, it)
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    (reduxWorker.store.dispatch(action) as? Deferred<*> ?: run {
                        throw Exception()
                    }).await()
                    // The loading dialog is closed before the success handling closes the
                    // surrounding dialog.
                    loadingBlockDialog.dismiss()
                    clockedOutAndUpdated()
                } catch (e: Exception) {
                    callFailure()
                }
            }
        }

    }

    /**
     * Reports the job id and whether the job is a PODS move, defaulting to false when viewState
     * has no job. It then shows a snackbar, notifies the callback and dismisses the parent if it
     * is a CaptainPassFlowBottomDialog.
     */
    fun clockedOutAndUpdated() {
        // report event
        val eventProperties = Properties()
        eventProperties[AnalyticsManager.PropertyKeys.jobId] = props.jobId
        eventProperties[AnalyticsManager.PropertyKeys.isPods] = viewState.job?.let { job ->
            TorneraUtils.jobIsPODSMove(job)
        } ?: false
        analyticsManager.reportEvent(
            context, AnalyticsManager.Events.clockOutSuccessful, eventProperties
        )

        TorneraUtils.createSnackbar(rootLayout, StringUtils.getString(R.string.clocked_out), Snackbar.LENGTH_SHORT)
        callback?.captainPassSuccess()
        (parentFragment as? CaptainPassFlowBottomDialog)?.dismiss()
    }

    /**
     * Shared failure path for both the clock-out step and the job update step.
     */
    fun callFailure() {
        loadingBlockDialog.dismiss()
        Snackbar.make(rootLayout, R.string.generic_error_message, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * The checked argument is ignored. Tapping the selected pro again clears the selection, and
     * tapping another pro replaces it, so at most one pro is ever chosen. Each new selection shows
     * an information dialog that can only be closed with its neutral button.
     */
    override fun switchSwitched(checked: Boolean, proId: UUID) {
        selectedProId = if (selectedProId == proId) { null } else { proId }
        clockOutButton.isEnabled = selectedProId != null
        if (selectedProId != null) {
            context?.let {
                val builder = MaterialAlertDialogBuilder(it, R.style.Widget_App_AlertDialogTheme)
                builder.setMessage(StringUtils.getString(R.string.pass_info))
                    .setCancelable(false)
                    .setNeutralButton(StringUtils.getString(R.string.pass_action_text)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .setTitle(StringUtils.getString(R.string.pass_title))
                val alert = builder.create()
                alert.show()
            }
        }
    }

    /**
     * Sets or clears the listener that is told about a successful pass.
     */
    fun setCB(callback: CaptainLeaveEarlyInterface?) {
        this.callback = callback
    }
}
