/*
 * Shows the people working a job in two checklists, those still on the clock and those who are
 * not, and lets the lead clock the team out in one action. Each store change runs onStateChanged,
 * which rebuilds an immutable ViewState from AppState and props. updateView then refills the two
 * item models that the adapters also hold and redraws the lists. Checkbox clicks edit
 * selectedSlots, and clockOutTeam combines that set with the user's grouped assignments into one
 * dispatched clock-out. Its success callback moves on to the job-complete screen, and its failure
 * callback shows a snackbar; the store subscription only lives between onResume and onPause.
 */
package com.tornera.tornera.scenes.confirmtime

import android.location.Location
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
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.LocationWorker
import com.tornera.tornera.workers.LocationWorkerListenerInterface
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.coordinates.models.Coordinates
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.timelog.models.TimeLog
import com.tornera.bellhopsredux.state.user.models.User
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable
import java.time.Instant
import java.util.Date
import java.util.Properties
import java.util.TimeZone
import java.util.UUID
import redux.api.Store

class LeadConfirmTimeFragment : BaseFragment(), Store.Subscriber, ProListItemListener, LocationWorkerListenerInterface {

    /**
     * Arguments for the screen: the job to look up in the store and the time log whose start and
     * end become clockInTime and clockOutTime. It is Serializable so newInstance can put it in the
     * Bundle.
     */
    data class Props(val jobId: UUID, val timeLog: TimeLog) : Serializable

    /**
     * The same instance is handed to an adapter in onCreateView, so it is refilled in place rather
     * than replaced.
     */
    data class ProItemsModel(val items: MutableList<ProListItem.Model> = mutableListOf())

    /**
     * Snapshot rebuilt in full on every store change. The slot maps are keyed by pro user id, and
     * each value lists every kept slot that pro holds on the job.
     */
    data class ViewState(val activeJobSlots: Map<UUID, List<JobSlot>> = mutableMapOf(),
                         val assignments: List<Pair<Job, JobSlot>> = mutableListOf(),
                         val inactiveJobSlots: Map<UUID, List<JobSlot>> = mutableMapOf(),
                         val assignedJobSlot: JobSlot? = null,
                         val authError: Boolean = false,
                         val bellhopFirstName: String = "",
                         val bellhopLastName: String = "",
                         val currentUserId: UUID? = null,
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
                         val job: Job? = null,
                         val leadBellhopId: String = "",
                         val submittingTimeLog: Boolean = false,
                         val timeLog: TimeLog? = null,
                         val userId: UUID? = null,
                         val userRank: String = "",
                         val marketCode: String = "")

