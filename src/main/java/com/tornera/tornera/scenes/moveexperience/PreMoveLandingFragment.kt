/*
 * Runs a pre-move checklist inside a bottom sheet: a start step is added first, and the public
 * display methods swap in later steps while setupFlowStateFor updates the header imagery,
 * bottom-sheet message and icon layout from each step's ContextState. Job data comes from the
 * Redux store. onResume subscribes and dispatches a job fetch, and onStateChanged turns the store
 * into a ViewState and redraws the date, time and message. A one-second main-thread loop updates
 * the live clock-in timer from viewState until transitionToNext pauses it. The flow ends by
 * uploading truck photos and submitting answers off the main thread, then hides the sheet,
 * optionally plays a success animation, and either pops back to the resting screen or adds the
 * walkthrough on top.
 */
package com.tornera.tornera.scenes.moveexperience

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.apollographql.apollo.tornera.type.EquipmentType
import com.apollographql.apollo.tornera.type.FormType
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.GenerateQRCodeDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.moveexperience.premovechildfragments.PreMoveNextStepsFragment
import com.tornera.tornera.scenes.moveexperience.premovechildfragments.PreMoveStartFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveIsTruckHereFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveNoTruckFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveSubmitPhotoFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveTruckInventoryFragment
import com.tornera.tornera.scenes.premoveflow.premovechildfragments.PreMoveUploadPhotoFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.JobRestingStateDAO
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.util.DateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.io.Serializable
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.TimeZone
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store

/**
 * Holds the state that every step shares. currentContextState decides what the header and bottom
 * sheet show, currentChildFragmentId identifies what the next step replaces, and viewState carries
 * the job data that the steps, the QR dialog, submission and analytics read.
 */
class PreMoveLandingFragment : BaseFragment(), Store.Subscriber, ContextState {

    /**
     * These values make the fragment its own ContextState for the opening screen: an empty title,
     * the logo instead of the large icon, the start date and time shown, and no active timer.
     * Because contextMessageRequiresFormat is true, the bottom message comes from the clock-in
     * start text rather than from contextMessage.
     */
    override val contextTitle: String = ""
    override val contextMessage: String = ""
    override val contextMessageRequiresFormat: Boolean = true
    override val contextIconIsLarge: Boolean = true
    override val contextIsShowingActiveTime: Boolean = false
    override val contextIsShowingStartDateTime: Boolean = true
    override val contextLogoIsShowing: Boolean = true

    /**
     * Analytics events this screen can report. reportEvent maps each one to an AnalyticsManager
     * event name, and values without a case there fall into its else branch.
     */
    enum class PreMoveAnalyticsType {
        preMoveExpectationsClose,
        preMoveWalkthroughTVSYes,
        preMoveWalkthroughTVSNO,
        preMoveLDLoadView,
        preMoveLDUnloadView,
        preMoveStartView,
        preMoveDriverStatus,
        preMoveEquipmentList,
        preMoveDriverNoShow,
        preMoveNextSteps,
        preMoveTruckPhotoLoadView,
        preMoveStartCustomerWalkthrough,
        preMoveDamageCWView,
        preMoveTVWaiverView,
        preMoveExpectationsView
    }

    //region Props & Data Model

    lateinit var props: PreMoveLandingFragment.Props

    /**
     * Id passed to replace() when the next step is swapped in. It is set from the added or
     * replacing fragment right after each commit.
     */
    private var currentChildFragmentId: Int = 0

    /**
     * Context refers to the extra conditional information that's required to be passed down. For instance, if an
     * image is to be shown, if the time is supposed to be shown, and anything else that would serve as a way to
     * continue the flow.
     */
    private lateinit var currentContextState: ContextState

    /**
     * Snapshot of the job data, rebuilt by onStateChanged through copy(), so fields not named in a
     * given copy keep their previous values. The error path only touches the loading and error
     * fields.
     */
    data class ViewState(
        val assignedJobSlot: JobSlot? = null,
        val assignments: List<Pair<Job, JobSlot>> = arrayListOf(),
        val date: String = "",
        val userId: UUID? = null,
        val job: Job? = null,
        val jobStartTime: Date? = null,
        val jobEndTime: Date? = null,
        val gettingJob: Boolean = false,
        val startTimeZone: TimeZone = TimeZone.getDefault(),
        val endTimeZone: TimeZone = TimeZone.getDefault(),
        val errorViewMessage: String? = null,
        val errorViewIsVisible: Boolean = false,
        val errorViewTitle: String? = null,
        val jobNoLongerAvailable: Boolean = false,
        val time: String = "",
        val timeClockViewModel: JobRestingFragment.TimeClockViewModel? = null,
        val submittingTimeLog: Boolean = false
    )

    /**
     * Arguments for the flow, stored by newInstance in the fragment's Bundle under the key props;
     * Serializable so the Bundle can hold it. requiresStart is read only in onCreateView, to pick
     * the opening delay and to decide when the starting message hides.
     */
    data class Props(
        val jobId: UUID,
        val role: JobRestingFragment.Role,
        val requiresStart: Boolean = true,
        val isWalkthroughComplete: Boolean = false
    ) : Serializable

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null cast throws if the arguments lack a props entry, so the fragment must be
        // created through newInstance.
        props = arguments?.getSerializable("props") as PreMoveLandingFragment.Props
        // An enabled callback with an empty body swallows system back presses. Registering it with
        // this fragment as lifecycle owner ties it to the fragment's lifecycle: it acts only while
        // the fragment is started and is removed when the fragment is destroyed.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back presses are consumed while this flow is showing
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Replaced as a whole on each store update and read by updateView, the timer, the QR dialog,
     * submission and analytics.
     */
    var viewState: ViewState = ViewState()
    //endregion

