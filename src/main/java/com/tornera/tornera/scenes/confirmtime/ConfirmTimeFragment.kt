/*
 * Lets a worker review the clock-in and clock-out times for one job, change them, and submit them
 * as a clock-out. Every change in the shared Redux store runs through onStateChanged, which
 * rebuilds an immutable ViewState. Taps on the time fields and picker callbacks also replace
 * viewState, and then call updateView, which renders the texts and opens or dismisses the time
 * picker dialog. The confirm button either hands the times to the lead flow, opens a
 * dispute-reason popover, or calls submitTimeLog, which dispatches a clock-out action and then
 * navigates to job completion when it succeeds. A map shows either the recorded clock-out point
 * for past jobs or the live position from LocationWorker. The store subscription and the location
 * listener are only active between onResume and onPause.
 */
package com.tornera.tornera.scenes.confirmtime

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat

import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.dialogs.TimePickerDialogFragment
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.LocationWorker
import com.tornera.tornera.workers.LocationWorkerListenerInterface
import com.tornera.tornera.workers.PermissionsWorker
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.coordinates.models.Coordinates
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.timelog.models.TimeLog
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.bellhopsredux.util.DateUtils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar

import java.io.Serializable
import java.time.Instant
import java.util.Date
import java.util.Properties
import java.util.TimeZone
import java.util.UUID

import redux.api.Store

/**
 * Implements the store subscriber, map-ready, permission-result, time-picker and location-listener
 * callbacks, so all of these outside events end up changing the same viewState field and rendering
 * through updateView.
 */
