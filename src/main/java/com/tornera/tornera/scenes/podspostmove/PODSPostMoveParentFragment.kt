/*
 * Runs the post-move screen, a bottom sheet whose content is a chain of child fragments, each of
 * which reports itself through ContextState so this parent can set the sheet's title and message,
 * the icon layout and whether the live active-time row shows. Job data comes from the Redux store:
 * onResume subscribes and dispatches a job fetch, and every store change is folded into an
 * immutable ViewState whose timeClockViewModel feeds a self-reposting one-second timer on the main
 * looper. The public display* methods swap the child in the sheet. Photo bytes gathered by
 * addPhotosThenNext are uploaded by prepareForSignature before a signature fragment is added over
 * the whole activity. transitionToRestingState ends the flow by hiding the sheet, optionally
 * playing a success animation, and popping the activity back stack to the entry named "Job
 * Resting".
 */
package com.tornera.tornera.scenes.podspostmove

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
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

import com.apollographql.apollo.tornera.type.FormType
import com.apollographql.apollo.tornera.type.PodsQuestion
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.podspostmove.postmovechildfragments.PostMoveJobCompleteFragment
import com.tornera.tornera.scenes.podspostmove.postmovechildfragments.PostMoveJobNotCompleteFragment
import com.tornera.tornera.scenes.podspostmove.postmovechildfragments.PostMoveSubmitPhotoFragment
import com.tornera.tornera.scenes.podspostmove.postmovechildfragments.PostMoveUploadPhotoFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.walkthroughflow.SignatureFragment
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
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

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import redux.api.Store

/**
 * Acts as the ContextState for its own first frame and as a store subscriber; a child's
 * ContextState replaces it as currentContextState once a child is shown.
 */
class PODSPostMoveParentFragment : BaseFragment(), Store.Subscriber, ContextState {