    //region Global View & View Actions
    private lateinit var preMoveBottomSheetContainer: LinearLayout
    private lateinit var logoImageView: ImageView
    private lateinit var largeIconImageView: ImageView
    private lateinit var bottomSheetExtraMessagesLinearLayout: LinearLayout
    private lateinit var preMoveDateAndTimeLinearLayout: LinearLayout
    private lateinit var preMoveActiveTimeLinearLayout: LinearLayout
    private lateinit var preMoveActiveTimeTextView: TextView
    private lateinit var startingMessageTextView: TextView
    private lateinit var bottomSheetHeaderMessage: TextView
    private lateinit var bottomSheetMessageTextView: TextView
    private lateinit var backgroundConstraintView: ConstraintLayout
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheet: ConstraintLayout
    private lateinit var successLinearLayout: LinearLayout
    private lateinit var successImageView: ImageView
    private lateinit var premoveQRScanImageView: ImageView

    /**
     * Tick interval for the live timer, in milliseconds.
     */
    internal val millisecondsPerSecond = 1000
    private var timerRunnable: Runnable? = null
    var timerHandler: Handler? = null
    /**
     * Set by transitionToNext to freeze the displayed timer; updateTimeText does nothing while it
     * is true. Nothing in this class clears it.
     */
    private var timerIsPaused = false
    /**
     * While true, the callback from disableBottomButtonMovement stops forcing the sheet back to
     * expanded, which lets transitionToNext hide it.
     */
    var isSuccessCurrent = false
    /**
     * Recorded by displayTruckInventoryChecklist from the answer given in the truck-arrival step.
     */
    var wasTruckOnTime = false
    /**
     * Filled by displayUploadPhotoFragment with addAll, so repeated calls append entries,
     * duplicates included. Nothing in this class clears it.
     */
    val missingEquipment : MutableList<EquipmentType> = mutableListOf()

    /**
     * Job start date and time, shown before the active timer fades in
     */
    private lateinit var preMoveDateTextView: TextView
    private lateinit var preMoveTimeTextView: TextView

