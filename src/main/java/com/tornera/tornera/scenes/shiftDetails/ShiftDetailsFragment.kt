/*
 * Shows one job shift for the signed-in user and lets them ask to be removed from it. Props
 * carrying the job id go into the fragment's arguments through newInstance, and onCreateView reads
 * them back, binds the views and looks up the local claimed flag on a background coroutine. While
 * the fragment is resumed it is subscribed to the redux store and dispatches a job fetch. Every
 * store change runs onStateChanged, which builds a new ViewState and passes it to updateView. The
 * remove button leads through a time-window check and a confirmation dialog to either a
 * self-unassign dispatch or a support message, ending in the success or failure handler.
 */
package com.tornera.tornera.scenes.shiftDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.availability.AvailabilityFragment.JobShiftTime
import com.tornera.tornera.scenes.confirmtime.ProListItem
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ProfileWorker
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.bellhopsredux.util.DateUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.snackbar.Snackbar
import io.intercom.android.sdk.Intercom
import java.io.Serializable
import java.util.Date
import java.util.Properties
import java.util.UUID
import kotlin.math.absoluteValue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store

class ShiftDetailsFragment: BaseFragment(), Store.Subscriber {

    /**
     * Serializable so it can be stored in the arguments Bundle under the "props" key by
     * newInstance and read back in onCreateView.
     */
    data class Props(val jobId: UUID): Serializable
    /**
     * Snapshot of what onStateChanged derived from the store; it is replaced through copy on each
     * state change and read by updateView and the removal flow, which takes the job start, user id
     * and slot id from it.
     */
    data class ViewState(
        var userId: UUID? = null,
        var user: User? = null,
        var loading: Boolean = false,
        var authError: Boolean = false,
        var error: TorneraError.Type? = null,
        var jobSlotId: UUID? = null,
        var shiftTime: JobShiftTime? = null,
        var formattedDate: String = "",
        val jobDetailsLeadTime: Int = 0,
        var isClaimed: Boolean = false,
        var gettingJob: Boolean = false,
        var errorViewIsVisible: Boolean = false,
        var errorViewTitle: String = "",
        var errorViewMessage: String = "",
        var job: Job? = null,
        var name: String = ""
    )

    data class ProItemsModel(
        val items: MutableList<ProListItem.Model> = mutableListOf()
    )