class ConfirmTimeFragment : BaseFragment(),
    Store.Subscriber,
    OnMapReadyCallback,
    ActivityCompat.OnRequestPermissionsResultCallback,
    TimePickerDialogFragmentInterface,
    LocationWorkerListenerInterface {

    /**
     * Read back from the "props" argument in onCreate. jobId is the key into the store's job map.
     * fromPastJobs switches the map to a fixed clock-out marker, enables the "updated" labels, and
     * lets the confirm button open the dispute popover.
     */
    data class Props(
        val jobId: UUID,
        val fromPastJobs: Boolean
    ): Serializable

    /**
     * Tells timeSelectedSuccess which selected time to overwrite. It is also sent to the dialog as
     * the EditingClockInTimeKey boolean.
     */
    enum class PickerAction {
        EDIT_CLOCK_IN,
        EDIT_CLOCK_OUT
    }

    /**
     * A non-null value in viewState is what makes updateView open the picker, and setting it back
     * to null dismisses the picker. The start-time handler fills clockedOutTime and the end-time
     * handler fills clockedInTime, so the dialog gets the opposite end of the range being edited.
     */
    data class TimePickerViewModel(
        var jobStartTime: Date? = null,
        var jobStartTimeZone: TimeZone? = null,
        var jobEndTimeZone: TimeZone? = null,
        var clockedInTime: Date? = null,
        var clockedOutTime: Date? = null,
        var currentTime: Date? = null,
        var action: PickerAction? = null
    )

    /**
     * Replaced through copy on every change. clockInTime and clockOutTime come from the store,
     * while the selected times hold the user's picks and take precedence wherever a time is shown
     * or submitted. onStateChanged never touches the picks, the two Updated flags, the picker
     * model or the popover flag, so these survive store updates.
     */
    data class ViewState(
        val assignedJobSlot: JobSlot? = null,
        val assignedJobSlotIds: List<UUID> = mutableListOf(),
        val authError: Boolean = false,
        val bellhopFirstName: String = "",
        val bellhopLastName: String = "",
        val clockInTime: Date? = null,
        val clockInUpdated: Boolean = false,
        val clockOutTime: Date? = null,
        val clockOutUpdated: Boolean = false,
        val clockedOutByLead: Boolean = false,
        val confirmed: Boolean = false,
        val disputePopoverViewVisible: Boolean = false,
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
        val selectedClockInTime: Date? = null,
        val selectedClockOutTime: Date? = null,
        val timePickerViewModel: TimePickerViewModel? = null,
        val userRank: String = "",
        val marketCode: String = ""
    )

    companion object Static {
        // Stores props under "props", the same key onCreate reads. A fragment created any other
        // way has no arguments, and the cast in onCreate then throws.
        fun newInstance(props: Props): ConfirmTimeFragment {
            val confirmTimeFragment = ConfirmTimeFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            confirmTimeFragment.arguments = args
            return confirmTimeFragment
        }
    }

    // Functionality
    lateinit var loadingBlockDialog: LoadingBlockDialog
    lateinit var permissionsWorker: PermissionsWorker
    lateinit var props: Props
    lateinit var router: ConfirmTimeRouterInterface
    var reduxSubscription: Store.Subscription? = null
    /**
     * Resolved when the fragment object is constructed, so ReduxWorker.sharedInstance must already
     * be set by then, or the !! throws.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Tracks the picker that is currently shown, so that updateView opens at most one and can
     * dismiss it once timePickerViewModel goes back to null.
     */
    private var timePickerDialogFragment: TimePickerDialogFragment? = null
    var viewState = ViewState()

    // GoogleMap & Location
    lateinit var gMap : GoogleMap

    // Constants
    private val LOCATION_PERMISSION_REQUEST_CODE = 1
    /**
     * RadioGroup reports this id when nothing is checked. The done button ignores taps until a
     * reason is picked.
     */
    private val RADIO_GROUP_NO_CHECKED_BUTTON_CODE = -1

    // Structure
    lateinit var rootLayout: ConstraintLayout

    // Views
    lateinit var cancelTextView: TextView
    lateinit var confirmButton: Button
    lateinit var disputeReasonDoneButton: Button
    lateinit var disputeReasonPopoverView: ConstraintLayout
    lateinit var disputeReasonRadioGroup : RadioGroup
    lateinit var endTimeMessageTextView: TextView
    lateinit var endTimeTextView: TextView
    lateinit var mapView: MapView
    lateinit var startTimeMessageTextView: TextView
    lateinit var startTimeTextView: TextView
    lateinit var timeWorkedTextView: TextView
    lateinit var titleTextView: TextView

    override fun titleForActionBar(): String = ""
    override fun shouldShowActionBar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        loadingBlockDialog = LoadingBlockDialog(activity)

        props = arguments?.getSerializable("props") as Props

        router = ConfirmTimeRouter(this)
        permissionsWorker = PermissionsWorker()

        // Asks for location permission up front. If it is granted later,
        // onRequestPermissionsResult calls enableLocation.
        if (!permissionsWorker.fineLocationGranted(context)) {
            requestLocationPermissions()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_confirm_time, container, false)

        rootLayout = view.findViewById<ConstraintLayout>(R.id.confirmTimeConstraintLayout)

        titleTextView = view.findViewById<TextView>(R.id.confirmTimeTitleTextView)

        cancelTextView = view.findViewById<TextView>(R.id.confirmTimeCancelTextView).apply {
            setOnClickListener {
                // Logs the cancel event, then leaves without submitting anything.
                reportEvent(true)
                router.navigateBack()
            }
        }

        timeWorkedTextView = view.findViewById<TextView>(R.id.confirmTimeTimeWorkedTextView)

        startTimeTextView = view.findViewById<TextView>(R.id.confirmTimeStartTimeTextView).apply {
            setOnClickListener {
                // The picker's current value is the earlier pick, or else the stored clock-in, and
                // the picked or stored clock-out is passed as its bound. Storing the model and
                // calling updateView is what shows the dialog.
                val timePickerViewModel = TimePickerViewModel().apply {
                    this.action = PickerAction.EDIT_CLOCK_IN
                    this.currentTime = viewState.selectedClockInTime ?: viewState.clockInTime
                    this.clockedOutTime = viewState.selectedClockOutTime ?: viewState.clockOutTime
                    this.jobStartTime = viewState.jobStartTime
                    this.jobStartTimeZone = viewState.jobStartTimeZone
                }
                viewState = viewState.copy(timePickerViewModel = timePickerViewModel)
                updateView(viewState)
            }
        }

        startTimeMessageTextView = view.findViewById<TextView>(R.id.confirmTimeStartTimeMessageTextView)

        endTimeTextView = view.findViewById<TextView>(R.id.confirmTimeEndTimeTextView).apply {
            setOnClickListener {
                // Mirrors the start handler for clock-out, with clock-in as the bound. The start
                // time zone is passed here too, so the dialog's JobTimeZone is always the start
                // zone.
                val timePickerViewModel = TimePickerViewModel().apply {
                    this.action = PickerAction.EDIT_CLOCK_OUT
                    this.currentTime = viewState.selectedClockOutTime ?: viewState.clockOutTime
                    this.clockedInTime = viewState.selectedClockInTime ?: viewState.clockInTime
                    this.jobStartTime = viewState.jobStartTime
                    this.jobStartTimeZone = viewState.jobStartTimeZone
                }
                viewState = viewState.copy(timePickerViewModel = timePickerViewModel)
                updateView(viewState)
            }
        }

        endTimeMessageTextView = view.findViewById<TextView>(R.id.confirmTimeEndTimeMessageTextView)

        confirmButton = view.findViewById<Button>(R.id.confirmTimeConfirmButton).apply {
            setOnClickListener {
               // Three outcomes, checked in order. If the remote flag is on and the user is
               // assigned as captain, the lead flow takes over and nothing is submitted here.
               // Otherwise, if this is a past job or the lead already clocked the user out, and
               // the clock-out was edited, the popover asks for a reason first. Every other case
               // submits at once. Example: a past job whose clock-out was not edited submits
               // directly.
               if (
                    RemoteConfig.isClockOutWithLeadEnabled() &&
                    TorneraUtils.isAssignedAsCaptain(viewState.assignedJobSlot)
                ) {
                   // Fills the slot's timeLog with the displayed times and zones, with picks
                   // winning over stored values, before the router receives it.
                   viewState.assignedJobSlot?.let {
                       it.timeLog.startDateTime = viewState.selectedClockInTime ?: viewState.clockInTime
                       it.timeLog.startTimezone = viewState.jobStartTimeZone
                       it.timeLog.endDateTime = viewState.selectedClockOutTime ?: viewState.clockOutTime
                       it.timeLog.endTimezone = viewState.jobEndTimeZone
                       router.moveToLeadConfirmTime(props.jobId, it.timeLog)
                   }
                } else if ((props.fromPastJobs || viewState.clockedOutByLead) && viewState.clockOutUpdated) {
                    viewState = viewState.copy(disputePopoverViewVisible = true)
                    updateView(viewState)
                } else {
                   submitTimeLog()
               }
            }
        }

        // getMapAsync's callback arrives in onMapReady. The fragment forwards its lifecycle to the
        // MapView in onResume, onPause, onDestroy, onSaveInstanceState and onLowMemory, starting
        // with onCreate here.
        mapView = view.findViewById<MapView>(R.id.confirmTimeMapView).apply {
            getMapAsync(this@ConfirmTimeFragment)
            onCreate(savedInstanceState)
            isClickable = false
        }

        disputeReasonPopoverView = view.findViewById<ConstraintLayout>(R.id.confirmTimeDisputeReasonConstraintLayout)

        disputeReasonRadioGroup = view.findViewById<RadioGroup>(R.id.confirmTimeDisputeReasonRadioGroup)

        disputeReasonDoneButton = view.findViewById<Button>(R.id.confirmTimeDisputeReasonDoneButton).apply {
            setOnClickListener {
                // The reason is the label of the checked radio button. An id other than the three
                // known ones gives an empty reason. submitTimeLog is then called in dispute mode.
                if (disputeReasonRadioGroup.checkedRadioButtonId != RADIO_GROUP_NO_CHECKED_BUTTON_CODE) {
                    val selectedReason = when (disputeReasonRadioGroup.checkedRadioButtonId) {
                        R.id.clockedOutByMistakeRadioButton -> (view.findViewById<View>(R.id.clockedOutByMistakeRadioButton) as? RadioButton)?.text ?: ""
                        R.id.otherRadioButton -> (view.findViewById<View>(R.id.otherRadioButton) as? RadioButton)?.text ?: ""
                        R.id.stayedLateRadioButton -> (view.findViewById<View>(R.id.stayedLateRadioButton) as? RadioButton)?.text ?: ""
                        else -> ""
                    }
                    submitTimeLog(true, selectedReason.toString())
                }
            }
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        // Subscribes on every resume and unsubscribes in onPause, so store changes made while
        // paused are not rendered until the next state change after resuming.
        reduxSubscription = this@ConfirmTimeFragment.reduxWorker.store.subscribe(this)
        // Re-registers location updates only for current jobs, and only once the map exists. The
        // first registration happens in enableLocation, called from onMapReady.
        if (!props.fromPastJobs && ::gMap.isInitialized) {
            LocationWorker.registerListener(this)
        }
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
        reduxSubscription?.unsubscribe()
        LocationWorker.unregisterListener(this@ConfirmTimeFragment)
    }

    override fun onDetach() {
        super.onDetach()
        // Runs the same teardown as onPause.
        reduxSubscription?.unsubscribe()
        LocationWorker.unregisterListener(this@ConfirmTimeFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The guard covers a save that happens before onCreateView has assigned mapView.
        if (::mapView.isInitialized) {
            mapView.onSaveInstanceState(outState)
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView.onLowMemory()
    }

    // StoreSubscriber
    override fun onStateChanged() {
        var authError = false
        var bellhopFirstName = ""
        var bellhopLastName = ""
        var gettingJobError = false
        var gettingJobErrorMessage = ""
        var gettingJobErrorTitle = ""
        var leadBellhopId = ""
        var rank = ""
        var userId: UUID? = null
        var marketCode = ""
        var signedInUser: User? = null

        val state = this.reduxWorker.store.state as AppState

        state.torneraState.metaState.currentUserId?.let {
            signedInUser = state.torneraState.userState.users[it]
            marketCode = signedInUser?.marketCode ?: ""
            rank = signedInUser?.workerStats?.rank ?: ""
        }

        var currentUser = signedInUser!!
        val isCarrierDriver = TorneraUtils.userHasAssignPermission(currentUser)

        val gettingJob = state.torneraState.jobState.gettingJob

        currentUser.let {user ->
            bellhopFirstName = user.firstName ?: ""
            bellhopLastName = user.lastName ?: ""
            userId = user.id

            // If the job is missing from the store, this goes back and skips rendering. The return
            // leaves onStateChanged itself, not just the lambda, because let and run are inline.
            state.torneraState.jobState.jobs[props.jobId] ?: run {
                this.router.navigateBack()
                return
            }
        }

        val assignedSlots = mutableListOf<UUID>()

        val job = state.torneraState.jobState.jobs[props.jobId]!!
        val today = Date()
        val jobStart = job.start
        val jobStartTimeZone =  job.startTimeZone
        val jobEndTimeZone =  job.endTimeZone

        // Collects the ids of every slot grouped with this job for the current user. This list,
        // and not only the single assigned slot, is what clockOutJobSlot later receives.
        TorneraUtils.getGroupedAssignments(
            model = job,
            currentUserId = userId!!,
            isCarrierDriver = isCarrierDriver,
            myGroupedJobs = state.torneraState.jobState.myGroupedJobs,
            allJobs = state.torneraState.jobState.jobs,
            carrierDrivers = state.torneraState.carrierState.carrierDrivers.keys
        ).iterator().forEach { assignedSlots.add(it.second.id) }

        // Carrier drivers find their slot through the carrier-driver lookup, and everyone else
        // through their claimed slot. A null result leaves the time log null.
        val assignment = (
                if (isCarrierDriver) {
                    TorneraUtils.getCarrierDriverSlotClaimed(
                        userId = userId!!,
                        job = job,
                        carrierDrivers = state.torneraState.carrierState.carrierDrivers.keys
                    )
                } else {
                    TorneraUtils.getJobSlotClaimed(
                        userId = userId!!,
                        job = job
                    )
                }
        )

        val timeLog = assignment?.timeLog ?: null

        // Without a stored start, the job's scheduled start is used. Without a stored end, the
        // moment of this state change is used, so an open shift shows "now" as its clock-out.
        // clockedOutByLead is true only when an end time exists and the log is still UNCONFIRMED.
        var clockInTime = timeLog?.startDateTime ?: jobStart
        var clockOutTime = timeLog?.endDateTime ?: today
        var clockedOutByLead = (timeLog?.endDateTime != null && timeLog?.status == TimeLogStatus.UNCONFIRMED)

        // If several slots count as captain, the id of the last one in slot order wins.
        job.slots?.let {
            for (it in job.slots) {
                if (TorneraUtils.isAssignedAsCaptain(it)) {
                    leadBellhopId = it.id.toString()
                }
            }
        }

        // A missing pay amount is formatted as 0.
        val payoutAmount = assignment?.pay?.amount ?: 0.00F
        val formattedAmount = TorneraUtils.formatPayoutAmount(payoutAmount)
        val estimatedEarnings = if (currentUser.hasPermission("PAYOUTS", "READ")) "" else formattedAmount

        // An unauthenticated job error only sets authError. Any other error type fills in the
        // generic title and message and marks the error view visible.
        state.torneraState.jobState.getJobError?.let {
            if (it.type != TorneraError.Type.unauthenticated) {
                gettingJobError = true
                gettingJobErrorTitle = StringUtils.getString(R.string.generic_error_title)
                gettingJobErrorMessage = StringUtils.getString(R.string.generic_error_message)
            } else {
                // user is unauthenticated
                authError = true
            }
        }

        this.viewState = viewState.copy(
            assignedJobSlot = assignment,
            assignedJobSlotIds = assignedSlots,
            authError = authError,
            bellhopFirstName = bellhopFirstName,
            bellhopLastName = bellhopLastName,
            clockInTime = clockInTime,
            clockOutTime =  clockOutTime,
            clockedOutByLead = clockedOutByLead,
            errorTitle = gettingJobErrorTitle,
            errorMessage = gettingJobErrorMessage,
            errorViewVisible = gettingJobError,
            estimatedEarnings = estimatedEarnings,
            gettingJob = gettingJob,
            jobStartTime = jobStart,
            jobStartTimeZone = jobStartTimeZone,
            jobEndTimeZone = jobEndTimeZone,
            job = job,
            leadBellhopId = leadBellhopId,
            submittingTimeLog = state.torneraState.jobState.submittingTimeLog,
            timeLog = timeLog,
            userId = userId,
            userRank = rank,
            marketCode = marketCode
        )

        updateView(this.viewState)
    }

    // TimePickerDialogFragmentInterface
    override fun timeCanceled() {
        // Clearing the picker model makes updateView dismiss the dialog and drop its reference, so
        // the next tap opens a fresh one.
        viewState = viewState.copy(timePickerViewModel = null)
        updateView(viewState)
    }

    override fun timeSelectedSuccess(selectedTime: Date, initialTime: Date) {
        // Reports the analytics event before storing the pick. The pick goes into whichever field
        // matches the action that opened the picker. With no model, nothing is stored, but the
        // picker is still cleared.
        reportEvent(false)
        selectedTime?.let {
            when(viewState.timePickerViewModel?.action) {
                PickerAction.EDIT_CLOCK_IN -> {
                    viewState = viewState.copy(selectedClockInTime = selectedTime, clockInUpdated = true)
                }
                PickerAction.EDIT_CLOCK_OUT -> {
                    viewState = viewState.copy(selectedClockOutTime = selectedTime, clockOutUpdated = true)
                }
                else -> { }
            }
        }

        viewState = viewState.copy(timePickerViewModel = null)
        updateView(viewState)
    }

    override fun timeSelectedFailed(originalTime: Date?) {
        // A failed pick leaves the earlier times unchanged and only closes the picker.
        viewState = viewState.copy(timePickerViewModel = null)
        updateView(viewState)
    }

    /**
     * Renders from the snapshot it is passed, not from the field. The time texts change only when
     * both a stored clock-in and a stored clock-out exist, and picks override them for display.
     */
    fun updateView(viewState: ViewState) {
        viewState.clockInTime?.let {clockedIn ->
            viewState.clockOutTime?.let {clockedOut ->
                val currentClockedInTime = viewState.selectedClockInTime ?: clockedIn
                val currentClockedOutTime = viewState.selectedClockOutTime ?: clockedOut

                val hoursWorked = DateUtils.hoursBetween(currentClockedInTime, currentClockedOutTime)
                // Shows whole hours plus leftover minutes. If minutesBetween returns 525, the
                // minutes shown are 525 % 60 = 45.
                val minutesWorked = DateUtils.minutesBetween(currentClockedInTime, currentClockedOutTime) % 60

                timeWorkedTextView.text = StringUtils.getString(R.string.clock_out_alert_prompt, hoursWorked, minutesWorked)
                // Clock-in is formatted in the job's start zone and clock-out in its end zone, so
                // a job that crosses zones shows each time in its own local time.
                startTimeTextView.text = TorneraUtils.formatDate("h:mm a",currentClockedInTime, viewState.jobStartTimeZone)
                startTimeMessageTextView.text = if (viewState.clockInUpdated && props.fromPastJobs) {
                    StringUtils.getString(R.string.updated)
                } else {
                    ""
                }
                endTimeTextView.text = TorneraUtils.formatDate("h:mm a", currentClockedOutTime, viewState.jobEndTimeZone)
                // The "updated" label only appears for past jobs. Otherwise an UNCONFIRMED log
                // shows the clocked-out-by-lead text, even after an edit.
                endTimeMessageTextView.text = if (viewState.clockOutUpdated && props.fromPastJobs) {
                    StringUtils.getString(R.string.updated)
                } else {
                    (if (viewState.timeLog?.status == TimeLogStatus.UNCONFIRMED) StringUtils.getString(R.string.clocked_out_by_lead) else "")
                }
            }
        }

        // The null check on timePickerDialogFragment stops repeated renders with the same model
        // from stacking dialogs.
        viewState.timePickerViewModel?.let {timePickerViewModel ->
            if (timePickerDialogFragment == null) {
                // Arguments read by the time picker dialog
                val bundle = Bundle()
                bundle.putBoolean("EditingClockInTimeKey", timePickerViewModel.action == PickerAction.EDIT_CLOCK_IN)
                timePickerViewModel.currentTime?.let { bundle.putLong("CurrentSelected", it.time) }
                timePickerViewModel.jobStartTime?.let { bundle.putLong("Start", it.time) }
                timePickerViewModel.clockedInTime?.let { bundle.putLong("ClockIn", it.time) }
                timePickerViewModel.clockedOutTime?.let { bundle.putLong("ClockOut", it.time) }
                timePickerViewModel.jobStartTimeZone?.let { bundle.putString("JobTimeZone", it.id) }
                bundle.putString("CurrentTimeZone", TimeZone.getDefault().id)

                timePickerDialogFragment = TimePickerDialogFragment().apply { arguments = bundle }
                timePickerDialogFragment?.setCallback(this)
                // fragmentManager!! requires the fragment to be attached whenever a picker opens.
                timePickerDialogFragment?.show(fragmentManager!!, "TimePicker")
            }
        } ?: run {
            // With no model, any open dialog is dismissed and forgotten.
            timePickerDialogFragment?.let {
                it.dismiss()
                timePickerDialogFragment = null
            }
        }

        disputeReasonPopoverView.visibility  = if (viewState.disputePopoverViewVisible) View.VISIBLE else View.GONE
    }

    // Google Map
    override fun onMapReady(googleMap: GoogleMap) {

        // gMap is assigned here, and this is what the isInitialized checks in onResume and
        // enableLocation wait for. The past-job marker uses assignedJobSlot as it is right now, so
        // no marker is added if the store has not yet filled it.
        gMap = googleMap
        gMap.uiSettings.isMapToolbarEnabled = false

        if (props.fromPastJobs) {
            viewState.assignedJobSlot?.let { assigned ->
                assigned.timeLog?.let { timeLog ->
                    timeLog.endCoordinates?.let {
                        val endLocation = LatLng(it.lat, it.lng)
                        googleMap.addMarker(
                            MarkerOptions().position(endLocation).title(StringUtils.getString(R.string.clock_out_location))
                        )
                    }
                }
            }
        }

        enableLocation()
    }

    @SuppressLint("MissingPermission")
    private fun enableLocation() {
        // Past jobs zoom once to the recorded clock-out point and never listen for live location.
        // Current jobs start LocationWorker, whose updates reach locationUpdated and recentre the
        // camera. This branch requires the context to be MainActivity.
        if (props.fromPastJobs) {
            val locationToZoom: Location = Location("").also { location ->
                viewState.assignedJobSlot?.let { job ->
                    job.timeLog?.let { timeLog ->
                        timeLog.endCoordinates?.let { coordinates ->
                            location.latitude = coordinates.lat
                            location.longitude = coordinates.lng
                            updateMapView(location)
                        }
                    }
                }
            }
        } else {
            LocationWorker.initializeLocationWorker(this.context as MainActivity)
            LocationWorker.registerListener(this)
        }

        // enableLocation is also called from onRequestPermissionsResult, possibly before
        // onMapReady. The location layer below needs gMap, so it stops here in that case.
        if (!::gMap.isInitialized) {
            return
        }

        // The device-location layer is turned on only when fine location is granted. This is why a
        // late grant calls back into enableLocation.
        if (this.permissionsWorker.fineLocationGranted(this.context)) {
            gMap.isMyLocationEnabled = true
        }
    }

    private fun updateMapView(location: Location) {
        val currentLatLng = LatLng(location.latitude, location.longitude)

        // Zoom level 13 on the given point. moveCamera jumps there without animating.
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(currentLatLng, 13F)
        gMap.moveCamera(cameraUpdate)
    }

    /**
     * Without an assigned slot, only a generic error snackbar appears. Otherwise the blocking
     * dialog is shown, the slot's timeLog gets the displayed times and zones, and a clock-out
     * action is dispatched. The result arrives in submitTimeLogSuccess or submitTimeLogFailure,
     * and both of them dismiss the dialog.
     */
    private fun submitTimeLog(dispute: Boolean = false, reason: String = "") {

        viewState.assignedJobSlot?.let { jobSlot ->
            loadingBlockDialog.show()

            jobSlot.timeLog.startDateTime = viewState.selectedClockInTime ?: viewState.clockInTime
            jobSlot.timeLog.startTimezone = viewState.jobStartTimeZone

            jobSlot.timeLog.endDateTime = viewState.selectedClockOutTime ?: viewState.clockOutTime
            jobSlot.timeLog.endTimezone = viewState.jobEndTimeZone

            val lastKnownLocation = LocationWorker.lastKnownLocation

            lastKnownLocation?.let {
                if (jobSlot.timeLog.endCoordinates == null) {
                    Coordinates().apply {
                        lat = it.latitude
                        lng = it.longitude
                    }
                }
            }

            // Falls back to the device zone when the slot has no clock-out zone; it is sent as
            // the zone id.
            val assignmentTimeZone = jobSlot.clockOutTimezone ?: TimeZone.getDefault()
            // The clock-out time sent is the picked clock-out time, or the moment of submission
            // when none was picked.
            val clockOutDateTime = (viewState.selectedClockOutTime?.toInstant() ?: Instant.now()).toString()

            // Carries every grouped slot id, the clock-out instant as an ISO-8601 UTC string from
            // Instant.toString, and the zone id.
            val timeAction = ActionCreators.clockOutJobSlot(
                this.viewState.assignedJobSlotIds,
                clockOutDateTime,
                assignmentTimeZone.id
            )

            this.reduxWorker.dispatchAction(
                this.activity,
                timeAction,
                this::submitTimeLogSuccess,
                this::submitTimeLogFailure
            )
        } ?: run {
            Snackbar.make(rootLayout, R.string.generic_error_message, Snackbar.LENGTH_SHORT).show()
        }
    }

    /**
     * Navigates to job completion with the grouped slot ids as a new list, an empty reservation id
     * when the job has none, and the lead id and names gathered in onStateChanged. Nothing
     * navigates if viewState no longer holds a slot.
     */
    fun submitTimeLogSuccess() {
        reportEvent(false)
        loadingBlockDialog.dismiss()
        TorneraUtils.createSnackbar(this.rootLayout, StringUtils.getString(R.string.time_log_submitted), Snackbar.LENGTH_SHORT)
        viewState.assignedJobSlot?.let {
            router.navigateToJobComplete(
                props.jobId,
                it.id,
                this.viewState.assignedJobSlotIds.toMutableList(),
                viewState.job?.reservation?.id ?: "",
                this.viewState.estimatedEarnings,
                it,
                this.viewState.leadBellhopId,
                this.viewState.bellhopFirstName,
                this.viewState.bellhopLastName
            )
        }
    }

    /**
     * Leaves viewState as it is, so confirming again resubmits the same displayed times.
     */
    fun submitTimeLogFailure() {
        loadingBlockDialog.dismiss()
        TorneraUtils.createSnackbar(this.rootLayout, StringUtils.getString(R.string.generic_error_message), Snackbar.LENGTH_SHORT)
    }

    private fun requestLocationPermissions() {
        // The request code must match the one checked in onRequestPermissionsResult.
        TorneraUtils.showLocationPermissionsDialog(this.context, this, LOCATION_PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Other request codes are ignored. For location, the grant is read again from the
        // permissions worker rather than from grantResults.
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE-> {
                if (this.permissionsWorker.fineLocationGranted(this.context)) {
                    enableLocation()
                }
            }
            else -> { /* EARLY EXIT */ }
        }
    }

    override fun locationUpdated(location: Location) {
        // Registered only for current jobs, so live fixes recentre the map while past jobs keep
        // their clock-out view.
        updateMapView(location)
    }

    fun reportEvent(wasCanceled: Boolean) {
        // Builds Properties with a timestamp and sends them as a map. Cancel maps to
        // onJobCancelEndJob and everything else to onJobNonLeadClockout. Only the clock-out event
        // adds the jobIsPODSMove result, which is false when no job is loaded.
        val eventProperties = Properties().apply {
            put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())

            val eventName = if (wasCanceled) AnalyticsManager.Events.onJobCancelEndJob else AnalyticsManager.Events.onJobNonLeadClockout

            if (!wasCanceled) {
                put(AnalyticsManager.PropertyKeys.isPods, viewState.job?.let {
                    TorneraUtils.jobIsPODSMove(it)
                } ?: false )
            }

            // Nothing is sent when the fragment has no context, for example after it is detached.
            context?.let {
                analyticsManager.reportEvent(it, eventName, this as Map<Any, Any>)
            }
        }
    }
}