    //region Redux Store Control
    var reduxSubscription: Store.Subscription? = null
    /**
     * Resolved when the fragment object is constructed. The !! throws at that point if the shared
     * worker has not been created yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    //endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Binds the views and shows the opening state with this fragment as the ContextState, then
        // adds the start step. After a delay it expands the sheet and cross-fades from the start
        // date and time to the live timer. The two branches differ only in the delay (1750 ms when
        // props.requiresStart is true, 300 ms otherwise) and in when the starting message hides:
        // at once in the short branch, at the end of the cross-fade in the long one.
        val view: View = inflater.inflate(R.layout.fragment_pre_move_landing, container, false)

        successLinearLayout = view.findViewById(R.id.successLinearLayout)
        successImageView = view.findViewById(R.id.successImageView)
        // The success panel stays hidden until showSuccessAnimation fades it in.
        successLinearLayout.visibility = View.GONE

        premoveQRScanImageView = view.findViewById(R.id.premoveQRScanImageView)
        // Tapping the scan icon opens the QR dialog built from the current viewState.
        premoveQRScanImageView.run {
            setOnClickListener {
                displayQRCode()
            }
        }

        preMoveDateAndTimeLinearLayout = view.findViewById(R.id.preMoveDateAndTimeLinearLayout)
        preMoveActiveTimeLinearLayout = view.findViewById(R.id.preMoveActiveTimeLinearLayout)
        preMoveActiveTimeTextView = view.findViewById(R.id.preMoveActiveTimeTextView)

        preMoveDateTextView = view.findViewById(R.id.preMoveDateTextView)
        preMoveTimeTextView = view.findViewById(R.id.preMoveTimeTextView)

        largeIconImageView = view.findViewById(R.id.largeIconImageView)
        logoImageView = view.findViewById(R.id.logoImageView)

        startingMessageTextView = view.findViewById(R.id.startingMessageTextView)

        backgroundConstraintView = view.findViewById(R.id.backgroundConstraintView)

        bottomSheetHeaderMessage = view.findViewById(R.id.bottomSheetSingleButtonFlowMessage)
        bottomSheet = view.findViewById(R.id.premoveLandingBottomSheet)
        // Later code drives this behaviour object to expand, lock, unlock and hide the sheet.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        preMoveBottomSheetContainer =
            bottomSheet.findViewById(R.id.bottomSheetContainer)

        bottomSheetExtraMessagesLinearLayout = bottomSheet.findViewById(R.id.bottomSheetExtraMessagesLinearLayout)

        // Set message text to invisible, and use after main text transition animation
        bottomSheetMessageTextView = bottomSheet.findViewById(R.id.bottomSheetMessage)
        bottomSheetMessageTextView.visibility = View.INVISIBLE

        // setupInitialChildFragment runs after setupFlowStateFor and replaces currentContextState
        // with the start step. As a result, later redraws in onResume and updateView use the start
        // step's context rather than this fragment's.
        if (props.requiresStart) {
            currentContextState = this
            setupFlowStateFor(currentContextState, requiresAnimation = false)
            setupInitialChildFragment()

            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({

                // Expanding the sheet and starting the cross-fade together reveal the first step
                // and the timer at the same moment.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                crossFade()

                val animation = AnimationUtils.loadAnimation(context, R.anim.slight_bounce_up)
                bottomSheetExtraMessagesLinearLayout.startAnimation(animation)
            }, 1750)

        } else {
            currentContextState = this
            setupFlowStateFor(currentContextState, requiresAnimation = false)
            setupInitialChildFragment()
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // Hidden here at once, whereas the long-delay branch leaves it visible until the
                // cross-fade ends.
                startingMessageTextView.visibility = View.GONE
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                crossFade()

                val animation = AnimationUtils.loadAnimation(context, R.anim.slight_bounce_up)
                bottomSheetExtraMessagesLinearLayout.startAnimation(animation)
            }, 300)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.preMove)
        // Subscribing before refreshJob means the store updates produced by the fetch reach
        // onStateChanged.
        reduxSubscription = reduxWorker.store.subscribe(this)
        refreshJob()
        // Re-applies the current step's header and message without animation, so the screen
        // matches currentContextState after a pause.
        setupFlowStateFor(currentContextState, requiresAnimation = false)
    }

    override fun onPause() {
        // Dropping the subscription keeps store updates from touching views while the fragment is
        // not resumed.
        reduxSubscription?.unsubscribe()
        reduxSubscription = null
        super.onPause()
    }

    override fun onDestroy() {
        // Stops the one-second loop. Otherwise the posted runnable would keep rescheduling itself
        // on the main looper.
        timerRunnable?.let { runnable ->
            timerHandler?.removeCallbacks(runnable)
        }
        timerRunnable = null
        super.onDestroy()
    }
    //endregion

    //region Redux
    override fun onStateChanged() {
        // Builds a new ViewState from the store for props.jobId and redraws through updateView.
        // Nothing happens without a current user. While a fetch is in progress, only the loading
        // flag is set and the error fields are cleared. If the job is not in the store yet, the
        // method returns. A fetch error takes precedence over a time-log submit error for the
        // claimed slot; either one updates only the loading and error fields and skips updateView.
        val state =
            reduxWorker.store.getState() as AppState

        val userId = state.torneraState.metaState.currentUserId
        if (userId != null) {
            var errorViewMessage = ""
            var errorViewTitle = ""
            var errorViewIsVisible = false
            var jobNoLongerAvailable = false

            val currentUser = state.torneraState.userState.users[userId]
            val job = state.torneraState.jobState.jobs[props.jobId]
            val gettingJob = state.torneraState.jobState.gettingJob

            if (gettingJob) {
                this.viewState = viewState.copy(gettingJob = gettingJob, errorViewMessage = "", errorViewIsVisible = false, errorViewTitle = "")
                return
            }

            if (job == null) {
                return
            }

            // The !! assumes the current user's record is loaded whenever a current user id is
            // set; a missing record throws here.
            val hasPermission = TorneraUtils.userHasAssignPermission(currentUser!!)
            val assignments = TorneraUtils.getGroupedAssignments(
                job,
                userId,
                hasPermission,
                state.torneraState.jobState.myGroupedJobs,
                state.torneraState.jobState.jobs,
                state.torneraState.carrierState.carrierDrivers.keys
            )

            // Users with assign permission get the slot claimed by one of the carrier's drivers.
            // Everyone else gets the slot they claimed themselves.
            val slot = if (hasPermission) {
                TorneraUtils.getCarrierDriverSlotClaimed(
                    userId,
                    job,
                    state.torneraState.carrierState.carrierDrivers.keys
                )
            } else {
                TorneraUtils.getJobSlotClaimed(userId, job)
            }

            val submittingTimeLog = state.torneraState.jobState.submittingTimeLog
            val jobStartTime = job.start
            val jobEndTime = job.end
            val dateText = TorneraUtils.formatDate("EEE, MMM d", job.start, job.startTimeZone)
            val timeText = TorneraUtils.buildTimeString(job.start, job.startTimeZone, job.end, job.endTimeZone)
            val workedTimeText = TorneraUtils.getWorkedTimeText(slot?.timeLog)
            // Worked time from the slot's time log wins over the scheduled start and end range.
            // The range is shown only when getWorkedTimeText returns null.
            val time = workedTimeText ?: timeText
            val startTimeZone = job.startTimeZone
            val endTimeZone = job.endTimeZone
            // Called on every store update, even when an error is found below, and each call
            // restarts the one-second timer through setupClockedInTimer.
            val timeClockViewModel = clockedInJob(slot)

            val error = state.torneraState.jobState.getJobError ?: checkSubmitError(state, slot)
            // Connection loss and other errors show the error view with localized text, which
            // falls back to empty text when the fragment is detached. A job that is no longer
            // available hides the error view instead.
            error?.let {
                when (it.type) {
                    TorneraError.Type.noConnection -> {
                        errorViewIsVisible = true
                        errorViewMessage = activity?.getString(R.string.you_are_disconnected) ?: ""
                        errorViewTitle = activity?.getString(R.string.feel_kinda_disconnected) ?: ""
                    }
                    TorneraError.Type.jobNoLongerAvailable -> {
                        errorViewIsVisible = false
                        jobNoLongerAvailable = true
                    }
                    else -> {
                        errorViewIsVisible = true
                        errorViewMessage = activity?.getString(R.string.generic_error_message) ?: ""
                        errorViewTitle = activity?.getString(R.string.generic_error_title) ?: ""
                    }
                }
                this.viewState = viewState.copy(
                    gettingJob = gettingJob,
                    errorViewMessage = errorViewMessage,
                    errorViewIsVisible = errorViewIsVisible,
                    errorViewTitle = errorViewTitle
                )
            } ?: kotlin.run {
                // On success every field is replaced, so any earlier error text and flags return
                // to their empty values.
                this.viewState = viewState.copy(
                    assignedJobSlot = slot,
                    assignments = assignments,
                    date = dateText,
                    userId = userId,
                    job = job,
                    jobStartTime = jobStartTime,
                    jobEndTime = jobEndTime,
                    gettingJob = gettingJob,
                    startTimeZone = startTimeZone,
                    endTimeZone = endTimeZone,
                    errorViewMessage = errorViewMessage,
                    errorViewIsVisible = errorViewIsVisible,
                    errorViewTitle = errorViewTitle,
                    jobNoLongerAvailable = jobNoLongerAvailable,
                    time = time,
                    timeClockViewModel = timeClockViewModel,
                    submittingTimeLog = submittingTimeLog
                )

                updateView()
            }
        }
    }

    /**
     * Add the first child fragment of the flow to the bottom sheet container
     */
    private fun setupInitialChildFragment() {

        // Skipped when detached. The start step is added into the bottom sheet container and put
        // on the child back stack under its contextTitle. It then becomes currentContextState, so
        // the next step's animation choice is compared against it.
        activity?.let {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            val preMoveStartFragment = PreMoveStartFragment()
            transaction.add(preMoveBottomSheetContainer.id, preMoveStartFragment)
            transaction.addToBackStack(preMoveStartFragment.contextTitle)
            transaction.commit()
            currentChildFragmentId = preMoveStartFragment.id
            currentContextState = preMoveStartFragment
        }
    }