    companion object Static {

        /**
         * Props is stored as a Serializable under the "props" key, which onCreate reads back, so
         * it also survives fragment recreation.
         */
        fun newInstance(props: Props): PODSPostMoveParentFragment {
            val fragment = PODSPostMoveParentFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("props", props)
            }
            return fragment
        }
    }

    /**
     * Set in onCreate from the arguments; reading it before onCreate throws because it is
     * lateinit.
     */
    lateinit var props: Props
    private lateinit var bottomSheet: ConstraintLayout
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var postMoveActiveTimeLinearLayout: LinearLayout
    private lateinit var postMoveActiveTimeTextView: TextView
    private lateinit var contextSuccessTextView: TextView
    private lateinit var successLinearLayout: LinearLayout
    private lateinit var successImageView: ImageView
    private lateinit var largeIconImageView: ImageView
    private lateinit var backgroundConstraintView: ConstraintLayout
    private lateinit var bottomSheetHeaderMessage: TextView
    private lateinit var bottomSheetMessageTextView: TextView
    private lateinit var postMoveBottomSheetContainer: LinearLayout
    private lateinit var bottomSheetExtraMessagesLinearLayout: LinearLayout
    /**
     * Becomes true only in transitionToRestingState; until then the sheet callback from
     * disableBottomSheetMovement forces the sheet back to expanded.
     */
    private var isSuccessCurrent = false

    /**
     * Non-null only between onResume and onPause.
     */
    var reduxSubscription: Store.Subscription? = null

    /**
     * Values for the parent's own frame: no text, a large icon and no active-time row.
     * onCreateView compares the first child against the large icon to decide whether that first
     * frame animates.
     */
    override val contextTitle: String = ""
    override val contextMessage: String = ""
    override val contextIconIsLarge: Boolean = true
    override val contextIsShowingStartDateTime: Boolean = true
    override val contextMessageRequiresFormat: Boolean = false
    override val contextIsShowingActiveTime: Boolean = false
    override val contextLogoIsShowing: Boolean = false

    /**
     * Once set, updateTimeText stops refreshing the timer text, while the ticking loop keeps
     * running.
     */
    private var isActiveTimePaused = false
    /**
     * The single self-reposting tick; setupClockedInTimer removes the old one before making a new
     * one so repeated calls do not stack loops.
     */
    private var timerRunnable: Runnable? = null
    var timerHandler: Handler? = null
    /**
     * Tick interval of the active-time loop, in milliseconds.
     */
    internal val millisecondsPerSecond = 1000
    /**
     * After add or replace, a fragment's id equals the container view's id, so this value keeps
     * replace() aimed at the bottom sheet container.
     */
    private var currentChildFragmentId = 0
    /**
     * Drives the sheet text, the icon layout and the active-time row; setupFlowStateFor is the one
     * place that reassigns it after the view is built.
     */
    private lateinit var currentContextState: ContextState
    internal lateinit var loadingBlockDialog: LoadingBlockDialog

    /**
     * Rebuilt with copy() on each store change, so fields not named in a copy keep their earlier
     * values.
     */
    var viewState = ViewState()

    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    /**
     * Accumulates across addPhotosThenNext calls; nothing in this class clears it, so photos from
     * every call are uploaded together.
     */
    private val podsPhotos: MutableList<ByteArray> = arrayListOf()

    object Info {
        const val maxNumDamagePhotos = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "props" argument makes this cast throw, since null cannot be cast to the
        // non-null Props.
        props = arguments?.getSerializable("props") as Props

        // Enabled callback with an empty handler, so system back does nothing here while this
        // fragment's lifecycle is at least started.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Consume back presses
            }
        }
        // Passing this fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        loadingBlockDialog = LoadingBlockDialog(activity)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_post_move_landing, container, false)
        successLinearLayout = view.findViewById(R.id.successLinearLayout)
        successImageView = view.findViewById(R.id.successImageView)
        // The success row stays hidden until showSuccessAnimation fades it in.
        successLinearLayout.visibility = View.GONE

        contextSuccessTextView = successLinearLayout.findViewById(R.id.contextSuccessTextView)
        contextSuccessTextView.text = activity?.getString(R.string.post_move_complete)
        postMoveActiveTimeLinearLayout = view.findViewById(R.id.postMoveActiveTimeLinearLayout)
        postMoveActiveTimeTextView = view.findViewById(R.id.postMoveActiveTimeTextView)
        largeIconImageView = view.findViewById(R.id.largeIconImageView)
        backgroundConstraintView = view.findViewById(R.id.backgroundConstraintView)

        bottomSheetHeaderMessage = view.findViewById(R.id.bottomSheetSingleButtonFlowMessage)
        bottomSheet = view.findViewById(R.id.postMoveLandingBottomSheet)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        postMoveBottomSheetContainer = bottomSheet.findViewById(R.id.bottomSheetContainer)
        bottomSheetExtraMessagesLinearLayout = bottomSheet.findViewById(R.id.bottomSheetExtraMessagesLinearLayout)
        bottomSheetMessageTextView = bottomSheet.findViewById(R.id.bottomSheetMessage)
        // The sheet is fixed: not hideable or draggable now, and it starts hidden until the
        // delayed expand below.
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // An empty child manager means a fresh start; after recreation the restored child is used,
        // so no second child is added.
        if (childFragmentManager.fragments.isEmpty()) {
            currentContextState = this
            setupInitialChildFragment()
            // currentContextState is now the new child (or still this if there was no activity);
            // the first frame animates only when the child's icon size differs from the parent's
            // large icon, e.g. a small-icon child gives true.
            val isFlowStateChangedWithAnimation = this.contextIconIsLarge != currentContextState.contextIconIsLarge
            setupFlowStateFor(currentContextState, isFlowStateChangedWithAnimation)
        } else {
            // Assumes the first restored child implements ContextState; the restored frame is
            // always re-laid-out with animation.
            currentContextState = childFragmentManager.fragments[0] as ContextState
            setupFlowStateFor(currentContextState, true)
        }

        // After 300 ms the sheet expands with a bounce, and only then is the snap-back callback
        // installed, so the initial hidden-to-expanded change is not intercepted.
        Handler(Looper.getMainLooper()).postDelayed({
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val bounceAnim = AnimationUtils.loadAnimation(this.context, R.anim.slight_bounce_up)
            bottomSheetExtraMessagesLinearLayout.startAnimation(bounceAnim)
            disableBottomSheetMovement()
        }, 300)

        return view
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.walkthrough)
        // A new subscription is made on every resume. onPause unsubscribes it.
        reduxSubscription = reduxWorker.store.subscribe(this)

        // Dispatches a fresh job fetch; the result arrives later through onStateChanged.
        refreshJob()
        // Reapplies the current child's text without animation, for example after returning from
        // the signature screen.
        setupFlowStateFor(currentContextState, false)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the field keeps onResume from holding a stale subscription, since each resume
        // subscribes anew.
        reduxSubscription?.unsubscribe()
        reduxSubscription = null
    }

    /**
     * Runs on each store change; with no current user nothing updates, and with no job under
     * props.jobId the view state is left as it was.
     */
    override fun onStateChanged() {
        val state = reduxWorker.store.state
        val currentUserId = state.torneraState.metaState.currentUserId
        if (currentUserId != null) {
            var errorViewIsVisible = false
            var errorViewTitle = ""
            var errorViewMessage = ""
            var jobNoLongerAvailable = false
            val user = state.torneraState.userState.users[currentUserId]

            val isGettingJob = state.torneraState.jobState.gettingJob
            // While a fetch is in flight, only the loading flag is set and any shown error is
            // cleared; job data waits for the next change.
            if (isGettingJob) {
                viewState = viewState.copy(gettingJob = isGettingJob, errorViewIsVisible = false, errorViewMessage = "", errorViewTitle = "")
            } else {
                // `user!!` throws if the store has no user record for the current id.
                state.torneraState.jobState.jobs[props.jobId]?.let { job ->
                    val userIsCoordinator = TorneraUtils.userHasAssignPermission(user!!)

                    val assignments = TorneraUtils.getGroupedAssignments(job,
                        currentUserId,
                        userIsCoordinator,
                        state.torneraState.jobState.myGroupedJobs,
                        state.torneraState.jobState.jobs,
                        state.torneraState.carrierState.carrierDrivers.keys)

                    // A user with assign permission reads the slot claimed among the carrier's
                    // drivers; anyone else reads the slot claimed by themselves. Either may be
                    // null.
                    val assignedJobSlot = if (userIsCoordinator)
                        TorneraUtils.getCarrierDriverSlotClaimed(currentUserId,
                            job,
                            state.torneraState.carrierState.carrierDrivers.keys)
                    else
                        TorneraUtils.getJobSlotClaimed(currentUserId, job)

                    // Besides building the time-clock model, this restarts the one-second ticker
                    // on every non-loading change.
                    val timeClockViewModel = clockedInJob(assignedJobSlot)

                    // Check For Errors
                    var error = state.torneraState.jobState.getJobError
                    // A job-fetch error takes precedence; only without one is a time-log submit
                    // error for the assigned slot considered.
                    if (error == null) {
                        error = checkSubmitError(state, assignedJobSlot)
                    }

                    // No connection and any other error type show different strings;
                    // jobNoLongerAvailable sets only a local flag and shows no error view.
                    if (error != null) {
                        when (error.type) {
                            TorneraError.Type.jobNoLongerAvailable -> jobNoLongerAvailable = true
                            TorneraError.Type.noConnection -> {
                                errorViewIsVisible = true
                                errorViewTitle = activity?.getString(R.string.feel_kinda_disconnected) ?: ""
                                errorViewMessage = activity?.getString(R.string.you_are_disconnected) ?: ""
                            }
                            else -> {
                                errorViewIsVisible = true
                                errorViewTitle = activity?.getString(R.string.generic_error_title) ?: ""
                                errorViewMessage = activity?.getString(R.string.generic_error_message) ?: ""
                            }
                        }
                        // The error path updates only the loading and error fields and does not
                        // call updateView, so job data from earlier changes stays in place.
                        viewState = viewState.copy(gettingJob = isGettingJob,
                            errorViewTitle = errorViewTitle, errorViewIsVisible = errorViewIsVisible,
                            errorViewMessage = errorViewMessage)
                    } else {
                        val startDate = job.start
                        val endDate = job.end

                        val startTimeZone = job.startTimeZone
                        val endTimeZone = job.endTimeZone
                        val date = TorneraUtils.formatDate("EEE, MMM d", startDate, startTimeZone)

                        // A worked-time string from the slot's time log replaces the scheduled
                        // start–end string whenever it is non-null.
                        var time = TorneraUtils.buildTimeString(startDate, startTimeZone, endDate, endTimeZone)
                        val workedTimeText = TorneraUtils.getWorkedTimeText(assignedJobSlot?.timeLog)
                        time = workedTimeText ?: time

                        // Every error field takes its empty default here, so a successful fetch
                        // clears an error shown earlier.
                        viewState = viewState.copy(assignedJobSlot = assignedJobSlot,
                            assignments = assignments, date = date, userId = currentUserId,
                            job = job, jobStartTime = startDate, jobEndTime = endDate,
                            gettingJob = isGettingJob, startTimeZone = startTimeZone, endTimeZone = endTimeZone,
                            errorViewTitle = errorViewTitle, errorViewIsVisible = errorViewIsVisible,
                            errorViewMessage = errorViewMessage, jobNoLongerAvailable = jobNoLongerAvailable,
                            time = time,
                            timeClockViewModel = timeClockViewModel)
                        // Re-renders the current child's text without animation; the timer reads
                        // the new timeClockViewModel on its next tick.
                        updateView()
                    }
                }
            }
        }
    }

    /**
     * With no activity nothing is added and currentContextState stays this fragment.
     */
    private fun setupInitialChildFragment() {
        activity?.let {
            val transaction = childFragmentManager.beginTransaction()
            // PODS_LOADING starts at photo upload; any other service type starts at the
            // move-complete step.
            val newFragment: BaseFragment = if (props.serviceType == WalkthroughLandingFragment.ServiceType.PODS_LOADING) {
                PostMoveUploadPhotoFragment()
            } else {
                PostMoveJobCompleteFragment()
            }

            transaction.add(postMoveBottomSheetContainer.id, newFragment)
            // Both children are cast to ContextState, so each must implement it; its title becomes
            // the child back stack entry's name.
            transaction.addToBackStack((newFragment as ContextState).contextTitle)
            transaction.commit()

            // Read after commit(), which is asynchronous, but the id was already set when add()
            // was queued.
            currentChildFragmentId = newFragment.id
            currentContextState = newFragment
        }
    }

    /**
     * Forward navigation: slides left, does not add a back stack entry, and re-expands the sheet
     * in case it moved.
     */
    private fun replaceChildFragmentWith(replacementFrag: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left)
        transaction.replace(currentChildFragmentId, replacementFrag)
        transaction.commit()
        currentChildFragmentId = replacementFrag.id
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Same as replaceChildFragmentWith but slides right, for moving back a step.
     */
    fun backPressedReplaceChildFragmentWith(replacementFrag: Fragment) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
        transaction.replace(currentChildFragmentId, replacementFrag)
        transaction.commit()
        currentChildFragmentId = replacementFrag.id
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The start time comes from the slot's clock-in, which needs both clockIn and clockInTimezone;
     * otherwise from the time log's start. With neither, clockedInTime stays null and the timer
     * shows zero.
     */
    private fun clockedInJob(assignedJobSlot: JobSlot?): JobRestingFragment.TimeClockViewModel {
        var startTime = ""

        // A clockIn without a clockInTimezone yields null here, so that case also falls through to
        // the time log.
        var jobStartDate: Date? = assignedJobSlot?.clockIn?.let { clockIn ->
            return@let assignedJobSlot.clockInTimezone?.let {
                TorneraUtils.getDateFromDateTime(clockIn, it)
            }
        }

        // The "clocked in at" label is formatted in the clock-in's own zone, e.g. "h:mm a" gives
        // "8:05 AM".
        if (jobStartDate != null) {
            val clockInTimezone = assignedJobSlot?.clockInTimezone
            if (clockInTimezone != null) {
                val startTimeString = TorneraUtils.formatDate("h:mm a", jobStartDate, clockInTimezone)
                startTime = StringUtils.getString(R.string.clocked_in_at_format, startTimeString)
            }
        }

        // Fall back to the time log's start when there is no clock-in
        if (jobStartDate == null) {
            // From the time log, the start date is kept even without a start zone; only the label
            // then stays empty.
            assignedJobSlot?.timeLog?.startDateTime?.let { startDateTime ->
                jobStartDate = assignedJobSlot.timeLog?.startDateTime

                assignedJobSlot.timeLog?.startTimezone?.let { timeZone ->
                    val startTimeString = TorneraUtils.formatDate("h:mm a", startDateTime, timeZone)
                    startTime = StringUtils.getString(R.string.clocked_in_at_format, startTimeString)
                }
            }
        }

        // The title and edit label are upper-cased in the device's default locale.
        val timeClockViewModel = JobRestingFragment.TimeClockViewModel()
        val clockinTitleText = StringUtils.getString(R.string.time_worked).uppercase(Locale.getDefault())
        timeClockViewModel.title = clockinTitleText
        timeClockViewModel.editButtonTitle = StringUtils.getString(R.string.click_to_edit).uppercase(Locale.getDefault())
        timeClockViewModel.jobStartTime = startTime
        timeClockViewModel.clockedInTime = jobStartDate

        // Restarts the ticker so the next tick reads the new clockedInTime.
        setupClockedInTimer()
        return timeClockViewModel
    }

    /**
     * Does nothing when the fragment is not attached; the handler work happens on the UI thread.
     */
    private fun setupClockedInTimer() {
        if (activity != null && isAdded) {
            activity!!.runOnUiThread {
                // Removes the previous pending tick through the handler that posted it, before
                // both are replaced.
                this.timerHandler?.let { timer ->
                    this.timerRunnable?.let {
                        timer.removeCallbacks(it)
                    }
                }
                // Each tick updates the text and reposts itself one second later while the
                // fragment is added; once it is not, the chain stops.
                this.timerRunnable = object : Runnable {
                    override fun run() {
                        activity?.runOnUiThread {
                            if (isAdded) {
                                updateTimeText()
                                timerRunnable?.let { runnable ->
                                    timerHandler?.postDelayed(runnable, millisecondsPerSecond.toLong())
                                }
                            }
                        }
                    }
                }
                // The first tick runs one second after setup, not at once.
                this.timerHandler = Handler(Looper.getMainLooper())
                this.timerRunnable?.let {
                    this.timerHandler?.postDelayed(it, millisecondsPerSecond.toLong())
                }
            }
        }
    }

    /**
     * Formats elapsed time since clock-in and keeps the active-time row's visibility in step with
     * the current ContextState.
     */
    internal fun updateTimeText() {
        if (activity != null && isAdded) {
            // While paused (after transitionToRestingState) the text freezes at its last value.
            if (!isActiveTimePaused) {
                activity!!.runOnUiThread {
                    viewState.timeClockViewModel?.clockedInTime?.let { clockedInTime ->
                        val now = Date()
                        // Hours are total while minutes and seconds are taken modulo 60: 2 h 5 min
                        // 30 s after clock-in, the minute count 125 gives 5 and the second count
                        // 7530 gives 30, with hours 2.
                        val diffMinutes = DateUtils.minutesBetween(clockedInTime, now) % 60
                        val diffHours = DateUtils.hoursBetween(clockedInTime, now)
                        val diffSeconds = DateUtils.secondsBetween(clockedInTime, now) % 60

                        val text = getString(R.string.live_job_timer_format, diffHours, diffMinutes, diffSeconds)
                        val spannable = SpannableStringBuilder(text)
                        // Colors the last two characters of the formatted text; it assumes the
                        // text has at least two characters.
                        spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.neutral_snow)), text.length - 2, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                        postMoveActiveTimeTextView.text = spannable
                        // The two checks only call setupActiveTimeDisplay when the row's
                        // visibility disagrees with the context's flag, so a steady state triggers
                        // no animation.
                        if (currentContextState.contextIsShowingActiveTime) {
                            if (postMoveActiveTimeLinearLayout.visibility == View.GONE) {
                                setupActiveTimeDisplay(currentContextState)
                            }
                        }

                        if (!currentContextState.contextIsShowingActiveTime) {
                            if (postMoveActiveTimeLinearLayout.visibility == View.VISIBLE) {
                                setupActiveTimeDisplay(currentContextState)
                            }
                        }
                    } ?: run {
                        // No clock-in time means the zero timer text is shown instead.
                        postMoveActiveTimeTextView.text = getString(R.string.zero_timer)
                    }
                }
            }
        }
    }

    /**
     * Returns the time-log submit error stored under the slot's id, or null when there is no slot
     * or no entry.
     */
    private fun checkSubmitError(state: AppState, assignedJobSlot: JobSlot?): TorneraError? {
        var submitTimeLogError: TorneraError? = null

        if (assignedJobSlot != null) {
            if (state.torneraState.jobState.submittingTimeLogError.containsKey(assignedJobSlot.id)) {
                submitTimeLogError = state.torneraState.jobState.submittingTimeLogError[assignedJobSlot.id]
            }
        }
        return submitTimeLogError
    }

    /**
     * Uses the second getJob argument as false; the returned value is checked but not used, and
     * completion is seen only through store changes.
     */
    private fun refreshJob() {
        val action = ActionCreators.getJob(props.jobId, false)
        val promise = reduxWorker.store.dispatch(action)

        if (promise is Deferred<*>) {
            val deferred = promise
        }
    }

    /**
     * Non-animated refresh of the sheet text for the current child.
     */
    fun updateView() {
        setupFlowStateFor(currentContextState, false)
    }

    /**
     * With no collected photos the signature screen opens at once with an empty URL list;
     * otherwise the photos are uploaded first.
     */
    fun prepareForSignature() {

        if (podsPhotos.isNotEmpty()) {
            getPreSignedURLSForPodsPhotos()
        } else {
            launchSignatureFragment()
        }
    }

    /**
     * Shows the blocking dialog; the dialog closes on upload failure, on no reservation, or in
     * launchSignatureFragment after success.
     */
    private fun getPreSignedURLSForPodsPhotos() {
        loadingBlockDialog.show()

        // The upload callback may arrive off the main thread, so the fragment transaction is moved
        // to Main; its second argument is ignored.
        val completeAction: (List<String>, Long) -> Unit = { preSignedURLs, _ ->
            GlobalScope.launch(Dispatchers.Main) {
                launchSignatureFragment(preSignedURLs)
            }
        }

        // With no job or reservation loaded, nothing uploads and the loading dialog is dismissed;
        // a failed upload dismisses it too.
        viewState.job?.reservation?.let { reservation ->
            ImageUploadManager.uploadImages(podsPhotos, reservation.id, PodsQuestion.JOB_COMPLETE_LOADED_PODS.toString(),
                    FormType.CUSTOMER_WALK_THROUGH, onFailure = { GlobalScope.launch(Dispatchers.Main) { loadingBlockDialog.dismiss() } },
                    completeAction = completeAction)
        }
        // Without a job or reservation nothing is uploaded and no signature screen opens.
        if (viewState.job?.reservation == null) {
            loadingBlockDialog.dismiss()
        }
    }

    /**
     * podsURLS defaults to empty for the no-photo path.
     */
    internal fun launchSignatureFragment(podsURLS: List<String> = arrayListOf()) {

        reportEvent(PostMoveAnalyticsType.CUSTOMER_SIGNATURE)

        // Dismisses the dialog left by the upload path.
        if (loadingBlockDialog.isShowing) {
            loadingBlockDialog.dismiss()
        }

        val acknowledgementStatement = getString(R.string.pods_move_complete_acknowledgement)
        // The service type is fixed at PODS_LOADING whatever props.serviceType holds; the uploaded
        // URLs are passed as a mutable copy.
        val signatureProps = SignatureFragment.Props(
                SignatureFragment.SignatureType.PODS_POST_MOVE,
                props.jobId,
                JobRestingFragment.Role.LEAD,
                acknowledgementStatement,
                null,
                arrayListOf(),
                0,
                true,
                true,
                listOf(),
                podsURLS.toMutableList(),
                WalkthroughLandingFragment.ServiceType.PODS_LOADING)

        val signatureFragment = SignatureFragment.newInstance(signatureProps)
        // Added to the activity's container, not this fragment's child manager, on a back stack
        // entry named "Signature", so a pop returns here.
        this.activity?.supportFragmentManager?.beginTransaction()?.apply {
            add(R.id.container, signatureFragment)
            addToBackStack("Signature")
            commit()
        }
    }

    /**
     * Title and message come straight from the given state; the header is forced visible each
     * time.
     */
    private fun setupBottomMessageFor(state: ContextState, animated: Boolean) {
        bottomSheetMessageTextView.text = state.contextMessage
        bottomSheetHeaderMessage.text = state.contextTitle
        bottomSheetHeaderMessage.visibility = View.VISIBLE

        if (animated) {
            val bounceAnim = AnimationUtils.loadAnimation(this.context, R.anim.slight_bounce_up)
            bottomSheetExtraMessagesLinearLayout.startAnimation(bounceAnim)
        }
    }

    /**
     * Fades out over 400 ms when visible but unwanted, fades in when gone but wanted, and
     * otherwise leaves the row alone (e.g. INVISIBLE).
     */
    private fun setupActiveTimeDisplay(state: ContextState) {
        if (postMoveActiveTimeLinearLayout.visibility == View.VISIBLE && !state.contextIsShowingActiveTime) {
            postMoveActiveTimeLinearLayout.run {
                alpha = 1f
                visibility = View.VISIBLE
                animate()
                        .alpha(0f)
                        .setDuration(400)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                postMoveActiveTimeLinearLayout.visibility = View.GONE
                            }
                        })
            }
        } else if (postMoveActiveTimeLinearLayout.visibility == View.GONE && state.contextIsShowingActiveTime) {
            postMoveActiveTimeLinearLayout.run {
                alpha = 0f
                visibility = View.VISIBLE
                animate()
                        .alpha(1f)
                        .setDuration(400)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                postMoveActiveTimeLinearLayout.visibility = View.VISIBLE
                            }
                        })
            }
        }
    }

    /**
     * true picks the large-icon layout; false picks the layout with the larger top gap when the
     * current context shows active time, else the plain small layout.
     */
    private fun animateIconPosition(state: Boolean) {
        context?.let {
            //Animation for Image Path
            val largeImageConstraints = ConstraintSet()
            // Reads currentContextState, so callers must set it first, as setupFlowStateFor does.
            var layout = if (state) {
                R.layout.item_context_image_large
            } else if (!state && currentContextState.contextIsShowingActiveTime) {
                R.layout.item_context_image_small_with_big_top_alternative
            } else if (!state) {
                R.layout.item_context_image_small_alternative
            } else {
                R.layout.item_context_image_small_alternative
            }
            largeImageConstraints.clone(it, layout)

            // The delayed transition must begin before applyTo so the constraint change animates
            // rather than jumping.
            TransitionManager.beginDelayedTransition(backgroundConstraintView)
            largeImageConstraints.applyTo(backgroundConstraintView)
        }
    }

    /**
     * Central frame update used at start, on resume, on store changes and on child swaps.
     */
    fun setupFlowStateFor(state: ContextState, requiresAnimation: Boolean) {
        // Assigned before the animation so animateIconPosition sees the new context's active-time
        // flag.
        currentContextState = state
        setupBottomMessageFor(state, requiresAnimation)
        if (requiresAnimation) {
            animateIconPosition(state.contextIconIsLarge)
        }
    }

    /**
     * Must run after the sheet callback exists; setting isSuccessCurrent and hideable before
     * STATE_HIDDEN keeps the callback from snapping the sheet back.
     */
    fun transitionToRestingState(withSuccess: Boolean) {
        if (loadingBlockDialog.isShowing) {
            loadingBlockDialog.dismiss()
        }

        // Freezes the timer text; the tick loop itself keeps running while the fragment is added.
        isActiveTimePaused = true
        bottomSheetBehavior.isHideable = true
        isSuccessCurrent = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        // Success fades out the timer row and the icon background, then plays the success row;
        // without success the icon goes large and resting follows after the 400 ms fade.
        if (withSuccess) {
            layoutsFadeAway(listOf(postMoveActiveTimeLinearLayout, backgroundConstraintView))
            showSuccessAnimation()
        } else {
            layoutsFadeAway(listOf(postMoveActiveTimeLinearLayout))
            animateIconPosition(true)
            Handler(Looper.getMainLooper()).postDelayed({
                displayRestingState()
            }, 400) // Wait for 'fade away' animation to complete
        }
    }

    /**
     * Each view fades from full opacity over 400 ms and becomes GONE when done.
     */
    private fun layoutsFadeAway(views: List<View>) {
        for (view in views) {
            view.run {
                alpha = 1f
                visibility = View.VISIBLE
                animate()
                        .alpha(0f)
                        .setDuration(400)
                        .setListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                view.visibility = View.GONE
                            }
                        })
            }
        }
    }

    /**
     * Total time to resting is about 2 s: 400 ms start delay (matching the fade-out), 400 ms
     * fade-in, then a 1200 ms hold.
     */
    private fun showSuccessAnimation() {
        successLinearLayout.run {
            alpha = 0f
            visibility = View.VISIBLE
            animate()
                    .alpha(1f)
                    .setStartDelay(400)
                    .setDuration(400)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            val handler = Handler(Looper.getMainLooper())
                            // Runs after the fade-in ends; if the animation is cancelled before
                            // ending, the listener still calls onAnimationEnd.
                            handler.postDelayed({
                                displayRestingState()
                            }, 1200)
                        }
                    })
        }

        // The icon pulse starts right away, in parallel with the delayed fade-in.
        val pulseAnimation = AnimationUtils.loadAnimation(this.context, R.anim.expand_in_slowly)
        successImageView.startAnimation(pulseAnimation)
    }

    /**
     * Flag 0 pops every entry above "Job Resting" and keeps that entry, removing this screen and
     * anything above it.
     */
    fun displayRestingState() {
        activity?.supportFragmentManager?.apply {
            popBackStack("Job Resting", 0)
        }
    }

    /**
     * Pops only the top entry of the activity back stack.
     */
    fun displayHome() {
        activity?.supportFragmentManager?.apply {
            popBackStack()
        }
    }

    /**
     * Moves forward to the upload step with the left slide and the animation rule of
     * displayNextFragment.
     */
    fun displayUploadPhoto() {
        activity?.let {
            val fragment = PostMoveUploadPhotoFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * The URI is passed as a string so the child's Props can carry it.
     */
    fun displaySubmitPhoto(uri: Uri) {
        reportEvent(PostMoveAnalyticsType.UPLOAD_LOAD_PHOTO)
        activity?.let {
            val props = PostMoveSubmitPhotoFragment.Props(uri.toString())
            val fragment = PostMoveSubmitPhotoFragment.newInstance(props)
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * Appends, never replaces, the photos, then moves to the move-complete step.
     */
    fun addPhotosThenNext(photos: List<ByteArray>) {
        reportEvent(PostMoveAnalyticsType.SUBMIT_LOAD_PHOTO)
        podsPhotos.addAll(photos)
        displayEnsureComplete()
    }

    fun displayEnsureComplete() {
        activity?.let {
            val fragment = PostMoveJobCompleteFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayMoveNotComplete() {
        activity?.let {
            val fragment = PostMoveJobNotCompleteFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * Opens the dialer with the support number filled in; nothing is dialed without the user.
     */
    fun contactSupport() {
        reportEvent(PostMoveAnalyticsType.CONTACT_SUPPORT)
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = TorneraManager.urgentSupportNumberUrl()
        })
    }

    /**
     * The same object is passed twice, once as ContextState for the frame and once as the Fragment
     * to show.
     */
    private fun displayNextFragment(transitionToFragment: ContextState, fragment: Fragment) {
        // The icon animation is skipped only when both the icon size and the active-time flag
        // change; e.g. large-with-no-timer to small-with-timer gives false, while a size change
        // alone gives true.
        val requiresAnimation = !(transitionToFragment.contextIconIsLarge != currentContextState.contextIconIsLarge &&
            transitionToFragment.contextIsShowingActiveTime != currentContextState.contextIsShowingActiveTime)
        setupFlowStateFor(transitionToFragment, requiresAnimation)
        replaceChildFragmentWith(fragment)
    }

    fun disableBottomSheetMovement() {
        // Keep the sheet expanded until the success state is showing
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Dragging, hiding or collapsing are each answered by forcing expanded; after success
            // this callback does nothing.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (!isSuccessCurrent) {

                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    /**
     * Snapshot built by onStateChanged; time zones default to the device zone until a job is
     * loaded.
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
            val timeClockViewModel: JobRestingFragment.TimeClockViewModel? = null
    )

    /**
     * Serializable so it can be put in the arguments Bundle.
     */
    data class Props(
            val jobId: UUID,
            val serviceType: WalkthroughLandingFragment.ServiceType,
            val isProAloneOnJob: Boolean
    ): Serializable

    /**
     * Each value maps to one analytics event in reportEvent.
     */
    enum class PostMoveAnalyticsType {
        UPLOAD_LOAD_PHOTO,
        SUBMIT_LOAD_PHOTO,
        CONTACT_SUPPORT,
        CUSTOMER_SIGNATURE
    }

    /**
     * Status bar color resource used while this screen shows.
     */
    override fun colorForStatusBar(): Int = R.color.bellhop_green

    override fun shouldShowActionBar(): Boolean = false

    /**
     * Sends nothing when there is no context; each event carries the job id, empty when no job is
     * loaded, a timestamp, and any extra entries.
     */
    fun reportEvent(eventType: PostMoveAnalyticsType, extraProperties: MutableMap<String, Any?> = mutableMapOf()) {
        context?.let {
            val properties = Properties().apply {
                put(AnalyticsManager.PropertyKeys.jobId, viewState.job?.id ?: "")
                put(AnalyticsManager.PropertyKeys.timestamp, Date().toString())
                if (extraProperties.isNotEmpty()) {
                    for (i in extraProperties) {
                        put(i.key, i.value)
                    }
                }
            }

            // Each type maps to one event name and all share the same property set.
            when (eventType) {
                PostMoveAnalyticsType.UPLOAD_LOAD_PHOTO -> { analyticsManager.reportEvent(it, AnalyticsManager.Events.postMoveLoadPicture, properties) }
                PostMoveAnalyticsType.SUBMIT_LOAD_PHOTO -> { analyticsManager.reportEvent(it, AnalyticsManager.Events.postMoveLoadPictureSubmit, properties) }
                PostMoveAnalyticsType.CONTACT_SUPPORT -> { analyticsManager.reportEvent(it, AnalyticsManager.Events.postMoveContactSupport, properties) }
                PostMoveAnalyticsType.CUSTOMER_SIGNATURE -> { analyticsManager.reportEvent(it, AnalyticsManager.Events.postMoveCustomerSignature, properties) }
            }
        }
    }
}