    /**
     * Resolved when the fragment is constructed, so the !! throws if the shared ReduxWorker has
     * not been created before this fragment is instantiated.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!! as ReduxWorkerInterface
    var reduxSubscription: Store.Subscription? = null
    var viewState: ViewState = ViewState()

    lateinit var router: MatchingDetailsRouterInterface
    lateinit var remoteConfig: RemoteConfigInterface
    lateinit var profileWorker: ProfileWorker
    private lateinit var props: Props
    lateinit var loadingBlockDialog: LoadingBlockDialog

    private lateinit var shiftDetailsSwipeToRefreshLayout: SwipeRefreshLayout
    private lateinit var shiftDetailsHeaderTextView: TextView
    private lateinit var shiftDetailsSubtitleTextView: TextView
    private lateinit var shiftDetailsInfoImageView: ImageView
    private lateinit var shiftsDetailsInfoPopover: ConstraintLayout
    private lateinit var shiftDetailDateTextview: TextView
    private lateinit var shiftDetailsInfoCardView: CardView
    private lateinit var shiftDetailsMatchedOrClaimedTextView: TextView
    private lateinit var shiftDetailsUserNameTextView: TextView
    private lateinit var unclaimButton: Button
    private lateinit var userImageView: ShapeableImageView
    private lateinit var userInitialsTextView: TextView
    private lateinit var userImageConstraintLayout: ConstraintLayout
    private lateinit var shiftDetailBodyMessageTextView: TextView
    private lateinit var shiftDetailsPersonalConstraintLayout: ConstraintLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        // Shown before any data arrives and dismissed by the first updateView call, so it blocks
        // the screen until the first store update has been rendered.
        loadingBlockDialog = LoadingBlockDialog(activity)
        loadingBlockDialog.show()

        router = MatchingDetailsRouter(this)
        remoteConfig = RemoteConfig

        profileWorker = ProfileWorker.sharedInstance

        //get layout, similar to onCreate
        val view = inflater.inflate(R.layout.fragment_shift_details, container, false)

        //Binding Section Begin

        shiftDetailsSwipeToRefreshLayout = view.findViewById(R.id.shiftDetailsSwipeToRefreshLayout)
        shiftDetailsSwipeToRefreshLayout.setOnRefreshListener {
            refreshJob()
        }

        // The cast throws if the fragment was created without newInstance, because the arguments
        // then hold no "props" entry.
        props = arguments?.getSerializable("props") as Props

        shiftDetailDateTextview = view.findViewById(R.id.shiftDetailsDateTextView)

        shiftDetailsHeaderTextView = view.findViewById(R.id.shiftDetailsHeaderTextView)

        shiftDetailsSubtitleTextView = view.findViewById(R.id.shiftDetailsSubtitleTextView)

        shiftDetailsInfoImageView = view.findViewById(R.id.shiftDetailsInfoImageView)
        shiftsDetailsInfoPopover = view.findViewById(R.id.shiftsDetailsInfoConstraintLayout)
        shiftDetailsInfoCardView = view.findViewById(R.id.shiftDetailsInfoCardView)
        shiftDetailsInfoImageView.setOnClickListener {
            toggleShiftDetailsInfo()
        }

        shiftDetailsUserNameTextView = view.findViewById(R.id.shiftDetailsUserNameTextView)

        shiftDetailsMatchedOrClaimedTextView = view.findViewById(R.id.shiftDetailsMatchedOrClaimedTextView)

        unclaimButton = view.findViewById(R.id.unclaimButton)
        unclaimButton.setOnClickListener { requestRemovalFromShift() }

        userImageView = view.findViewById(R.id.userImageView)
        userInitialsTextView = view.findViewById(R.id.userInitialsTextView)
        userImageConstraintLayout = view.findViewById(R.id.userImageConstraintLayout)

        shiftDetailsPersonalConstraintLayout = view.findViewById(R.id.shiftDetailsPersonalConstraintLayout)
        shiftDetailBodyMessageTextView = view.findViewById(R.id.shiftDetailBodyMessageTextView)

        //Binding Section End

        val context = inflater.context ?: return view

        // Cleared here and filled later from the database lookup below, so no stale text shows
        // while the query runs.
        shiftDetailsMatchedOrClaimedTextView.text = ""


        // check if claimed
        val jobsClaimedDAO = AppDatabase.getDatabase(context).jobsClaimedDAO()
        // The DAO query runs on the IO dispatcher and the text update is posted back to Main. A
        // job with no stored row is shown as matched, the same as an explicit false.
        GlobalScope.launch(Dispatchers.IO){
            val jobId = props.jobId.toString()
            val status = jobsClaimedDAO.getClaimedStatus(jobId)
            if (status != null) {
                GlobalScope.launch(Dispatchers.Main) {
                    setMatchedOrClaimedText(status.isClaimed)
                }
                return@launch
            }

            GlobalScope.launch(Dispatchers.Main) {
                setMatchedOrClaimedText(false)
            }
        }

        return view
    }

    /**
     * Creates the fragment with its Props in the arguments Bundle, which is what onCreateView
     * expects to find under "props".
     */
    companion object Static {
        fun newInstance(props: Props): ShiftDetailsFragment {
            val fragment = ShiftDetailsFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args


            return fragment
        }
    }

    /**
     * Subscribing before refreshJob means the store changes caused by the fetch reach
     * onStateChanged.
     */
    override fun onResume() {
        super.onResume()
        reduxSubscription = reduxWorker.store.subscribe(this)
        refreshJob()
    }