    /**
     * Replace the current child fragment with the given one
     */
    private fun replaceChildFragmentWith(replacementFrag: Fragment) {

        // Forward navigation. The new step uses the left-hand slide pair and is not added to the
        // back stack, and the sheet is re-expanded in case it had moved. The replacement's id
        // becomes the target for the next swap.
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left)
        transaction.replace(currentChildFragmentId, replacementFrag)
        transaction.commit()
        currentChildFragmentId = replacementFrag.id
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    /**
     * Replace the current child fragment, animating as a back navigation
     */
    fun backPressedReplaceChildFragmentWith(replacementFrag: Fragment) {

        // Same swap as replaceChildFragmentWith, but with the right-hand slide pair so the change
        // reads as going back. Like the forward swap, it leaves currentContextState for the caller
        // to set through setupFlowStateFor.
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
        transaction.replace(currentChildFragmentId, replacementFrag)
        transaction.commit()
        currentChildFragmentId = replacementFrag.id
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /*
    * Current time within the job
    * Fade in live job timer
    * */
    fun fadeInActiveTime() {

            // Start time animation...
        preMoveActiveTimeLinearLayout.alpha = 0f
        // The fade starts from alpha 0 so the 600 ms fade-in is visible even if the layout was
        // shown before. setListener(null) clears any end listener still attached to the view's
        // animator, such as the one from setupMainImageryFor that hides the layout.
        preMoveActiveTimeLinearLayout.visibility = View.VISIBLE
        preMoveActiveTimeLinearLayout.animate()
            .alpha(1f)
            .setDuration(600)
            .setListener(null)

    }

    /*
    * Fade in the live job timer while fading out
    * the job start date/time
    * */
    private fun crossFade() {

        // Both fades run at the same time over 600 ms. When the date fade ends, the date block and
        // the starting message leave the layout and the sheet is locked open (not hideable, not
        // draggable); transitionToNext later unlocks it so it can be hidden.
        fadeInActiveTime()

        preMoveDateAndTimeLinearLayout.animate()
            .alpha(0f)
            .setDuration(600)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    preMoveDateAndTimeLinearLayout.visibility = View.GONE
                    startingMessageTextView.visibility = View.GONE
                    bottomSheetBehavior.isHideable = false
                    bottomSheetBehavior.isDraggable = false
                }
            })

    }

    /**
     * Builds the timer model from the slot. A clock-in time with its time zone is preferred. If
     * either is missing, or no date can be built from them, the time log's start time is used
     * instead. The start label is filled only when the chosen source has a time zone, so it can
     * stay empty while clockedInTime is set. For example, a clock-in of 9:05 in the slot's zone
     * gives the job_started_at_format text with 9:05 AM. This method also restarts the live timer.
     */
    private fun clockedInJob(assignedJobSlot: JobSlot?): JobRestingFragment.TimeClockViewModel {

        var jobStartTime = ""
        var clockedInTime: Date? = null

        val buildTimeForSubmittedClockIn: () -> Unit = {

            assignedJobSlot?.timeLog?.let { log ->
                log.startDateTime?.let { startDateTime ->
                    clockedInTime = assignedJobSlot.timeLog!!.startDateTime
                    log.startTimezone?.let { timeZone ->
                        jobStartTime = StringUtils.getString(
                            R.string.job_started_at_format, TorneraUtils.formatDate(
                                "h:mm a",
                                startDateTime,
                                timeZone
                            )
                        )
                    }
                }
            }
        }

        val clockIn = assignedJobSlot?.clockIn
        val clockInTimezone = assignedJobSlot?.clockInTimezone
        if (clockIn != null && clockInTimezone != null) {
            val clockInDate = TorneraUtils.getDateFromDateTime(clockIn, clockInTimezone)
            // Assigned before the null check, so if no date is built this stays null until the
            // fallback sets the time log's start time.
            clockedInTime = clockInDate
            if (clockInDate != null) {
                jobStartTime = StringUtils.getString(
                    R.string.job_started_at_format,
                    TorneraUtils.formatDate("h:mm a", clockInDate, clockInTimezone)
                )
            } else {
                buildTimeForSubmittedClockIn()
            }
        } else {
            buildTimeForSubmittedClockIn()
        }

        // Titles are upper-cased with the device locale.
        val jobStatus = JobRestingFragment.TimeClockViewModel().apply {
            title = StringUtils.getString(R.string.time_worked).uppercase(Locale.getDefault())
            editButtonTitle = StringUtils.getString(R.string.click_to_edit).uppercase(Locale.getDefault())
            this.jobStartTime = jobStartTime
            this.clockedInTime = clockedInTime
        }

        setupClockedInTimer()
        return jobStatus
    }

    /**
     * Keeps a single loop running: any earlier runnable is removed from the earlier handler before
     * a new handler and runnable replace them. The first tick comes one second after setup, and
     * each tick reposts itself until onDestroy removes it. Nothing happens while detached.
     */
    private fun setupClockedInTimer() {
        if (activity != null && isAdded) {
            activity?.runOnUiThread {
                timerHandler?.let { handler ->
                    timerRunnable?.let { runnable ->
                        handler.removeCallbacks(runnable)
                    }
                }

                timerRunnable = object : Runnable {
                    override fun run() {
                        updateTimeText()
                        timerHandler?.postDelayed(this, millisecondsPerSecond.toLong())
                    }
                }
                timerHandler = Handler(Looper.getMainLooper())
                timerRunnable?.let {
                    timerHandler?.postDelayed(it, millisecondsPerSecond.toLong())
                }
            }
        }
    }

    /**
     * Splits the time from clockedInTime to now into total hours, minutes mod 60 and seconds mod
     * 60. A clock-in 3,725 seconds ago gives 1, 2 and 5. The last two characters of the formatted
     * text get the neutral_snow colour. Without a clocked-in time the zero text is shown, and
     * nothing updates while detached or paused.
     */
    internal fun updateTimeText() {
        if (activity != null && isAdded && !timerIsPaused) {
            activity?.runOnUiThread {
                viewState.timeClockViewModel?.clockedInTime?.let { time ->
                    val now = Date()
                    val fullText = getString(
                        R.string.live_job_timer_format,
                        DateUtils.hoursBetween(time, now),
                        DateUtils.minutesBetween(time, now) % 60,
                        DateUtils.secondsBetween(time, now) % 60
                    )
                    val spannableStringBuilder = SpannableStringBuilder(fullText)
                    val textColor = ContextCompat.getColor(context!!, R.color.neutral_snow)
                    val colorSpan = ForegroundColorSpan(textColor)
                    spannableStringBuilder.setSpan(
                        colorSpan,
                        fullText.length - 2,
                        fullText.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    preMoveActiveTimeTextView.text = spannableStringBuilder
                } ?: run {

                    preMoveActiveTimeTextView.text = getString(R.string.zero_timer)
                }
            }
        }
    }

    /**
     * Returns the submit error stored under the slot's id, or null when there is no slot or no
     * entry for it.
     */
    private fun checkSubmitError(state: AppState, assignedJobSlot: JobSlot?): TorneraError? {

        if (assignedJobSlot != null) {
            if (state.torneraState.jobState.submittingTimeLogError.containsKey(assignedJobSlot.id)) {
                return state.torneraState.jobState.submittingTimeLogError[assignedJobSlot.id]
            }
        }
        return null
    }


    /**
     * Fetch the latest state of the job.
     */
    private fun refreshJob() {

        // Dispatches a job fetch for props.jobId. While the fragment is subscribed, the outcome
        // reaches the screen through onStateChanged.
        val action = ActionCreators.getJob(props.jobId, false)
        val updatedValue = reduxWorker.store.dispatch(action)

        if (updatedValue is Deferred<*>) {
            val deferred = updatedValue as Deferred<*>
        }
    }
    //endregion

    //region Initial UI & States
    fun updateView() {

        // Makes the date and time block visible again and, while attached, writes the formatted
        // text. It then re-applies the current step's context so the bottom message picks up a
        // newly built start time.
        preMoveDateAndTimeLinearLayout.visibility = View.VISIBLE

        if (activity != null) {

            preMoveTimeTextView.text = viewState.time
            preMoveDateTextView.text = viewState.date
        }
        setupFlowStateFor(currentContextState, requiresAnimation = false)
    }
    //endregion

    //region Pre Move Flow Actions

    /*
    * User clicks continue to begin
    * */
    fun continueClicked(){

        // Moves from the start step to the truck-arrival question. The icon layout animates only
        // when the new step's icon size differs from the current one. setupFlowStateFor runs
        // before the swap, so currentContextState already points at the new step.
        activity?.let {
            val isTruckHereFragment = PreMoveIsTruckHereFragment(it)
            setupFlowStateFor(
                isTruckHereFragment, requiresAnimation =
                isTruckHereFragment.contextIconIsLarge != currentContextState.contextIconIsLarge
            )
            replaceChildFragmentWith(isTruckHereFragment)
        }
    }
    /*
    * The truck inventory checklist is displayed
    * */
    fun displayTruckInventoryChecklist(wasTruckTimely: Boolean) {

        // The arrival answer is stored even when detached. The checklist step is shown only while
        // attached, with the same icon-size rule for animation.
        wasTruckOnTime = wasTruckTimely
        activity?.let {

            val truckInventoryFragment = PreMoveTruckInventoryFragment(it)
            setupFlowStateFor(truckInventoryFragment, requiresAnimation = truckInventoryFragment.contextIconIsLarge != currentContextState.contextIconIsLarge)
            replaceChildFragmentWith(truckInventoryFragment)
        }
    }
    /*
        * The no truck screen is displayed
        * */
    fun displayNoTruckFragment() {

        activity?.let {

            // The no-truck step receives the current job, which stays null until a store update
            // has filled viewState.
            val preMoveNoTruckFragment = PreMoveNoTruckFragment(it, viewState.job)
            setupFlowStateFor(preMoveNoTruckFragment, requiresAnimation = preMoveNoTruckFragment.contextIconIsLarge != currentContextState.contextIconIsLarge)
            replaceChildFragmentWith(preMoveNoTruckFragment)
        }
    }
    /*
    * The next steps screen is displayed
    * */

    fun displayNoTruckNextSteps() {

        activity?.let {

            var shouldAnimateWithBack = false
            val preMoveNextStepsFragment = PreMoveNextStepsFragment(it)
            // Animation is skipped only when both the icon size and the active-timer flag differ
            // from the current step; if either one matches, the bounce and icon-layout animation
            // run. For example, a current step with a large icon and hidden timer, followed by a
            // new step with a small icon and shown timer, gives false.
            if (preMoveNextStepsFragment.contextIconIsLarge != currentContextState.contextIconIsLarge && preMoveNextStepsFragment.contextIsShowingActiveTime != currentContextState.contextIsShowingActiveTime) {
                shouldAnimateWithBack = false
            } else {
                shouldAnimateWithBack = true
            }
            setupFlowStateFor(preMoveNextStepsFragment, requiresAnimation = shouldAnimateWithBack)
            replaceChildFragmentWith(preMoveNextStepsFragment)

        }
    }

    /*
    * Missing equipment added, view now prompts user to upload a photo of the truck
    * */
    fun displayUploadPhotoFragment(equipmentCheckedAsMissing: List<EquipmentType>) {


        // Missing items are recorded before the attach check, so they are kept even when the photo
        // step cannot be shown.
        missingEquipment.addAll(equipmentCheckedAsMissing)

        activity?.let {

            var shouldAnimateWithBack = false
            val preMoveTruckPhotoFragment =
                PreMoveUploadPhotoFragment(it, isTruckEmpty = false)
            // Same rule as displayNoTruckNextSteps: no animation only when the icon size and the
            // active-timer flag both change.
            if (preMoveTruckPhotoFragment.contextIconIsLarge != currentContextState.contextIconIsLarge && preMoveTruckPhotoFragment.contextIsShowingActiveTime != currentContextState.contextIsShowingActiveTime) {
                shouldAnimateWithBack = false
            } else {
                shouldAnimateWithBack = true
            }
            setupFlowStateFor(preMoveTruckPhotoFragment, requiresAnimation = shouldAnimateWithBack)
            replaceChildFragmentWith(preMoveTruckPhotoFragment)
        }
    }

    /**
     * Shows the chosen photo for confirmation and passes the job id along with it. Animation
     * follows the same both-flags rule as the other photo step.
     */
    fun displaySubmitPhotoFragment(uri: Uri) {

        activity?.let {

            var shouldAnimateWithBack = false
            val preMoveTruckPhotoFragment =
                PreMoveSubmitPhotoFragment(
                    it,
                    uri,
                    isTruckEmpty = false,
                    jobId = props.jobId
                )
            if (preMoveTruckPhotoFragment.contextIconIsLarge != currentContextState.contextIconIsLarge && preMoveTruckPhotoFragment.contextIsShowingActiveTime != currentContextState.contextIsShowingActiveTime) {
                shouldAnimateWithBack = false
            } else {
                shouldAnimateWithBack = true
            }
            setupFlowStateFor(preMoveTruckPhotoFragment, requiresAnimation = shouldAnimateWithBack)
            replaceChildFragmentWith(preMoveTruckPhotoFragment)
        }
    }

    /**
     * Encodes the ids of the reservation's job clips when there are any, and otherwise the job id
     * alone. The dialog is shown on the activity's fragment manager, not the child manager.
     */
    fun displayQRCode() {
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            fragmentManager?.let { fm ->

                val clipUrlIds = ArrayList<String>()
                // Only the values of the jobClips map are used, in the map's iteration order.
                viewState.job?.reservation?.jobClips?.let { jobClips ->
                    for (jobClip in jobClips){
                        clipUrlIds.add(jobClip.value.id.toString())
                    }
                }

                if (!clipUrlIds.isNullOrEmpty()) {
                    val props = GenerateQRCodeDialog.Props(clipUrlIds)
                    val qrCodeDialog = GenerateQRCodeDialog.newInstance(props)
                    qrCodeDialog.show(fm, qrCodeDialog.id.toString())
                } else {
                    val props = GenerateQRCodeDialog.Props(arrayListOf(this.props.jobId.toString()))
                    val qrCodeDialog = GenerateQRCodeDialog.newInstance(props)
                    qrCodeDialog.show(fm, qrCodeDialog.id.toString())
                }
            }
        }
    }
    //endregion

    //region ContextView Handling

    /**
     * Handle the message logic inside the bottom sheet
     */
    private fun setupBottomMessageFor(state: ContextState, requiresAnimation: Boolean) {

        // Steps that ask for formatting show the clock-in start text from viewState, which is
        // empty before the first store update; other steps show their fixed message. Both text
        // views are made visible, which also reveals the message hidden in onCreateView. The
        // bounce plays only when requiresAnimation is true.
        if (state.contextMessageRequiresFormat) {
            bottomSheetMessageTextView.text = viewState.timeClockViewModel?.jobStartTime ?: ""
        } else {
            bottomSheetMessageTextView.text = state.contextMessage
        }
        bottomSheetHeaderMessage.text = state.contextTitle

        bottomSheetHeaderMessage.visibility = View.VISIBLE
        bottomSheetMessageTextView.visibility = View.VISIBLE

        if (requiresAnimation){
            val animation = AnimationUtils.loadAnimation(context, R.anim.slight_bounce_up)
            bottomSheetExtraMessagesLinearLayout.startAnimation(animation)
        }
    }

    /**
     * Handle the logic of either showing the logo or the large icon for the state, as well as
     * fading in/out the top timer.
     */
    private fun setupMainImageryFor(state: ContextState) {

        // Logo and large icon are exclusive: exactly one of them is visible for any state.
        if (state.contextLogoIsShowing) {
            logoImageView.visibility = View.VISIBLE
            largeIconImageView.visibility = View.GONE
        } else {
            logoImageView.visibility = View.GONE
            largeIconImageView.visibility = View.VISIBLE
        }

        // Fades the timer out over 400 ms when it is showing and the new state hides it. Fades it
        // in when it is gone and the new state shows it without the logo. A timer that is
        // INVISIBLE, or a state that shows the logo together with the timer flag, changes nothing.
        if (preMoveActiveTimeLinearLayout.visibility == View.VISIBLE && !state.contextIsShowingActiveTime){

            preMoveActiveTimeLinearLayout.alpha = 1f
            preMoveActiveTimeLinearLayout.visibility = View.VISIBLE
            preMoveActiveTimeLinearLayout.animate()
                .alpha(0f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        preMoveActiveTimeLinearLayout.visibility = View.GONE

                    }
                })
        } else if (preMoveActiveTimeLinearLayout.visibility == View.GONE && state.contextIsShowingActiveTime && !state.contextLogoIsShowing ) {

            preMoveActiveTimeLinearLayout.alpha = 0f
            preMoveActiveTimeLinearLayout.visibility = View.VISIBLE
            preMoveActiveTimeLinearLayout.animate()
                .alpha(1f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        preMoveActiveTimeLinearLayout.visibility = View.VISIBLE

                    }
                })
        }
    }

    /**
     * Handle the ConstraintSet animations between all contexts.
     */
    private fun animateIconPosition(isLargeIcon: Boolean) {

        // Loads constraints from one of three layout files and animates backgroundConstraintView
        // to them. setupFlowStateFor has already set currentContextState to the new state, so the
        // small-icon choice follows the new step's active-timer flag. Does nothing when detached.
        context?.let { context ->
            val constraintSet = ConstraintSet()

            val id = when{
                isLargeIcon -> R.layout.item_context_image_large
                currentContextState.contextIsShowingActiveTime -> R.layout.item_context_image_small_with_big_top_alternative
                else -> R.layout.item_context_image_small_alternative
            }
            constraintSet.clone(context, id)
            TransitionManager.beginDelayedTransition(backgroundConstraintView)
            constraintSet.applyTo(backgroundConstraintView)
        }
    }


    /**
     * Handles the transition animation functions and flow based on state from the child fragments.
     * The icon position is animated only when requiresAnimation is set.
     */
    fun setupFlowStateFor(state: ContextState, requiresAnimation: Boolean) {

            // Order matters here: currentContextState must be assigned before animateIconPosition,
            // which reads it to pick the small-icon layout.
            setupBottomMessageFor(state, requiresAnimation = requiresAnimation)
            setupMainImageryFor(state)
            currentContextState = state

        if (requiresAnimation){
            animateIconPosition(isLargeIcon = state.contextIconIsLarge)
        }
    }

    /**
     * Uploads the photos under the job's reservation with the pre-move form type, then submits the
     * answers with the returned pre-signed URLs on the main thread. The callback's second value is
     * ignored. Without a job or reservation in viewState, nothing is uploaded and nothing is
     * submitted.
     */
    fun addPhotosAndSubmit(photos: List<ByteArray>) {

        val completeAction: (List<String>, Long) -> Unit = { preSignedURLs, _ ->
            GlobalScope.launch(Dispatchers.Main) {
                submitPreMoveAnswers(preSignedURLs)
            }
        }

        viewState.job?.reservation?.let { reservation ->
            ImageUploadManager.uploadImages(photos, reservation.id, "Pre Move Truck", FormType.PRE_MOVE, completeAction = completeAction)
        }

    }

    /**
     * Last step - submit the pre move answers along with the truck photo URLs
     */
    fun submitPreMoveAnswers(truckPhotoURLs: List<String> = emptyList()) {

        // Gets the DAO from the app database and hands it over in a Ref.ObjectRef holder. The
        // submission runs on the IO dispatcher in GlobalScope, so it is not cancelled with the
        // fragment. Nothing is submitted while detached.
        val jobRestingStateDAO = Ref.ObjectRef<JobRestingStateDAO>()
        context?.let {
            jobRestingStateDAO.element = AppDatabase.getDatabase(it).jobRestingStateDAO()
            GlobalScope.launch(Dispatchers.IO) {
                SubmitPreMoveAnswers(jobRestingStateDAO, this@PreMoveLandingFragment, truckPhotoURLs).submit()
            }
        }
    }
    //endregion

    //region Success Successfully Transition To Resting
    /*
     * Hides the bottom sheet and fades out the header, then shows the success
     * animation or moves on to the resting state or the walkthrough
     */