    /**
     * Read when the fragment is constructed, so the shared worker must already exist or the !!
     * throws.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    lateinit var props: Props
    lateinit var loadingBlockDialog: LoadingBlockDialog
    lateinit var router: LeadConfirmTimeRouterInterface
    var viewState: ViewState = ViewState()
    var reduxSubscription: Store.Subscription? = null
    lateinit var rootLayout: ConstraintLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingBlockDialog = LoadingBlockDialog(activity)
        // newInstance stores Props under this key. A fragment created without it fails this cast.
        this.props = arguments?.getSerializable("props") as Props
        router = LeadConfirmTimeRouter(this)
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun titleForActionBar(): String {
        return ""
    }

    lateinit var backButton: Button
    lateinit var activeProsTextView: TextView
    lateinit var activeProsRecyclerView: RecyclerView
    lateinit var activeProsAdapter: LeadConfirmTimeAdapter
    /**
     * Shared by reference with activeProsAdapter, like inactiveProsItemsModel below with its
     * adapter.
     */
    var activeProsItemsModel: ProItemsModel = ProItemsModel()
    lateinit var inactiveProsTextView: TextView
    lateinit var inactiveProsRecyclerView: RecyclerView
    lateinit var inactiveProsAdapter: LeadConfirmTimeAdapter
    var inactiveProsItemsModel: ProItemsModel = ProItemsModel()
    lateinit var endJobButton: Button
    /**
     * Holds pro user ids, not slot ids. clockOutTeam maps them to slots through
     * viewState.activeJobSlots.
     */
    var selectedSlots: MutableSet<UUID> = mutableSetOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_lead_confirm_time, container, false)
        rootLayout = rootView.findViewById(R.id.leadConfirmTimeRootLayout)

        backButton = rootView.findViewById(R.id.leadConfirmTimeBackButton)
        backButton.setOnClickListener {
            reportEvent(true)
            router.navigateBack()
        }

        activeProsRecyclerView = rootView.findViewById(R.id.leadConfirmTimeActiveProsRecyclerView)
        activeProsRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        activeProsTextView = rootView.findViewById(R.id.leadConfirmTimeActiveTextView)


        inactiveProsRecyclerView = rootView.findViewById(R.id.leadConfirmTimeInactiveProsRecyclerView)
        inactiveProsRecyclerView.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return true
            }
        }
        inactiveProsTextView = rootView.findViewById(R.id.leadConfirmTimeInactiveTextView)

        activeProsAdapter = LeadConfirmTimeAdapter(activeProsItemsModel, this)
        inactiveProsAdapter = LeadConfirmTimeAdapter(inactiveProsItemsModel, this)

        activeProsRecyclerView.adapter = activeProsAdapter
        inactiveProsRecyclerView.adapter = inactiveProsAdapter

        endJobButton = rootView.findViewById(R.id.leadConfirmTimeEndJobButton)
        endJobButton.setOnClickListener {
            reportEvent(false)
            clockOutTeam()
        }

        return rootView
    }

    /**
     * Subscribing here and unsubscribing in onPause keeps store callbacks from touching views
     * while the screen is not resumed. The cast needs the host to be MainActivity.
     */
    override fun onResume() {
        super.onResume()
        reduxSubscription = reduxWorker.store.subscribe(this)
        // Clears a blocking dialog that may still be showing from an earlier clockOutTeam.
        loadingBlockDialog.dismiss()

        LocationWorker.initializeLocationWorker(context as MainActivity)
        LocationWorker.registerListener(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
        LocationWorker.unregisterListener(this)
    }

    override fun onStateChanged() {
        val appState = reduxWorker.store.state as AppState

        val activeJobsSlots = mutableMapOf<UUID, MutableList<JobSlot>>()
        val inactiveJobs = mutableMapOf<UUID, MutableList<JobSlot>>()

        val currentUserId = appState.torneraState.metaState.currentUserId
        val currentUser: User?
        val currentUserIsDispatcher: Boolean
        val userRank: String
        val marketCode: String
        if (currentUserId != null) {
            currentUser = appState.torneraState.userState.users[appState.torneraState.metaState.currentUserId]
            currentUserIsDispatcher = TorneraUtils.userHasAssignPermission(currentUser)
            marketCode = currentUser?.marketCode ?: ""
            userRank = currentUser?.workerStats?.rank ?: ""
        } else {
            currentUser = null
            currentUserIsDispatcher = false
            marketCode = ""
            userRank = ""
        }

        val gettingJob = appState.torneraState.jobState.gettingJob
        val currentJobSlot: JobSlot?
        val bellhopFirstName = currentUser?.firstName ?: ""
        val bellhopLastName = currentUser?.lastName ?: ""
        val userId = currentUser?.id
        val job = appState.torneraState.jobState.jobs[props.jobId]

        // A job that has left the store closes the screen before any view state is built.
        if (job == null) {
            router.navigateBack()
            return
        }

        // Needs a signed-in user: userId!! here and currentUser!! below throw when metaState has
        // no current user.
        val myAssignments = TorneraUtils.getGroupedAssignments(job, userId!!, currentUserIsDispatcher,
                appState.torneraState.jobState.myGroupedJobs, appState.torneraState.jobState.jobs,
                appState.torneraState.carrierState.carrierDrivers.keys)

        val jobStartTime = job.start
        val jobStartTimeZone = job.startTimeZone
        val jobEndTimeZone = job.endTimeZone

        // Users with assign permission get the slot of a carrier driver they manage; others get
        // the slot they claimed themselves.
        currentJobSlot = if (TorneraUtils.userHasAssignPermission(currentUser!!)) {
            TorneraUtils.getCarrierDriverSlotClaimed(userId, job, appState.torneraState.carrierState.carrierDrivers.keys)
        } else {
            TorneraUtils.getJobSlotClaimed(userId, job)
        }

        val clockInTime = props.timeLog.startDateTime
        // An open time log takes the current time as its proposed clock-out.
        val clockOutTime = props.timeLog.endDateTime ?: Date()
        val submittingTimeLog = appState.torneraState.jobState.submittingTimeLog
        var leadBellhopId = ""

        for (slot in job.slots) {
            if (slot.user == null) continue
            // A slot is kept only when the reservation's clip for slot.jobId ends at job.end. A
            // missing reservation or clip gives null, so the slot is skipped unless job.end is
            // also null. Skipped slots are never checked for captain either.
            if (job.reservation?.jobClips?.get(slot.jobId)?.end != job.end) continue

            slot.user?.id?.let { proId ->
                if ((slot.timeLog.endDateTime == null && slot.timeLog.startDateTime != null) || proId == currentUserId) {
                    selectedSlots.add(proId)
                    // One pro can hold several slots, so each pro id maps to a list that grows as
                    // more of their slots appear.
                    activeJobsSlots[proId]?.add(slot) ?: run { activeJobsSlots[proId] = mutableListOf(slot) }
                } else {
                    inactiveJobs[proId]?.add(slot) ?: run { inactiveJobs[proId] = mutableListOf(slot) }
                }
            }

            // Stores the slot id, not the user id. If several kept slots are captains, the last
            // one in job.slots wins.
            if (TorneraUtils.isAssignedAsCaptain(slot)) {
                leadBellhopId = slot.id.toString()
            }
        }

        // Falls back to 0 when no slot was found or it has no pay amount.
        val estimatedEarnings: String = TorneraUtils.formatPayoutAmount(currentJobSlot?.pay?.amount ?: 0f)

        var errorTitle = ""
        var errorMessage = ""
        var errorViewVisible = false
        var authError = false
        val jobError = appState.torneraState.jobState.getJobError
        if (jobError != null) {
            // An unauthenticated error only sets authError. Any other job error turns on the
            // generic error fields.
            if (jobError.type == TorneraError.Type.unauthenticated) {
                authError = true
            } else {
                errorMessage = StringUtils.getString(R.string.generic_error_title)
                errorTitle = StringUtils.getString(R.string.generic_error_message)
                errorViewVisible = true
            }
        }

        viewState = viewState.copy(activeJobSlots = activeJobsSlots,
                assignments = myAssignments,
                inactiveJobSlots = inactiveJobs,
                authError = authError,
                bellhopFirstName = bellhopFirstName,
                bellhopLastName = bellhopLastName,
                assignedJobSlot = currentJobSlot,
                currentUserId = currentUserId,
                clockInTime = clockInTime,
                clockOutTime = clockOutTime,
                errorTitle = errorTitle,
                errorMessage = errorMessage,
                errorViewVisible = errorViewVisible,
                estimatedEarnings = estimatedEarnings,
                gettingJob = gettingJob,
                jobStartTime = jobStartTime,
                jobStartTimeZone = jobStartTimeZone,
                jobEndTimeZone = jobEndTimeZone,
                job = job,
                leadBellhopId = leadBellhopId,
                submittingTimeLog = submittingTimeLog,
                timeLog = props.timeLog,
                userId = userId,
                userRank = userRank,
                marketCode = marketCode)
        updateView(viewState)
    }

    /**
     * Only the model contents change, so the adapters see the new rows without being reattached.
     * The inactive heading is hidden when that list is empty.
     */
    fun updateView(viewState: ViewState) {
        updateProItemsModel(activeProsItemsModel, viewState.activeJobSlots)
        updateProItemsModel(inactiveProsItemsModel, viewState.inactiveJobSlots)
        inactiveProsTextView.visibility = if (inactiveProsItemsModel.items.isEmpty()) View.GONE else View.VISIBLE

        activeProsAdapter.notifyDataSetChanged()
        inactiveProsAdapter.notifyDataSetChanged()
    }

    /**
     * Toggles by membership: an id already in the set is removed, and any other id is added.
     */
    override fun checkBoxClicked(checked: Boolean, proId: UUID) {
        if (selectedSlots.contains(proId)) {
            selectedSlots.remove(proId)
        } else {
            selectedSlots.add(proId)
        }
    }

    /**
     * Builds one row per pro, in map order, and skips pros whose slot list is empty. The first
     * slot supplies the photo, name, id and clock times, while the role joins the skill names of
     * all the pro's slots with "/". For example, two slots give "A/B".
     */
    fun updateProItemsModel(model: ProItemsModel, pros: Map<UUID, List<JobSlot>>) {
        model.items.clear()
        pros.forEach { entry ->
            if (entry.value.isEmpty()) return@forEach

            val proModel = ProListItem.Model()
            val firstSlot = entry.value.first()
            proModel.photoUrl = firstSlot.user?.photo?.url
            proModel.fullName = "${firstSlot.user?.firstName} ${firstSlot.user?.lastName}"
            proModel.proId = firstSlot.user?.id
            // Reads the fragment's viewState rather than a parameter. updateView is called after
            // viewState is assigned, so this matches the state being drawn.
            proModel.currentUser = viewState.currentUserId == entry.key

            var roleText = ""
            entry.value.forEach {
                if (roleText.isNotEmpty()) {
                    roleText += "/"
                }
                roleText += TorneraUtils.getSkillDisplayName(it.skill)
            }
            proModel.role = roleText

            // There are three cases. With no start the row reads as a no-show and is inactive.
            // With a start and no end it shows the start, for example "9:05 AM", and is active.
            // Otherwise it shows start and end through time_format_dash. A timezone is required
            // wherever its time is set, or the !! throws.
            proModel.time = if (firstSlot.timeLog.startDateTime == null) {
                proModel.active = false
                StringUtils.getString(R.string.no_show)
            } else if (firstSlot.timeLog.endDateTime == null) {
                proModel.active = true
                TorneraUtils.formatDate("h:mm a", firstSlot.timeLog.startDateTime!!, firstSlot.timeLog.startTimezone!!)

            } else {
                proModel.active = false
                StringUtils.getString(R.string.time_format_dash,
                        TorneraUtils.formatDate("h:mm a", firstSlot.timeLog.startDateTime!!, firstSlot.timeLog.startTimezone!!),
                        TorneraUtils.formatDate("h:mm a", firstSlot.timeLog.endDateTime!!, firstSlot.timeLog.endTimezone!!))
            }

            // Every row starts checked, whether it is in the active or the inactive list.
            proModel.checked = true
            proModel.jobSlots = entry.value
            model.items.add(proModel)
        }
    }

    /**
     * Works only when the user has an assigned slot; without one it shows a generic error
     * snackbar. The slot's time log is updated in place with the proposed times and the job's
     * timezones before the action is built.
     */
    fun clockOutTeam() {
        viewState.assignedJobSlot?.let { jobSlot ->
            loadingBlockDialog.show()

            jobSlot.timeLog.startDateTime = viewState.clockInTime
            jobSlot.timeLog.startTimezone = viewState.jobStartTimeZone
            jobSlot.timeLog.endDateTime = viewState.clockOutTime
            jobSlot.timeLog.endTimezone = viewState.jobEndTimeZone
            val lastKnownLocation = LocationWorker.lastKnownLocation
            if (lastKnownLocation != null && jobSlot.timeLog.endCoordinates == null) {
                Coordinates().apply {
                    lat = lastKnownLocation.latitude
                    lng = lastKnownLocation.longitude
                }
            }

            val slotIds = mutableListOf<UUID>()
            // Only pros found in activeJobSlots contribute slots, so a selected id with no active
            // slots adds nothing.
            selectedSlots.forEach { userId ->
                viewState.activeJobSlots[userId]?.forEach { jobSlot ->
                    slotIds.add(jobSlot.id)
                }
            }

            // The dispatched action carries the slot ids of this user's grouped assignments and of
            // the selected pros.
            val myAssignmentSlots = mutableListOf<UUID>()
            viewState.assignments.forEach { assignment ->
                myAssignmentSlots.add(assignment.second.id)
            }
            // Merges without duplicates, keeping assignments first. For example, assignments [s1,
            // s2] plus selected [s2, s3] gives [s1, s2, s3].
            slotIds.forEach { slotId ->
                if (!myAssignmentSlots.contains(slotId)) myAssignmentSlots.add(slotId)
            }

            // The slot's clock-out timezone is used when set, otherwise the device default. The
            // sent time is the current instant as an ISO-8601 UTC string, not
            // viewState.clockOutTime.
            val timeZone = jobSlot.clockOutTimezone ?: TimeZone.getDefault()
            val clockOutDateTime = Instant.now().toString()
            val action = ActionCreators.Static.clockOutJobSlot(myAssignmentSlots, clockOutDateTime, timeZone.id)
            // Exactly one of the two callbacks is expected. Each of them dismisses the dialog
            // shown above.
            reduxWorker.dispatchAction(activity, action, ::clockOutTeamSuccess, ::clockOutTeamFailure)
        } ?: run {
            val snackbar = Snackbar.make(rootLayout, R.string.generic_error_message, Snackbar.LENGTH_SHORT)
            snackbar.show()
        }
    }

    fun clockOutTeamSuccess() {
        loadingBlockDialog.dismiss()
        TorneraUtils.createSnackbar(rootLayout, StringUtils.getString(R.string.time_log_submitted), Snackbar.LENGTH_SHORT)

        val properties = Properties()
        properties[AnalyticsManager.PropertyKeys.jobId] = props.jobId
        analyticsManager.reportEvent(context, AnalyticsManager.Events.clockOutSuccessful, properties)
        // Navigation happens only with an assigned slot. The reservation id falls back to an empty
        // string when the job or reservation is missing.
        viewState.assignedJobSlot?.let {
            router.navigateToJobComplete(props.jobId,
                    it.id,
                    viewState.assignments.map { it.second.id }.toMutableList(),
                    viewState.job?.reservation?.id ?: "",
                    viewState.estimatedEarnings,
                    viewState.assignedJobSlot!!,
                    viewState.leadBellhopId,
                    viewState.bellhopFirstName,
                    viewState.bellhopLastName)
        }
    }

    fun clockOutTeamFailure() {
        loadingBlockDialog.dismiss()
        val snackbar = Snackbar.make(rootLayout, R.string.generic_error_message, Snackbar.LENGTH_SHORT)
        snackbar.show()
    }

    /**
     * Called with true from the back button and false from the end-job button. Only the clock-out
     * event carries isPods, which is false when no job is loaded.
     */
    fun reportEvent(wasCanceled: Boolean) {
        val properties = Properties()
        properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
        var eventName = ""
        if (wasCanceled) {
            eventName = AnalyticsManager.Events.onJobCancelEndJob
        } else {
            eventName = AnalyticsManager.Events.onJobLeadClockout
            val podsJob = viewState.job?.let { TorneraUtils.jobIsPODSMove(it) } ?: false
            properties[AnalyticsManager.PropertyKeys.isPods] = podsJob
        }
        context?.let {
            analyticsManager.reportEvent(it, eventName, properties)
        }
    }

    companion object Static {
        /**
         * Pairs with onCreate, which reads the same "props" key.
         */
        fun newInstance(props: Props): LeadConfirmTimeFragment {
            val fragment = LeadConfirmTimeFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Updates are ignored. clockOutTeam reads LocationWorker.lastKnownLocation directly instead.
     */
    override fun locationUpdated(location: Location) {
        // Do nothing
    }
}