    /**
     * Stops onStateChanged from touching views while the fragment is not in the foreground;
     * onResume subscribes again.
     */
    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
    }

    /**
     * Calls unsubscribe on the same stored subscription again; the reference is never cleared
     * after the first call.
     */
    override fun onDetach() {
        super.onDetach()
        reduxSubscription?.unsubscribe()
    }

    /**
     * The false argument is passed through to ActionCreators.getJob unchanged; the result arrives
     * only through the store subscription.
     */
    private fun refreshJob() {
        val job = ActionCreators.getJob(props.jobId, false)
        reduxWorker.store.dispatch(job)
    }

    /**
     * Turns the current AppState into a ViewState. A missing current user sends the view to login.
     * While a fetch is running, only the refresh spinner and the hidden error fields change. Once
     * it finishes, a job that is absent from the store sends the view back; otherwise either the
     * error fields or the full detail fields are filled in.
     */
    override fun onStateChanged() {
        val appState = reduxWorker.store.state as AppState
        val userId = appState.torneraState.metaState.currentUserId

        if (userId == null) {
            router.navigateToLogin()
        } else {
            // This can be null, and the !! below then throws once the fetch has finished and the
            // job is present.
            val user = appState.torneraState.userState.users[userId]

            // show errors related to our job details
            val gettingJob = appState.torneraState.jobState.gettingJob
            // Keeps the pull-to-refresh spinner in step with the store, whether the fetch came
            // from a swipe or from onResume.
            shiftDetailsSwipeToRefreshLayout.isRefreshing = gettingJob

            var errorViewTitle = ""
            var errorViewMessage = ""
            var errorViewIsVisible = false

            if (!gettingJob) {
                val job = appState.torneraState.jobState.jobs[props.jobId]
                if (job == null) {
                    this.router.navigateBack()
                    return
                }
                // Users with assign permission are matched against the carrier's driver ids, so
                // the slot found may belong to one of their drivers rather than to themselves.
                var jobSlot: JobSlot? = null
                if (TorneraUtils.userHasAssignPermission(user!!)) {
                    jobSlot = TorneraUtils.getCarrierDriverSlotClaimed(userId, job, appState.torneraState.carrierState.carrierDrivers.keys)
                } else {
                    jobSlot = TorneraUtils.getJobSlotClaimed(userId, job)
                }

                // check that there isn't any error from getting the job details
                var errorEncountered = appState.torneraState.jobState.getJobError

                // check that there isn't any error from submitting time tracking
                if (errorEncountered == null) {
                    // A job-fetch error takes precedence, and a time-log submission error for the
                    // claimed slot is only looked at when there is none.
                    errorEncountered = checkSubmitError(appState, jobSlot)
                }

                if (errorEncountered != null) {
                    // show error view
                    when (errorEncountered.type) {
                        TorneraError.Type.noConnection -> {
                            errorViewTitle = activity?.getString(R.string.feel_kinda_disconnected) ?: ""
                            errorViewMessage = activity?.getString(R.string.you_are_disconnected) ?: ""
                            errorViewIsVisible = true
                        }
                        // This error type leaves the error view hidden with empty title and
                        // message.
                        TorneraError.Type.jobNoLongerAvailable -> {}
                        else -> {
                            errorViewTitle = activity?.getString(R.string.generic_error_title) ?: ""
                            errorViewMessage = activity?.getString(R.string.generic_error_message) ?: ""
                            errorViewIsVisible = true
                        }
                    }
                    // Only the fetch and error fields are updated on this path, so job, name and
                    // shift time keep their values from the last successful pass.
                    viewState = viewState.copy(gettingJob = gettingJob, errorViewIsVisible = errorViewIsVisible, errorViewTitle = errorViewTitle, errorViewMessage = errorViewMessage)
                } else {
                    // detailed view
                    val startDateTimeString = TorneraUtils.formatDate("EEE, MMM d", job.start, job.startTimeZone)
                    // Both arguments are the start hour in 12-hour form. For a start of 9 it gives
                    // MORNING, because 9 is not in the night list. For a start of 8 it gives
                    // ALL_DAY, because 8 is in both lists.
                    val shiftTime = getShiftTime(
                        TorneraUtils.formatDate("h", job.start, job.startTimeZone).toInt(),
                        TorneraUtils.formatDate("h", job.start, job.startTimeZone).toInt()
                    )

                    // Builds the first name followed by the last-name initial and a period;
                    // firstName "A" with lastName "Bx" gives "A B.", and an empty last name leaves
                    // only the first name.
                    var name = ""
                    if (user.firstName != null) {
                        name += user.firstName ?: ""
                    }

                    if (user.lastName != null && user.lastName!!.isNotEmpty()) {
                        name += " " + user.lastName!![0].toString() + "."
                    }

                    // Defaults to 0 when the job has no lead time, so the day count in updateView
                    // is then not reduced.
                    val jobDetailsLeadTime = job.jobDetailsLeadTime ?: 0

                    viewState = viewState.copy(
                        userId = userId,
                        user = user,
                        jobSlotId = jobSlot?.id,
                        shiftTime = shiftTime,
                        formattedDate = startDateTimeString,
                        jobDetailsLeadTime = jobDetailsLeadTime,
                        gettingJob = gettingJob,
                        errorViewIsVisible = errorViewIsVisible,
                        errorViewTitle = errorViewTitle,
                        errorViewMessage = errorViewMessage,
                        job = job,
                        name = name
                    )
                }
            } else {
                viewState = viewState.copy(gettingJob = gettingJob, errorViewIsVisible = errorViewIsVisible, errorViewTitle = errorViewTitle, errorViewMessage = errorViewMessage)
            }
            updateView(viewState)
        }
    }

    /**
     * Writes the ViewState into the views. It also closes the loading dialog the first time it
     * runs.
     */
    fun updateView(viewState: ViewState) {
        if (loadingBlockDialog.isShowing) {
            loadingBlockDialog.dismiss()
        }
        val shiftTime = viewState.shiftTime

        shiftDetailsSubtitleTextView.text = shiftTime?.text() ?: ""
        shiftDetailDateTextview.text = viewState.formattedDate

        viewState.job?.let { job ->
            var daysBetween = TorneraUtils.getDaysBetween(Date(), job.start)

            // Subtracts the lead time from the days left before the shift and clamps the result to
            // at least 1. For example, 5 days away with a lead time of 2 gives "3 days", while a
            // shift today or already started gives "1 day".
            daysBetween -= viewState.jobDetailsLeadTime

            if(daysBetween < 1) daysBetween = 1

            if(daysBetween == 1){
                shiftDetailBodyMessageTextView.text = java.lang.String.format(StringUtils.getString(R.string.shifts_working_for_you_format), daysBetween, "day")
            } else {
                shiftDetailBodyMessageTextView.text = java.lang.String.format(StringUtils.getString(R.string.shifts_working_for_you_format), daysBetween, "days")
            }

        }

        // setAvatar receives the photo URL and the built name; the views are only updated while
        // the fragment is attached to a context.
        context?.let {
            TorneraUtils.setAvatar(context = it, imageView = userImageView, textView = userInitialsTextView, url = viewState.user?.photo?.url, name = viewState.name, showPlaceholderIcon = false)
        }

        shiftDetailsUserNameTextView.text = viewState.name
    }

    /**
     * Called from the Main coroutine in onCreateView with the stored claimed flag.
     */
    private fun setMatchedOrClaimedText(isClaimed: Boolean){
        shiftDetailsMatchedOrClaimedTextView.text = StringUtils.getString(if (isClaimed) R.string.claimed else R.string.shifts_matched)
    }

    /**
     * Only INVISIBLE counts as hidden, so any other visibility state takes the hide branch. On
     * hide, the collapse animation is started and the views are set INVISIBLE straight away.
     */
    private fun toggleShiftDetailsInfo(){
        if(shiftsDetailsInfoPopover.visibility == View.INVISIBLE){
            shiftsDetailsInfoPopover.visibility = View.VISIBLE
            shiftDetailsInfoCardView.visibility = View.VISIBLE

            val anim = AnimationUtils.loadAnimation(context, R.anim.expand_in)
            shiftDetailsInfoCardView.startAnimation(anim)


        } else {
            val anim: Animation = AnimationUtils.loadAnimation(context, R.anim.expand_out)
            shiftDetailsInfoCardView.startAnimation(anim)
            shiftsDetailsInfoPopover.visibility = View.INVISIBLE
            shiftDetailsInfoCardView.visibility = View.INVISIBLE

        }
    }

    /**
     * Does nothing before a job has loaded or when the fragment has no context. Removal is offered
     * only when the shift starts more than the remote-config window away, taken as an absolute
     * value and defaulting to 72 hours. With 72, a shift 100 hours out gets the confirmation
     * dialog and one 48 hours out gets the refusal dialog.
     */
    private fun requestRemovalFromShift() {


            val shiftStartTime = this.viewState.job?.start ?: return
            val context = this.context ?: return
            val hoursBeforeStartTimeWindow = remoteConfig.getUnassignmentWindow()?.absoluteValue ?: 72

            if (DateUtils.hoursBetween(Date(), shiftStartTime) > hoursBeforeStartTimeWindow) {
                val dialog = MaterialAlertDialogBuilder(context, R.style.Widget_App_AlertDialogTheme)

                // Looks up cached profile stats by the user id in upper case. A null userId
                // becomes the text "NULL" here.
                val lastProfileStats = profileWorker.lastProfileStats(this.requireContext(), viewState.userId.toString().uppercase())

                dialog.setTitle(StringUtils.getString(R.string.remove_me_confirmation_title))
                    .setCancelable(false)
                    .setPositiveButton(StringUtils.getString(R.string.confirm)) {
                            dialogInterface, _ -> run {
                        // The remote flag chooses between unassigning directly through the store
                        // and opening a support message with the reservation id filled in.
                        if (remoteConfig.inSelfUnassignmentEnabled()) {
                            removeBellhopFromJob()
                        } else {
                            Intercom.client().displayMessageComposer(StringUtils.getString(R.string.request_removal_support_message, this.viewState.job?.reservation?.id ))
                        }
                        dialogInterface.dismiss()
                    }
                    }
                    .setNegativeButton(StringUtils.getString(R.string.cancel)) {
                            dialogInterface, _ -> run {
                        // Create properties with current date
                        val progerties = Properties()
                        progerties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()

                        // Track event
                        analyticsManager.reportEvent(
                            context, AnalyticsManager.Events.jobAlertRemovalCancel, progerties
                        )
                        dialogInterface.cancel()
                    }

                    }
                // With stats present, the message shows the removal rate and threshold each
                // multiplied by 100, for example 0.05 becomes 5.0, or "N/A" where there is no
                // removal rate. Without stats, a generic message is shown.
                lastProfileStats?.let {
                    val removalRate = it.removalRate
                    dialog.setMessage(
                        StringUtils.getString(
                            R.string.remove_me_confirmation_desc,
                            removalRate?.let { removalRate.ratingValue * 100 } ?: run { "N/A" },
                            removalRate?.let { removalRate.threshold * 100 } ?: run { "N/A" }
                        )
                    )

                } ?:run {
                    dialog.setMessage(StringUtils.getString(R.string.remove_me_generic))
                }
                val alert = dialog.create()
                alert.setTitle(StringUtils.getString(R.string.confirm_removal))
                alert.show()
                return
            } else {
                var dialog = MaterialAlertDialogBuilder(context, R.style.Widget_App_AlertDialogTheme)
                dialog.setMessage(StringUtils.getString(R.string.cant_remove_not_within_time_frame))
                    .setCancelable(false)
                    .setPositiveButton(StringUtils.getString(R.string.ok)) {
                            dialogInterface, _ ->
                            dialogInterface.dismiss()
                    }

                var alert = dialog.create()
                alert.setTitle(StringUtils.getString(R.string.cant_remove_from_job))
                alert.show()
                return
            }
    }

    /**
     * Returns without any feedback when there is no user id. The loading dialog shown here is
     * closed by the success or failure handler.
     */
    private fun removeBellhopFromJob() {
        if (viewState.userId == null) {
            return
        }

        loadingBlockDialog.show()

        viewState.jobSlotId?.let {
            // The slot id comes from the last successful onStateChanged pass; if it is null, the
            // failure handler runs at once with an unknown error.
            val action = ActionCreators.unclaimJobSlot(props.jobId, it)

            GlobalScope.launch(Dispatchers.Main) {
                try {
                    // The dispatch result is awaited so success or failure is only handled once
                    // the unclaim request finishes. A TorneraError thrown by the request goes to
                    // the failure handler.
                    val deferredAction = reduxWorker.store.dispatch(action) as? Deferred<*> ?: throw Exception()

                    deferredAction.await()

                    try {
                        removeBellhopFromJobSuccess()
                    } catch (e: TorneraError) {
                        removeBellhopFromJobFailure(e)
                    }
                } catch (e: TorneraError) {
                    removeBellhopFromJobFailure(e)
                }
            }
        } ?: run {
            removeBellhopFromJobFailure(TorneraError(TorneraError.Type.unknown))
            return
        }
    }

    /**
     * Exits early when the fragment has left its activity, so nothing touches a detached fragment.
     * Otherwise it reports the accepted removal, shows a snackbar and navigates back.
     */
    private fun removeBellhopFromJobSuccess() {
        if (this@ShiftDetailsFragment.activity == null || !this@ShiftDetailsFragment.isAdded) {
            return
        }

        // Create properties with current date
        val properties = Properties()
        properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()

        // Track event
        analyticsManager.reportEvent(
            context, AnalyticsManager.Events.jobAlertRemovalAccept, properties
        )

        val snackbar = Snackbar.make(
            shiftDetailsPersonalConstraintLayout,
            R.string.shift_removal_successful_message,
            Snackbar.LENGTH_LONG
        )

        snackbar.show()

        this.router.navigateBack()
        loadingBlockDialog.dismiss()
    }

    /**
     * Reports the unclaim failure with whatever ids are known and the error itself as the failure
     * reason, then shows an alert. It exits first if the fragment is no longer added.
     */
    private fun removeBellhopFromJobFailure(error: TorneraError) {
        if (this@ShiftDetailsFragment.activity == null || !this@ShiftDetailsFragment.isAdded) {
            return
        }
        loadingBlockDialog.dismiss()

        // Create properties with values
        val properties = Properties()
        viewState.userId?.let {
            properties[AnalyticsManager.PropertyKeys.userId] = it.toString()
        }
        // Properties rejects null values
        viewState.jobSlotId?.let {
            properties[AnalyticsManager.PropertyKeys.jobSlotId] = it
        }
        properties[AnalyticsManager.PropertyKeys.failureReason] = error

        // Track event
        analyticsManager.reportEvent(
            context, AnalyticsManager.Events.unclaimFailed, properties
        )

        context?.let {
            val dialog = MaterialAlertDialogBuilder(it, R.style.Widget_App_AlertDialogTheme)
            dialog.setMessage(StringUtils.getString(R.string.cant_remove_from_job))
                .setCancelable(false)
                .setPositiveButton(StringUtils.getString(R.string.ok)) {
                        dialogInterface, _ ->
                    dialogInterface.dismiss()
                }

            val alert = dialog.create()
            alert.setTitle(StringUtils.getString(R.string.generic_error_message))
            alert.show()
        }
    }

    /**
     * Returns the time-log submission error stored under the claimed slot's id. It returns null
     * when there is no slot or no entry for it.
     */
    private fun checkSubmitError(appState: AppState, assignedJobSlot: JobSlot?): TorneraError? {
        var errorEncountered: TorneraError? = null

        if (assignedJobSlot != null && appState.torneraState.jobState.submittingTimeLogError.containsKey(assignedJobSlot.id)) {
            errorEncountered = appState.torneraState.jobState.submittingTimeLogError[assignedJobSlot.id]
        }

        return errorEncountered
    }

    /**
     * An hour in the morning list marks the shift as morning, and if the end hour is also in the
     * night list it is ALL_DAY. Any other start hour, such as 2 or 9 in the evening, falls through
     * to AFTERNOON.
     */
    private fun getShiftTime(startHour: Int, endHour: Int): JobShiftTime {

        val morningHours = listOf(8,9,10,11,12, 1)
        val nightHours = listOf(3,4,5,6,7,8)

        return  if (morningHours.contains(startHour) && nightHours.contains(endHour)) JobShiftTime.ALL_DAY
        else if (morningHours.contains(startHour)) JobShiftTime.MORNING
        else JobShiftTime.AFTERNOON
    }
}