fun transitionToNext(withSuccess: Boolean, isGoingToResting: Boolean) {

//             Freeze the top timer now...
                timerIsPaused = true
//             Reset the bottom sheet to allow it to slide down
                bottomSheetBehavior.isHideable = true
                // Set before the hide below, so on the success path the callback from
                // disableBottomButtonMovement, which re-expands a hidden sheet unless this flag is
                // true, leaves the sheet hidden.
                isSuccessCurrent = withSuccess
                // Reaching STATE_HIDDEN needs isHideable, which crossFade turned off and the line
                // above turns back on.
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

//             Fade away the active timer and the background imagery
                layoutsFadeAway(listOf(preMoveActiveTimeLinearLayout, backgroundConstraintView))

                // With success, the resting or walkthrough step starts only after the success
                // panel has faded in. Without success, the next screen starts at once while the
                // fades are still running.
                if (withSuccess) {
                    showSuccessAnimation(isGoingToResting)
                } else {
                    if (isGoingToResting) {
                        displayRestingState()
                    } else {
                        displayWalkthrough()
                    }
                }
}

    /**
     * Each view restarts from full opacity, fades over 400 ms and is then removed from layout with
     * GONE.
     */
    private fun layoutsFadeAway(views: List<View>) {

        for (view in views){
            view.alpha = 1f
            view.visibility = View.VISIBLE
            view.animate()
                .alpha(0f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }
                })
        }
    }

    /**
     * Called once a success is achieved in the last step of the preMoveFlow.
     * Fades in the success message and plays the success icon animation.
     */
    private fun showSuccessAnimation(isGoingToResting: Boolean) {

        // The success text and panel fade in over 400 ms while the icon plays its expand
        // animation. The next screen is chosen in the fade's end listener.
        val contextSuccessTextView = successLinearLayout.findViewById<TextView>(R.id.contextSuccessTextView)
        contextSuccessTextView.text = activity?.getString(R.string.resting_pre_move_complete)
        successLinearLayout.alpha = 0f
        successLinearLayout.visibility = View.VISIBLE
        successLinearLayout.animate()
            .alpha(1f)
            .setDuration(400)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (isGoingToResting) {
                        displayRestingState()
                    } else {
                        fadeToWalkthrough()
                    }
                }
            })

        val animation = AnimationUtils.loadAnimation(context, R.anim.expand_in_slowly)
        successImageView.startAnimation(animation)
    }

    /**
     * Fade out the success message, then show the walkthrough
     */
    fun fadeToWalkthrough() {
        // Fades the success panel out over 300 ms, removes it, and waits a further 200 ms on the
        // main looper before adding the walkthrough.
        successLinearLayout.alpha = 1f
        successLinearLayout.visibility = View.VISIBLE
        successLinearLayout.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {

                    successLinearLayout.visibility = View.GONE
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        displayWalkthrough()
                    }, 200)
                }
            })
    }

    /**
     * Go back to resting state, currently in JobRestingFragment
     */
    fun displayRestingState() {

        if (activity != null) {

            val restingState = activity!!.supportFragmentManager
            // Flag 0 pops every entry above the back stack entry named Job Resting and leaves that
            // entry on top.
            restingState.popBackStack("Job Resting", 0)
        }
    }

    /**
     * Displaying the Customer Walkthrough flow after the Pre Move flow is complete
     */
    fun displayWalkthrough() {

        // Adds the walkthrough over the activity's container with fades and a back stack entry
        // named Walkthrough Landing. This fragment stays underneath because add is used rather
        // than replace. isPODSMove is false when no job has been loaded.
        if (activity != null) {
            val customerWalkthroughProps =
                WalkthroughLandingFragment.Props(
                    props.jobId,
                    props.role,
                    isPODSMove = viewState.job?.let { job -> TorneraUtils.jobIsPODSMove(job) } ?: false
                )

            val newInstance : WalkthroughLandingFragment = WalkthroughLandingFragment.newInstance(customerWalkthroughProps)

            val supportManager: FragmentManager =  activity!!.supportFragmentManager
            val walkthroughTransaction: FragmentTransaction = supportManager.beginTransaction()
            walkthroughTransaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
            walkthroughTransaction.add(R.id.container, newInstance)
            walkthroughTransaction.addToBackStack("Walkthrough Landing")
            walkthroughTransaction.commit()
        }
    }
    //endregion

    //region Analytics Reporting
    fun reportEvent(analyticEventType: PreMoveAnalyticsType) {
        // Sends the job id, user id, current time as Date text and the move-type flag with the
        // mapped event name. Nothing is sent while detached.
        context?.let {
            val properties = Properties()

            properties[AnalyticsManager.PropertyKeys.jobId] = props.jobId
            // A null user id becomes the text null here, which the root-locale upper-casing turns
            // into NULL.
            properties[AnalyticsManager.PropertyKeys.userId] = viewState.userId.toString().uppercase(Locale.ROOT)
            properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
            properties[AnalyticsManager.PropertyKeys.isPods] = viewState.job?.let {job -> TorneraUtils.jobIsPODSMove(job) } ?: false
            
            // The two expectation types have no case here and reach the else branch.
            val eventName = when (analyticEventType) {
                PreMoveAnalyticsType.preMoveWalkthroughTVSYes -> AnalyticsManager.Events.preMoveWalkthroughTVSYes
                PreMoveAnalyticsType.preMoveWalkthroughTVSNO -> AnalyticsManager.Events.preMoveWalkthroughTVSNO
                PreMoveAnalyticsType.preMoveLDLoadView -> AnalyticsManager.Events.preMoveLDLoadView
                PreMoveAnalyticsType.preMoveLDUnloadView -> AnalyticsManager.Events.preMoveLDUnloadView
                PreMoveAnalyticsType.preMoveStartView -> AnalyticsManager.Events.preMoveStartView
                PreMoveAnalyticsType.preMoveDriverStatus -> AnalyticsManager.Events.preMoveDriverStatus
                PreMoveAnalyticsType.preMoveEquipmentList -> AnalyticsManager.Events.preMoveEquipmentList
                PreMoveAnalyticsType.preMoveDriverNoShow -> AnalyticsManager.Events.preMoveDriverNoShow
                PreMoveAnalyticsType.preMoveNextSteps -> AnalyticsManager.Events.preMoveNextSteps
                PreMoveAnalyticsType.preMoveTruckPhotoLoadView -> AnalyticsManager.Events.preMoveTruckPhotoLoadView
                PreMoveAnalyticsType.preMoveStartCustomerWalkthrough -> AnalyticsManager.Events.preMoveStartCustomerWalkthrough
                PreMoveAnalyticsType.preMoveDamageCWView -> AnalyticsManager.Events.preMoveDamageCWView
                PreMoveAnalyticsType.preMoveTVWaiverView -> AnalyticsManager.Events.preMoveTVWaiverView
                else -> ""
            }

            analyticsManager.reportEvent(it, eventName, properties)
        }
    }
    //endregion

    //region Bottom Sheet Override
    fun disableBottomButtonMovement(){

        // Keeps the sheet pinned open: the dragging, hidden and collapsed states are pushed
        // straight back to expanded until isSuccessCurrent is set. Each call registers another
        // callback on the behaviour.
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {

                if (!isSuccessCurrent) {

                    if (newState == BottomSheetBehavior.STATE_DRAGGING){
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    if (newState == BottomSheetBehavior.STATE_HIDDEN){
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED){
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }
    //endregion

    companion object Static {
        /**
         * Puts the Props into the arguments Bundle under the key props, which is where onCreate
         * reads them.
         */
        fun newInstance(props: Props): PreMoveLandingFragment {
            val fragment: PreMoveLandingFragment = PreMoveLandingFragment()
            val bundle: Bundle = Bundle().apply {
                putSerializable("props", props)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Status bar colour resource used while this screen is shown.
     */
    override fun colorForStatusBar(): Int {
        return R.color.bellhop_green
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
