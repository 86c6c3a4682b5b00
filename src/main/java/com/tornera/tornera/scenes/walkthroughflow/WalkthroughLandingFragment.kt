/*
 * Runs a multi-step walkthrough inside a bottom sheet that cannot be dragged, showing one child
 * fragment at a time, while the host view keeps an active-time clock, a context icon and a QR-code
 * button. Redux store updates arrive in onStateChanged, which rebuilds viewState from the job and
 * the claimed slot; updateView then adds the first child once and applies the current
 * ContextState's title and message. Child screens move the flow forward by calling the public
 * display, save and set methods, and the photos they collect wait in damagePhotos and podsPhotos.
 * Submission uploads damage photos first, then pods photos, and then either opens the signature
 * screen or posts the form answers. A successful post moves on to the request flow, and closing
 * pops back to the resting screen. A room-inventory lookup decides whether the estimation screens
 * come before the damages screen, and their answers are counted and posted on their own.
 */
package com.tornera.tornera.scenes.walkthroughflow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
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
import android.view.View.GONE
import android.view.View.VISIBLE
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
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.tornera.fragment.AccessFlagFields
import com.apollographql.apollo.tornera.fragment.OrderInventoryV2Fields
import com.apollographql.apollo.tornera.type.CustomerWalkThroughAnswer
import com.apollographql.apollo.tornera.type.CustomerWalkThroughQuestion
import com.apollographql.apollo.tornera.type.FormType
import com.apollographql.apollo.tornera.type.InputRoomInventory
import com.apollographql.apollo.tornera.type.PodsAnswer
import com.apollographql.apollo.tornera.type.PodsEquipmentType
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.GenerateQRCodeDialog
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.moveexperience.ContextState
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.walkthroughflow.rvc.request.RvcRequestFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughAdditionalRoomsFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughDamagesFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughEstimationElevatorFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughEstimationJobRunOverFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughEstimationLandingFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughEstimationStairsFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughEstimationTruckDistanceFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSBellhopIntroInfoParent
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSBlanketQuestionFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSBlanketWarningFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSEquipmentFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSIntroInfoFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSJobExpectationsFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughPODSStartFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughRoomInventoryFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughStartFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughSubmitPhotoFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughUnboxedTVCountFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughUnboxedTVsQuestionFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.WalkthroughUploadPhotoFragment
import com.tornera.tornera.scenes.walkthroughflow.walkthroughchildfragments.roominventorylist.RoomInventoryListItem
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.PodAnswerBuilderUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.ThunkAction
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.bellhopsredux.util.DateUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.io.Serializable
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redux.api.Store

/**
 * Serves as its own ContextState only until the first child is added. Its context values (empty
 * title and message, large icon, no active time) are what onResume shows until
 * setupInitialChildFragment replaces currentContextState with the child.
 */
class WalkthroughLandingFragment : BaseFragment(), Store.Subscriber, ContextState {

    object Info {
        /**
         * Kept in a named object so other classes can read Info.maxNumDamagePhotos without an
         * instance.
         */
        const val maxNumDamagePhotos = 2
    }

    /**
     * Chosen in onStateChanged, where the three PODS_ values are possible only when
     * props.isPODSMove is true. addPhotosThenTransition sends each value to a different next
     * screen. Several methods fall back to PODS_LOADING, PODS_UNLOADING or LOADING_AND_UNLOADING
     * while viewState.serviceType is still null.
     */
    enum class ServiceType() {
        PODS_UNLOADING, PODS_LOADING, PODS_PACKING_SERVICE, UNLOADING, LOADING, LOADING_AND_UNLOADING
    }

    /**
     * Never changed in place. onStateChanged and getRoomInventory replace it with copy(), so later
     * readers such as updateTimeText and the submit methods see the last snapshot assigned.
     */
    var viewState: ViewState = ViewState()

    /**
     * In isRoomBasedInventory, null means no inventory lookup has finished yet, and onStateChanged
     * keeps starting one while it stays null. estimationFields is filled only when the inventory
     * turns out to be room based.
     */
    data class ViewState(
        val assignedJobSlot: JobSlot? = null,
        val assignments: List<Pair<Job, JobSlot?>> = ArrayList(),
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
        val serviceType: ServiceType? = null,
        val orderID: String = "",
        val isRoomBasedInventory: Boolean? = null,
        val estimationFields: AccessFlagFields? = null
    )

    /**
     * Holds raw image bytes that addPhotosThenTransition appends when isDamagePhotos is true.
     * Whether this list is empty decides which upload step prepareForSignature and
     * prepareAnswersForSubmission start with.
     */
    internal var damagePhotos: MutableList<ByteArray> = ArrayList()
    /**
     * Holds bytes added by addPhotosThenTransition when isDamagePhotos is false. They are uploaded
     * after the damage photos, or first when there are no damage photos.
     */
    internal var podsPhotos: MutableList<ByteArray> = ArrayList()
    private lateinit var bottomSheet: ConstraintLayout
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var walkthroughQRScanImageView: ImageView
    private lateinit var walkthroughActiveTimeLinearLayout: LinearLayout
    private lateinit var walkthroughActiveTimeTextView: TextView
    /**
     * Sets both the tick interval of the active-time runnable and the delay of its first run.
     */
    internal val millisecondsPerSecond = 1000
    /**
     * Stays true until setBlanketsAndDisplayUnboxedTVQuestion stores an answer. It chooses the
     * signature title, decides whether checkForSignatureRequirement asks for a signature, and
     * becomes the moving-blankets answer for PODS_LOADING.
     */
    private var hasBlankets: Boolean = true
    /**
     * Set by saveMissingEquipmentAndDisplayNext. It goes into the signature props, and it becomes
     * a form answer only when it is not empty.
     */
    private var missingEquipment: List<PodsEquipmentType> = emptyList()
    private lateinit var bottomSheetHeaderMessage: TextView
    private lateinit var bottomSheetExtraMessagesLinearLayout: LinearLayout
    private lateinit var bottomSheetMessageTextView: TextView
    private lateinit var walkthroughBottomSheetContainer: LinearLayout
    /**
     * Used as the container id in every replace. add() and replace() assign that container id to
     * the fragment they receive, so the value read back after each commit stays the bottom-sheet
     * container's id.
     */
    private var currentChildFragmentId: Int = 0
    private lateinit var backgroundConstraintView: ConstraintLayout
    private lateinit var largeIconImageView: ImageView
    /**
     * The !! means the fragment cannot be constructed before ReduxWorker.sharedInstance is set;
     * construction throws otherwise.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * Holds the subscription from onResume until onPause drops it, so onStateChanged runs only
     * while the fragment is resumed.
     */
    var reduxSubscription: Store.Subscription? = null
    /**
     * Starts as this fragment in onCreate and then follows the active child. It drives the sheet
     * texts, the icon layout, the active-time display and the branch closeWalkthrough takes.
     */
    private lateinit var currentContextState: ContextState
    /**
     * Once set, the bottom-sheet callback stops forcing the sheet back to expanded, which lets
     * transitionToRestingState hide it.
     */
    private var isSuccessCurrent = false
    /**
     * Set by transitionToRestingState to freeze the clock. updateTimeText returns early, but the
     * runnable keeps rescheduling itself every second.
     */
    private var isActiveTimePaused: Boolean = false
    /**
     * Makes sure the first child is added only once, even though updateView runs on every store
     * update that carries a loaded job.
     */
    var setup = false

    // Estimation Flow
    var inaccurateRooms: List<RoomInventoryListItem.Model> = emptyList()
    /**
     * Checked entries each add one to processEstimationAnswers' count and are posted with count 1
     * by processInaccurateRooms.
     */
    var additionalRooms: List<RoomInventoryListItem.Model> = emptyList()
    /**
     * Filled with the non-null rooms of a room-based inventory result; it stays empty for any
     * other result.
     */
    var rooms: List<OrderInventoryV2Fields.Room> = emptyList()
    /**
     * Null means the question was not answered. submitEstimationAnswers turns null into
     * hasReservedElevator false with elevatorReserved false, true into true/true, and false into
     * true/false.
     */
    var elevatorIsReserved: Boolean? = null
    /**
     * Compared with estimationFields.elevator in processEstimationAnswers, where a mismatch counts
     * as one change.
     */
    var isElevator: Boolean = false
    /**
     * When true it adds one change to the estimation count and is posted as is.
     */
    var isMoreFlights: Boolean = false
    /**
     * When true it adds one change to the estimation count and is posted as is.
     */
    var isLongerToTruck: Boolean = false

    override val contextTitle = ""
    override val contextMessage = ""
    override val contextMessageRequiresFormat = false
    override val contextIconIsLarge = true
    override val contextIsShowingActiveTime = false
    override val contextIsShowingStartDateTime = true
    override val contextLogoIsShowing = false
    /**
     * Created in setupClockedInTimer. onPause removes it and onResume posts it again, so the clock
     * ticks only while the fragment is resumed, and the object is kept for the next resume.
     */
    private var timerRunnable: Runnable? = null
    /**
     * Bound to the main looper, so the ticks that touch views run on the UI thread.
     */
    var timerHandler: Handler? = null

    /**
     * Read back from the arguments in onCreate. The cast there throws if the fragment was not
     * built through newInstance.
     */
    lateinit var props: Props
    /**
     * One instance, created in onCreate and shared by every upload and submit path. Each path
     * checks isShowing before it dismisses.
     */
    internal lateinit var loadingBlockDialog: LoadingBlockDialog

    /**
     * Stores Props under the "props" key that onCreate reads. Because it goes into the Bundle
     * through putSerializable, every field of Props must be serializable as well.
     */
    companion object Static {
        fun newInstance(
            props: Props
        ): WalkthroughLandingFragment {
            val fragment = WalkthroughLandingFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * isPODSMove picks the first child screen and is the only way to get the PODS service types.
     */
    data class Props(
        val jobId: UUID,
        val role: JobRestingFragment.Role,
        val isPODSMove: Boolean
    ) : Serializable

    /**
     * Sets currentContextState to this fragment before any child exists, so the first onResume has
     * a state to show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        props = arguments?.getSerializable("props") as Props
        currentContextState = this
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeWalkthrough()
            }
        }
        // Registered with this fragment as lifecycle owner, so the back button goes to
        // closeWalkthrough only while the fragment is started, and the callback goes away with it.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
        // Needs the activity, which is why it is built here rather than when the field is
        // declared.
        loadingBlockDialog = LoadingBlockDialog(activity)
    }

    /**
     * Binds the views, keeps the sheet fixed and hidden, and expands it after a delay. The
     * getRoomInventory call only does work if viewState already holds an orderID.
     */
    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_walkthrough_landing, container, false)
        walkthroughQRScanImageView = view.findViewById(R.id.walkthroughQRScanImageView)
        walkthroughQRScanImageView.setOnClickListener {
            displayQRCode()
        }
        walkthroughActiveTimeLinearLayout = view.findViewById(R.id.walkthroughActiveTimeLinearLayout)
        walkthroughActiveTimeTextView = view.findViewById(R.id.walkthroughActiveTimeTextView)
        largeIconImageView = view.findViewById(R.id.largeIconImageView)
        backgroundConstraintView = view.findViewById(R.id.backgroundConstraintView)
        bottomSheetHeaderMessage = view.findViewById(R.id.bottomSheetSingleButtonFlowMessage)
        // Bottom sheet container
        bottomSheet = view.findViewById(R.id.walkthroughLandingBottomSheet)
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        walkthroughBottomSheetContainer = bottomSheet.findViewById(R.id.bottomSheetContainer)
        bottomSheetExtraMessagesLinearLayout =
            bottomSheet.findViewById(R.id.bottomSheetExtraMessagesLinearLayout)
        bottomSheetMessageTextView = bottomSheet.findViewById(R.id.bottomSheetMessage)
        bottomSheetBehavior.isHideable = false
        bottomSheetBehavior.isDraggable = false
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        // After 300 ms the sheet expands and the bounce plays. Only then is the callback installed
        // that snaps every drag, hide or collapse back to expanded.
        Handler(Looper.getMainLooper()).postDelayed({
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            val animation = AnimationUtils.loadAnimation(context, R.anim.slight_bounce_up)
            bottomSheetExtraMessagesLinearLayout.startAnimation(animation)
            disableBottomSheetMovement()
        }, 300)

        // With a fresh viewState the orderID is empty, so this call returns at once, and
        // onStateChanged starts the lookup later.
        getRoomInventory()

        return view
    }

    /**
     * Dropping the subscription and the pending tick stops background redraws. timerRunnable
     * itself is kept so onResume can post it again.
     */
    override fun onPause() {
        super.onPause()
        reduxSubscription?.unsubscribe()
        reduxSubscription = null
        timerRunnable?.let { runnable ->
            timerHandler?.removeCallbacks(runnable)
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.walkthrough)
        // Subscribing before refreshJob means the store update caused by the job fetch reaches
        // onStateChanged.
        reduxSubscription = reduxWorker.store.subscribe(this)
        timerRunnable?.let { runnable ->
            timerHandler?.postDelayed(runnable, millisecondsPerSecond.toLong())
        }
        refreshJob()
        // Shows the texts of the current screen again without animation, since the views may show
        // stale content after a pause.
        setupFlowStateFor(currentContextState, false)
    }

    /**
     * Does nothing without a current user id. While a fetch is in progress only the error fields
     * are cleared. It returns early if the job is not stored, records error texts when there is an
     * error, and otherwise rebuilds viewState and calls updateView.
     */
    override fun onStateChanged() {
        val state = reduxWorker.store.state as AppState

        state.torneraState.metaState.currentUserId?.let {
            var customErrorMessage = ""
            var customErrorTitle = ""
            var hasCustomError = false

            // The current user must exist in userState.users, because the !! on the next use
            // throws otherwise.
            var user = state.torneraState.userState.users[it] as User?
            val gettingJob = state.torneraState.jobState.gettingJob
            if (!gettingJob) {
                // Leaves viewState untouched while the job is not in the store yet.
                val job = state.torneraState.jobState.jobs[props.jobId] ?: return
                val orderId = job.reservationCode ?: ""
                // Grouped Assignments
                val hasAssignPermission = TorneraUtils.userHasAssignPermission(user!!)
                val groupedAssignments = TorneraUtils.getGroupedAssignments(
                    job, it, hasAssignPermission,
                    state.torneraState.jobState.myGroupedJobs,
                    state.torneraState.jobState.jobs,
                    state.torneraState.carrierState.carrierDrivers.keys
                )

                // Claimed Slot
                val slotClaimed = if (hasAssignPermission) {
                    TorneraUtils.getCarrierDriverSlotClaimed(it, job, state.torneraState.carrierState.carrierDrivers.keys)
                } else {
                    TorneraUtils.getJobSlotClaimed(it, job)
                }

                val submittingTimeLog = state.torneraState.jobState.submittingTimeLog
                // Runs on every qualifying store update, and each run also restarts the clock
                // timer through setupClockedInTimer.
                val clockedModel = clockedInJob(slotClaimed)
                // A job-fetch error takes priority. Only when there is none is a time-log submit
                // error for the claimed slot looked up.
                var error = state.torneraState.jobState.getJobError
                if (error == null) {
                    error = checkSubmitError(state, slotClaimed)
                }

                var timeText: String? = null
                var jobNoLongerAvailable = false

                // Validate error, or set fields
                if (error != null) {
                    // jobNoLongerAvailable sets only the local flag. The two other branches fill
                    // the error title and message from string resources and mark the error view as
                    // visible.
                    when (error.type) {
                        TorneraError.Type.jobNoLongerAvailable -> jobNoLongerAvailable = true
                        TorneraError.Type.noConnection -> {
                            customErrorTitle = activity?.getString(R.string.feel_kinda_disconnected) ?: ""
                            customErrorMessage = activity?.getString(R.string.you_are_disconnected)
                                ?: ""
                            hasCustomError = true
                        }
                        else -> {
                            customErrorTitle = activity?.getString(R.string.generic_error_title) ?: ""
                            customErrorMessage = activity?.getString(R.string.generic_error_message)
                                ?: ""
                            hasCustomError = true
                        }
                    }
                    viewState = viewState.copy(
                        gettingJob = gettingJob,
                        errorViewMessage = customErrorMessage,
                        errorViewIsVisible = hasCustomError,
                        errorViewTitle = customErrorTitle
                    )
                } else {
                    // Get dates and times
                    val start = job.start
                    val end = job.end
                    val startTimeZone = job.startTimeZone
                    val endTimeZone = job.endTimeZone

                    val dateString = TorneraUtils.formatDate("EEE, MMM d", job.start, job.startTimeZone)
                    val timeString = TorneraUtils.buildTimeString(job.start, job.startTimeZone, job.end, job.endTimeZone)
                    // Shows the worked time when getWorkedTimeText returns one, and otherwise the
                    // scheduled start–end range.
                    timeText = TorneraUtils.getWorkedTimeText(slotClaimed?.timeLog) ?: timeString

                    // The checks run in order, and the first match wins. A PODS move that matches
                    // none of the PODS checks falls through to the generic checks. The combined
                    // loading-and-unloading check runs before the unloading check, and anything
                    // left becomes LOADING.
                    val serviceType = when {
                        props.isPODSMove && TorneraUtils.jobIsLoading(job) -> {
                            ServiceType.PODS_LOADING
                        }
                        props.isPODSMove && TorneraUtils.jobIsUnloading(job) -> {
                            ServiceType.PODS_UNLOADING
                        }
                        props.isPODSMove && TorneraUtils.jobIsPackingService(job) -> {
                            ServiceType.PODS_PACKING_SERVICE
                        }
                        TorneraUtils.jobIsLoadingAndUnloading(job) -> {
                            ServiceType.LOADING_AND_UNLOADING
                        }
                        TorneraUtils.jobIsUnloading(job) -> {
                            ServiceType.UNLOADING
                        }
                        else -> {
                            ServiceType.LOADING
                        }
                    }

                    // Runs before viewState gets this job's orderID. The first successful update
                    // therefore reaches getRoomInventory with an empty orderID and does nothing,
                    // and the next update starts the lookup.
                    if (viewState.isRoomBasedInventory == null) {
                        getRoomInventory()
                    }

                    viewState = viewState.copy(
                        assignedJobSlot = slotClaimed,
                        assignments = groupedAssignments,
                        date = dateString,
                        userId = it,
                        job = job,
                        jobStartTime = start,
                        jobEndTime = end,
                        gettingJob = gettingJob,
                        startTimeZone = startTimeZone,
                        endTimeZone = endTimeZone,
                        errorViewMessage = customErrorMessage,
                        errorViewIsVisible = hasCustomError,
                        errorViewTitle = customErrorTitle,
                        jobNoLongerAvailable = jobNoLongerAvailable,
                        time = timeText,
                        timeClockViewModel = clockedModel,
                        serviceType = serviceType,
                        orderID = orderId)

                    // Called only when there is no error, so the first child appears only after
                    // the job has loaded without one.
                    updateView()
                }

            } else {
                viewState = viewState.copy(
                    gettingJob = gettingJob,
                    errorViewMessage = "",
                    errorViewIsVisible = false,
                    errorViewTitle = ""
                )
            }
        }
    }

    /**
     * Adds the first child the first time and shows the current context again on every call,
     * without animation.
     */
    fun updateView() {
        if (!setup) {
            setupInitialChildFragment()
        }
        setupFlowStateFor(currentContextState, false)
    }

    /**
     * Picks the start child from props.isPODSMove and names the back stack entry after the child's
     * contextTitle. The child must implement ContextState, or the cast throws. Without an activity
     * nothing happens, and setup stays false so the next update tries again.
     */
    private fun setupInitialChildFragment() {
        activity?.let {
            val childFragmentTransaction = childFragmentManager.beginTransaction()
            var transitionToFragment: BaseFragment
            if (props.isPODSMove) {
                transitionToFragment = WalkthroughPODSStartFragment()
            } else {
                transitionToFragment = WalkthroughStartFragment()
            }
            childFragmentTransaction.add(walkthroughBottomSheetContainer.id, transitionToFragment)
            val childContext = transitionToFragment as ContextState
            childFragmentTransaction.addToBackStack(childContext.contextTitle)
            childFragmentTransaction.commit()
            currentChildFragmentId = transitionToFragment.id
            currentContextState = childContext
            setup = true
        }
    }

    /**
     * Moves forward with slide-left animations. The new child is not added to the back stack, and
     * the sheet is expanded again in case it had moved.
     */
    private fun replaceChildFragmentWith(replacementFrag: Fragment) {
        val childManager = childFragmentManager
        val fragTransaction = childManager.beginTransaction()
        fragTransaction.setCustomAnimations(
            R.anim.slide_in_left,
            R.anim.slide_out_left
        )
        fragTransaction.replace(currentChildFragmentId, replacementFrag)
        fragTransaction.commit()
        currentChildFragmentId = replacementFrag.id
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * The backward version of replaceChildFragmentWith, for children that step back. It uses
     * right-sliding animations and also re-expands the sheet.
     */
    fun backPressedReplaceChildFragmentWith(replacementFrag: Fragment) {
        val childManager = childFragmentManager
        val fragTransaction = childManager.beginTransaction()
        fragTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right)
        fragTransaction.replace(currentChildFragmentId, replacementFrag)
        fragTransaction.commit()
        currentChildFragmentId = replacementFrag.id
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Uses the slot's clockIn first, converted with its timezone. If that is missing or cannot be
     * converted, it falls back to timeLog.startDateTime. The "clocked in at" message is written
     * only when a timezone is available, so a time log without one gives a clock time with an
     * empty message.
     */
    private fun clockedInJob(forSlot: JobSlot?): JobRestingFragment.TimeClockViewModel {
        var clockedInMessage = ""
        var clockedInTime: Date? = null
        val clockIn = forSlot?.clockIn
        val clockInTimeZone = forSlot?.clockInTimezone
        if (clockIn != null && clockInTimeZone != null) {
            clockedInTime = TorneraUtils.getDateFromDateTime(clockIn, clockInTimeZone)
            clockedInTime?.let { clockInDate ->
                val clockInTimeText = TorneraUtils.formatDate("h:mm a", clockInDate, clockInTimeZone)
                clockedInMessage = StringUtils.getString(R.string.clocked_in_at_format, clockInTimeText)
            }
        }
        // Fall back to the time log when the clock-in time could not be resolved
        if (clockedInTime == null) {
            forSlot?.timeLog?.startDateTime?.let { startDateTime ->
                clockedInTime = forSlot.timeLog?.startDateTime
                forSlot.timeLog?.startTimezone?.let { startTimezone ->
                    val clockInTimeText = TorneraUtils.formatDate("h:mm a", startDateTime, startTimezone)
                    clockedInMessage = StringUtils.getString(R.string.clocked_in_at_format, clockInTimeText)
                }
            }
        }

        // The title and the edit label are upper-cased with the default locale.
        val clockedInViewModel = JobRestingFragment.TimeClockViewModel()

        clockedInViewModel.title = StringUtils.getString(R.string.time_worked)
            .uppercase(Locale.getDefault())
        clockedInViewModel.editButtonTitle = StringUtils.getString(R.string.click_to_edit)
            .uppercase(Locale.getDefault())
        clockedInViewModel.jobStartTime = clockedInMessage
        clockedInViewModel.clockedInTime = clockedInTime

        setupClockedInTimer()

        return clockedInViewModel
    }

    /**
     * Removes any earlier runnable before creating a new one, so repeated store updates do not
     * stack up tickers. The first tick comes one second later, and each run then schedules the
     * next.
     */
    private fun setupClockedInTimer() {
        if (activity == null || !isAdded) {
            return
        }

        activity!!.runOnUiThread {
            // Reset Timer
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
            timerRunnable?.let { it ->
                timerHandler?.postDelayed(it, millisecondsPerSecond.toLong())
            }
        }
    }

    /**
     * Computes hours, minutes and seconds since clockedInTime. The modulo keeps the last two under
     * 60. For example, totals of 125 minutes and 7507 seconds display as 5 and 7. Without a
     * clock-in time it shows the zero timer.
     */
    internal fun updateTimeText() {
        if (activity == null || !isAdded || isActiveTimePaused) {
            return
        }

        activity!!.runOnUiThread {
            if (viewState.timeClockViewModel?.clockedInTime == null) {
                walkthroughActiveTimeTextView.text = getString(R.string.zero_timer)
            } else {

                val now = Date()
                val hours = DateUtils.hoursBetween(viewState.timeClockViewModel!!.clockedInTime!!, now)
                val minutes = DateUtils.minutesBetween(viewState.timeClockViewModel!!.clockedInTime!!, now) % 60
                val seconds = DateUtils.secondsBetween(viewState.timeClockViewModel!!.clockedInTime!!, now) % 60

                val time = getString(R.string.live_job_timer_format, hours, minutes, seconds)

                val timerStr = SpannableStringBuilder(time)
                // Colours the last two characters of the formatted text with neutral_snow. For a
                // text of length 8 that covers indices 6 to 7.
                timerStr.setSpan(ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.neutral_snow)), time.length - 2, time.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                walkthroughActiveTimeTextView.text = timerStr
                // Checked on every tick, so a change of the child's contextIsShowingActiveTime
                // shows up within a second. This happens only while a clock-in time is known.
                if (currentContextState.contextIsShowingActiveTime) {
                    if (walkthroughActiveTimeLinearLayout.visibility == GONE) {
                        setupActiveTimeDisplay(currentContextState)
                    }
                }

                if (!currentContextState.contextIsShowingActiveTime) {
                    if (walkthroughActiveTimeLinearLayout.visibility == VISIBLE) {
                        setupActiveTimeDisplay(currentContextState)
                    }
                }
            }
        }
    }

    /**
     * Looks up the per-slot entry of the time-log submit error map. A null slot or no entry gives
     * null.
     */
    private fun checkSubmitError(state: AppState, forSlot: JobSlot?): TorneraError? {
        if (forSlot != null) {
            if (state.torneraState.jobState.submittingTimeLogError.containsKey(forSlot.id)) {
                return state.torneraState.jobState.submittingTimeLogError[forSlot.id]
            }
        }
        return null
    }

    /**
     * Starts the job fetch through the store. The returned value is not awaited, and the outcome
     * arrives through onStateChanged.
     */
    private fun refreshJob() {
        val thunkAction: ThunkAction = ActionCreators.getJob(props.jobId, false)
        val promise = reduxWorker.store.dispatch(thunkAction)
        if (promise is Deferred<*>) {
            val deferredThunkAction = promise as Deferred<*>
        }
    }

    /**
     * Shows the blocking dialog. It is dismissed in launchSignatureFragment once the upload chain
     * ends, or as soon as an upload fails. Damage photos upload first, then PODS photos, then the
     * signature screen opens.
     */
    fun prepareForSignature(tvCount: Int) {
        loadingBlockDialog.show()

        // Only the first step is chosen here. Each upload callback starts the next step and passes
        // on the URLs gathered so far.
        if (damagePhotos.isNotEmpty()) {
            getPreSingedURLSForDamagedPhotos(tvCount, true)
        } else if (podsPhotos.isNotEmpty()) {
            getPreSignedURLSForPodsPhotos(tvCount, true)
        } else {
            launchSignatureFragment(tvCount)
        }
    }

    // A failed upload of either list dismisses the blocking dialog on the main thread.
    private val dismissLoadingOnFailure: () -> Unit = {
        GlobalScope.launch(Dispatchers.Main) { if (isAdded) loadingBlockDialog.dismiss() }
    }

    /**
     * Returns before uploading when the job has no reservation id. After the upload it hands off
     * to the pods upload if pods photos remain, then to the signature when requested, and
     * otherwise to the PODS or regular answer submission. The isAdded check drops callbacks that
     * arrive after the fragment was detached.
     */
    internal fun getPreSingedURLSForDamagedPhotos(tvCount: Int, needsLaunchSignature: Boolean) {
        val reservationId = viewState.job?.reservation?.id ?: return
        ImageUploadManager.uploadImages(damagePhotos, reservationId, "Damage Photos", FormType.CUSTOMER_WALK_THROUGH, onFailure = dismissLoadingOnFailure) { urls, _ ->
            GlobalScope.launch(Dispatchers.Main) {
                if (!isAdded) return@launch
                if (podsPhotos.isNotEmpty()) {
                    getPreSignedURLSForPodsPhotos(tvCount, needsLaunchSignature, urls)
                } else if (needsLaunchSignature) {
                    launchSignatureFragment(tvCount, urls)
                } else if (props.isPODSMove) {
                    submitPODSWalkthroughAnswers(urls, ArrayList())
                } else {
                    submitWalkthroughAnswersToStore(tvCount, urls)
                }
            }
        }
    }

    /**
     * damageURLS defaults to empty for callers that had no damage photos. With
     * needsLaunchSignature both URL lists go to the signature, and otherwise they are posted as
     * PODS answers.
     */
    internal fun getPreSignedURLSForPodsPhotos(tvCount: Int, needsLaunchSignature: Boolean, damageURLS: List<String> = ArrayList()) {
        val reservationId = viewState.job?.reservation?.id ?: return
        ImageUploadManager.uploadImages(podsPhotos, reservationId, "Damage Photos", FormType.CUSTOMER_WALK_THROUGH, onFailure = dismissLoadingOnFailure) { urls, _ ->
            GlobalScope.launch(Dispatchers.Main) {
                if (!isAdded) return@launch
                if (needsLaunchSignature) {
                    launchSignatureFragment(tvCount, damageURLS, urls)
                } else {
                    submitPODSWalkthroughAnswers(damageURLS, urls)
                }
            }
        }
    }

    /**
     * Picks the title as follows: zero TVs without blankets gives the no-blankets text, any case
     * with blankets gives the TV-count format, and TVs without blankets gives the combined format.
     * For example, tvCount 2 with hasBlankets false uses the combined format with "2". The
     * signature is added over this fragment under the "Signature" back stack entry.
     */
    internal fun launchSignatureFragment(tvCount: Int, damageURLS: List<String> = ArrayList(), podsURLS: List<String> = ArrayList()) {
        if (loadingBlockDialog.isShowing) loadingBlockDialog.dismiss()
        var customerTitle: String

        if (tvCount == 0 && !hasBlankets) {
            customerTitle = StringUtils.getString(R.string.walkthrough_PODS_no_moving_blankets)
        } else if (hasBlankets) {
            customerTitle = String.format(getString(R.string.allow_transport_unboxed_tvs_format), tvCount.toString())
        } else {
            customerTitle = String.format(getString(R.string.walkthrough_PODS_tvs_and_no_blankets_format), tvCount.toString())
        }

        // Falls back to PODS_LOADING when the service type is still unknown.
        val signatureFragment = SignatureFragment.newInstance(SignatureFragment.Props(
            SignatureFragment.SignatureType.UNBOXED_TV,
            props.jobId,
            props.role,
            customerTitle,
            description = null,
            damagePhotos = damageURLS.toMutableList(),
            tvCount = tvCount,
            hasBlankets = hasBlankets,
            isPodsMove = props.isPODSMove,
            missingPODSEquipment = missingEquipment,
            podsPhotos = podsURLS.toMutableList(),
            serviceType = viewState.serviceType ?: ServiceType.PODS_LOADING
        ))

        activity?.supportFragmentManager?.let {
            it.beginTransaction()
                .add(R.id.container, signatureFragment)
                .addToBackStack("Signature")
                .commit()
        }
    }

    /**
     * The header is made visible every time, and the bounce plays only when the caller asks for
     * animation.
     */
    private fun setupBottomMessageFor(forFlowState: ContextState, isAnimated: Boolean) {
        bottomSheetMessageTextView.text = forFlowState.contextMessage
        bottomSheetHeaderMessage.text = forFlowState.contextTitle
        bottomSheetHeaderMessage.visibility = VISIBLE

        if (isAnimated) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slight_bounce_up)
            bottomSheetExtraMessagesLinearLayout.startAnimation(animation)
        }
    }

    /**
     * Acts only when the visibility and the state disagree. It fades out over 400 ms and sets GONE
     * at the end, or sets VISIBLE at alpha 0 and fades in. Every other combination is left
     * unchanged.
     */
    private fun setupActiveTimeDisplay(forFlowState: ContextState) {
        if (walkthroughActiveTimeLinearLayout.visibility == VISIBLE && !forFlowState.contextIsShowingActiveTime) {
            walkthroughActiveTimeLinearLayout.alpha = 1f
            walkthroughActiveTimeLinearLayout.visibility = VISIBLE
            walkthroughActiveTimeLinearLayout.animate()
                .alpha(0f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        walkthroughActiveTimeLinearLayout.visibility = GONE
                    }
                })
        } else if (walkthroughActiveTimeLinearLayout.visibility == GONE && forFlowState.contextIsShowingActiveTime) {
            walkthroughActiveTimeLinearLayout.alpha = 0f
            walkthroughActiveTimeLinearLayout.visibility = VISIBLE
            walkthroughActiveTimeLinearLayout.animate()
                .alpha(1f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        walkthroughActiveTimeLinearLayout.visibility = VISIBLE
                    }
                })
        }
    }

    /**
     * Copies the constraints of a reference layout onto the background and animates the change
     * with a delayed transition. The small-icon layout depends on currentContextState, which
     * setupFlowStateFor has already updated before calling this.
     */
    private fun animateIconPosition(largeIcon: Boolean) {
        context?.let { context ->
            val constraintSet = ConstraintSet()
            val layout: Int
            if (largeIcon) {
                layout = R.layout.item_context_image_large
            } else if (!largeIcon) {
                layout = if (currentContextState.contextIsShowingActiveTime) {
                    R.layout.item_context_image_small_with_big_top_alternative
                } else {
                    R.layout.item_context_image_small_alternative
                }
            } else {
                layout = R.layout.item_context_image_small_alternative
            }

            constraintSet.clone(context, layout)
            val transition = TransitionManager.beginDelayedTransition(backgroundConstraintView)

            constraintSet.applyTo(backgroundConstraintView)
        }
    }

    /*
    CHILD FRAGMENT LIFECYCLE EVENTS
     */
    fun setupFlowStateFor(state: ContextState, requiresAnimation: Boolean) {
        currentContextState = state
        setupBottomMessageFor(state, requiresAnimation)
        if (requiresAnimation) {
            animateIconPosition(state.contextIconIsLarge)
        }
    }

    /**
     * contextMessageRequiresFormat chooses the branch. When it is true, a confirmation dialog pops
     * the activity back stack on yes. When it is false, the flow goes straight to the resting
     * state. This host's own value is false, so a back press before the first child leaves without
     * asking.
     */
    private fun closeWalkthrough() {
        activity?.let {
            val isDefaultFlow = currentContextState.contextMessageRequiresFormat
            if (isDefaultFlow) {
                val closeDialog = MaterialAlertDialogBuilder(it, R.style.Widget_App_AlertDialogTheme)
                closeDialog.setTitle(it.getString(R.string.are_you_sure_exit))
                    .setMessage(it.getString(R.string.are_you_sure_exit_context))
                    .setCancelable(true)
                    .setPositiveButton(it.getString(R.string.yes_exit)) { dialog, whichButton ->
                        it.supportFragmentManager.popBackStack()
                    }
                    .setNegativeButton(it.getString(R.string.no_stay)) { dialog, whichButton ->
                        dialog?.cancel()
                    }.create().show()
            } else {
                transitionToRestingState(false)
            }
        }
    }

    /**
     * Stores the list before navigating, so it is still present when the signature or the PODS
     * answers are built later.
     */
    fun saveMissingEquipmentAndDisplayNext(missingEquipment: List<PodsEquipmentType>) {
        this.missingEquipment = missingEquipment
        displayPODSJobExpectationsFragment()
    }

    /**
     * Uses the same order as prepareForSignature but always submits the answers, with an unboxed
     * TV count of 0. The coroutine switches to Main before doing anything, so every branch runs on
     * the main thread.
     */
    fun prepareAnswersForSubmission() {
        if (!loadingBlockDialog.isShowing) {
            loadingBlockDialog.show()
        }

        loadingBlockDialog.show()

        GlobalScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                if (damagePhotos.isNotEmpty()) {
                    getPreSingedURLSForDamagedPhotos(0, false)
                } else if (podsPhotos.isNotEmpty()) {
                    getPreSignedURLSForPodsPhotos(0, false)
                } else if (props.isPODSMove) {
                    submitPODSWalkthroughAnswers(ArrayList(), ArrayList())
                } else {
                    submitWalkthroughAnswersToStore(0, ArrayList())
                }
            }
        }
    }

    /**
     * Posts one DAMAGED_ITEMS answer that carries the TV count and the photo URLs. Returns quietly
     * when no reservation id is known. If dispatch does not return a Deferred, that counts as a
     * failure, and a failure only logs and leaves the user on the current screen.
     */
    fun submitWalkthroughAnswersToStore(unboxedTVCount: Int, photos: List<String>) {
        val reservationId = viewState.job?.reservation?.id ?: return

        val walkThroughAnswer = CustomerWalkThroughAnswer(
            question = CustomerWalkThroughQuestion.DAMAGED_ITEMS,
            unboxedTVs = unboxedTVCount,
            photos = Optional.present(photos)
        )

        val thunkAction = ActionCreators.postCustomerWalkthroughForm(reservationId, listOf(walkThroughAnswer))
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val deferredThunkAction = reduxWorker.store.dispatch(thunkAction) as? Deferred<*>

                when {
                    // Throwing routes the missing Deferred to the same catch as a failed request.
                    deferredThunkAction == null -> throw Exception()
                    else -> {
                        val result = deferredThunkAction.await()

                        // The dialog is dismissed on success here and on any failure below.
                        if (loadingBlockDialog.isShowing) loadingBlockDialog.dismiss()

                        LoggingManager.logMessage(
                            this.javaClass.toString(),
                            "Walkthrough Form posted correctly for jobId=[${props.jobId}]",
                            LoggingManager.LogLevel.INFO
                        )
                        transitionToRestingState(true)
                    }
                }
            } catch (error: Exception) {
                if (loadingBlockDialog.isShowing) loadingBlockDialog.dismiss()

                LoggingManager.logMessage(
                    this.javaClass.toString(),
                    "Error posting Walkthrough Form for jobId=[${props.jobId}] -message=${error.message}",
                    LoggingManager.LogLevel.ERROR
                )
            }
        }
    }

    /**
     * Builds the answers one case at a time. For example, PODS_LOADING with one damage URL, no pod
     * photos, no missing equipment and blankets present gives three answers: damaged items, moving
     * blankets and unboxed TVs (0). PODS_PACKING_SERVICE gets neither the blanket answer nor the
     * TV answer.
     */
    internal fun submitPODSWalkthroughAnswers(damagedPhotos: List<String>, podPhotos: List<String>) {
        val reservationId = viewState.job?.reservation?.id ?: return
        val podsAnswers = ArrayList<PodsAnswer>()

        if (damagedPhotos.isNotEmpty()) {
            val damaged = PodAnswerBuilderUtils.podAnswerDamagedItems(damagedPhotos, viewState.serviceType ?: ServiceType.PODS_LOADING)
            podsAnswers.add(damaged)
        }

        if (podPhotos.isNotEmpty()) {
            val pod = PodAnswerBuilderUtils.podAnswerPodPhoto(podPhotos)
            podsAnswers.add(pod)
        }

        if (missingEquipment.isNotEmpty()) {
            val missingEquipmentAnswer = PodAnswerBuilderUtils.podAnswerMissingEquipment(missingEquipment, viewState.serviceType ?: ServiceType.PODS_LOADING)
            podsAnswers.add(missingEquipmentAnswer)
        }

        if (viewState.serviceType == ServiceType.PODS_LOADING) {
            val movingBlankets = PodAnswerBuilderUtils.podAnswerMovingBlankets(hasBlankets)
            podsAnswers.add(movingBlankets)
        }

        if (viewState.serviceType != ServiceType.PODS_PACKING_SERVICE) {
            val unboxedTV = PodAnswerBuilderUtils.podAnswerUnboxedTV(0, viewState.serviceType ?: ServiceType.PODS_LOADING)
            podsAnswers.add(unboxedTV)
        }

        val thunkAction = ActionCreators.postPodsForm(reservationId, podsAnswers)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // On success the dialog is not dismissed here, because transitionToRestingState
                // does that first.
                val deferredThunkAction = reduxWorker.store.dispatch(thunkAction) as? Deferred<*>

                when {
                    deferredThunkAction == null -> throw Exception()
                    else -> {
                        deferredThunkAction.await()
                        LoggingManager.logMessage(
                            this.javaClass.toString(),
                            "Walkthrough Form posted correctly for jobId=[${props.jobId}]",
                            LoggingManager.LogLevel.INFO
                        )
                        transitionToRestingState(true)
                    }
                }
            } catch (error: TorneraError) {
                if (loadingBlockDialog.isShowing) loadingBlockDialog.dismiss()
                LoggingManager.logMessage(
                    this.javaClass.toString(),
                    "Error posting Walkthrough Form for jobId=[${props.jobId}] -message=${error.message}",
                    LoggingManager.LogLevel.ERROR
                )
            }
        }
    }

    /**
     * Dismisses the dialog, freezes the clock and hides the sheet. With success it opens the
     * request flow. Otherwise it fades out the active-time row, enlarges the icon and pops to the
     * resting screen after 400 ms, which matches the fade duration.
     */
    internal fun transitionToRestingState(withSuccess: Boolean) {
        if (loadingBlockDialog.isShowing) loadingBlockDialog.dismiss()
        isActiveTimePaused = true
        // Both flags must be set before the state becomes HIDDEN. Otherwise the callback from
        // disableBottomSheetMovement would expand the sheet again.
        bottomSheetBehavior.isHideable = true
        isSuccessCurrent = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        if (withSuccess) {
            goToRvcFlow()
        } else {
            layoutsFadeAway(listOf(walkthroughActiveTimeLinearLayout))
            animateIconPosition(true)
            Handler(Looper.getMainLooper()).postDelayed({
                displayRestingState()
            }, 400)
        }
    }

    /**
     * Replaces the activity container and records the "RVC request" entry, so back leaves that
     * screen through the activity's back stack.
     */
    private fun goToRvcFlow() {
        val jobId = props.jobId.toString()
        val fragment = RvcRequestFragment.newInstance(jobId)
        activity?.let {
            it.supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack("RVC request")
                .commit()
        }
    }

    /**
     * Each view starts from full opacity, so the 400 ms fade always runs in full, and it ends as
     * GONE.
     */
    private fun layoutsFadeAway(views: List<View>) {
        for (view in views) {
            view.alpha = 1f
            view.visibility = VISIBLE
            view.animate()
                .alpha(0f)
                .setDuration(400)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = GONE
                    }
                })
        }
    }

    /**
     * Pops down to the "Job Resting" entry and keeps it. If that throws IllegalStateException, it
     * pops the whole back stack instead.
     */
    fun displayRestingState() {
        activity?.let {
            try {
                it.supportFragmentManager.popBackStack("Job Resting", 0)
            } catch (ex: IllegalStateException) {
                it.supportFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            }
        }
    }

    /**
     * Only a confirmed room-based inventory leads to the estimation screens. A false result or a
     * lookup still pending goes straight to damages, using LOADING_AND_UNLOADING when no service
     * type is known.
     */
    fun initialRouteForPossibleEstimation() {
        when (viewState.isRoomBasedInventory) {
            true -> displayEstimationLanding()
            false -> displayDamages(viewState.serviceType ?: ServiceType.LOADING_AND_UNLOADING)
            null -> displayDamages(viewState.serviceType ?: ServiceType.LOADING_AND_UNLOADING)
        }
    }

    /**
     * Like every display method below, it does nothing without an activity and passes the same
     * object to displayNextFragment as both the context and the fragment.
     */
    fun displayEstimationLanding() {
        activity?.let {
            val fragment = WalkthroughEstimationLandingFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayCurrentRoomInventory() {
        activity?.let {
            val fragment = WalkthroughRoomInventoryFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayAdditionalRoomInventory() {
        activity?.let {
            val fragment = WalkthroughAdditionalRoomsFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayElevator() {
        activity?.let {
            val fragment = WalkthroughEstimationElevatorFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayFlightsOfStairs() {
        activity?.let {
            val fragment = WalkthroughEstimationStairsFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayDistanceToTruck() {
        activity?.let {
            val fragment = WalkthroughEstimationTruckDistanceFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayJobRunOver() {
        activity?.let {
            val fragment = WalkthroughEstimationJobRunOverFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * Passes the service type to the damages screen through its Props. addPhotosThenTransition
     * uses UNLOADING here for PODS unloading.
     */
    fun displayDamages(forServiceType: ServiceType) {
        activity?.let {
            val props = WalkthroughDamagesFragment.Props(
                forServiceType
            )
            val fragment = WalkthroughDamagesFragment.newInstance(props)
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * Falls back to PODS_UNLOADING, unlike most other methods here, when the service type is
     * unknown.
     */
    fun displayPODSJobExpectationsFragment() {
        activity?.let {
            val props = WalkthroughPODSJobExpectationsFragment.Props(
                viewState.serviceType ?: ServiceType.PODS_UNLOADING
            )
            val fragment = WalkthroughPODSJobExpectationsFragment.newInstance(props)
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayPODSTwoStepIntroInfo() {
        activity?.let {
            val fragment = WalkthroughPODSBellhopIntroInfoParent()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayPODSIntroInfo() {
        activity?.let {
            val fragment = WalkthroughPODSIntroInfoFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayPodsEquipment() {
        activity?.let {
            val fragment = WalkthroughPODSEquipmentFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayPhotoUpload(forServiceType: ServiceType) {
        activity?.let {
            val props = WalkthroughUploadPhotoFragment.Props(
                forServiceType
            )
            val fragment = WalkthroughUploadPhotoFragment.newInstance(props)
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * The Uri is passed as a string because the props for the next screen are built from plain
     * values.
     */
    fun displaySubmitPhoto(uri: Uri, forServiceType: ServiceType) {
        activity?.let {
            val props = WalkthroughSubmitPhotoFragment.Props(
                uri.toString(),
                forServiceType
            )
            val fragment = WalkthroughSubmitPhotoFragment.newInstance(props)
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * Appends the photos to one of the two lists and then picks the next screen from the service
     * type. PODS unloading goes to damages, PODS loading to the blanket question, the packing
     * service straight to submission, and every non-PODS type to the unboxed TV question.
     */
    fun addPhotosThenTransition(
        photos: List<ByteArray>,
        serviceType: ServiceType,
        isDamagePhotos: Boolean
    ) {
        if (isDamagePhotos) {
            this.damagePhotos.addAll(photos)
        } else {
            this.podsPhotos.addAll(photos)
        }

        when (serviceType) {
            ServiceType.PODS_UNLOADING -> displayDamages(ServiceType.UNLOADING)
            ServiceType.PODS_LOADING -> displayBlanketsQuestion()
            ServiceType.PODS_PACKING_SERVICE -> prepareAnswersForSubmission()
            ServiceType.UNLOADING -> displayUnboxedTVQuestion()
            ServiceType.LOADING -> displayUnboxedTVQuestion()
            ServiceType.LOADING_AND_UNLOADING -> displayUnboxedTVQuestion()
        }
    }

    fun displayBlanketsQuestion() {
        activity?.let {
            val fragment = WalkthroughPODSBlanketQuestionFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    fun displayBlanketsWarning() {
        activity?.let {
            val fragment = WalkthroughPODSBlanketWarningFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * Without blankets the warning screen comes before anything else, and with blankets the TV
     * question follows directly.
     */
    fun setBlanketsAndDisplayUnboxedTVQuestion(hasBlankets: Boolean) {
        this.hasBlankets = hasBlankets
        if (!this.hasBlankets) {
            displayBlanketsWarning()
        } else {
            displayUnboxedTVQuestion()
        }
    }

    fun displayUnboxedTVQuestion() {
        activity?.let {
            val fragment = WalkthroughUnboxedTVsQuestionFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * Without blankets a signature is required, and with tvCount 0 it gets the no-blankets title.
     * With blankets the answers are submitted directly, with no signature screen.
     */
    fun checkForSignatureRequirement() {
        if (!hasBlankets) {
            prepareForSignature(0)
        } else {
            prepareAnswersForSubmission()
        }
    }

    fun displayUnboxedTVCount() {
        activity?.let {
            val fragment = WalkthroughUnboxedTVCountFragment()
            displayNextFragment(fragment, fragment)
        }
    }

    /**
     * Compares the next screen with the current one. For example, going from a large icon without
     * the clock to a small icon with the clock changes both values, so there is no animation and
     * the icon layout stays as it was.
     */
    fun displayNextFragment(transitionToFragment: ContextState, fragment: Fragment) {
        val isSame = transitionToFragment.contextIconIsLarge == currentContextState.contextIconIsLarge
        val showingTime = transitionToFragment.contextIsShowingActiveTime == currentContextState.contextIsShowingActiveTime
        // Animation is skipped only when both the icon size and the active time display change
        setupFlowStateFor(transitionToFragment, isSame || showingTime)
        replaceChildFragmentWith(fragment)
    }

    /**
     * Collects the id of every job clip on the reservation and falls back to the job id when there
     * are none. The dialog is shown on the activity's fragment manager, with the dialog's id as
     * its tag.
     */
    fun displayQRCode() {
        activity?.let {
            val fragmentManager = it.supportFragmentManager
            val qrCodeList = ArrayList<String>()
            viewState.job?.let { job ->
                val jobClips = job.reservation?.jobClips
                jobClips?.let { jobClipHashMap ->
                    for (entry in jobClipHashMap) {
                        qrCodeList.add(entry.value.id.toString())
                    }
                }
            }

            if (qrCodeList.isEmpty()) {
                qrCodeList.add(props.jobId.toString())
            }

            val props = GenerateQRCodeDialog.Props(qrCodeList)
            val dialog = GenerateQRCodeDialog.newInstance(props)
            dialog.show(fragmentManager, dialog.id.toString())
        }
    }

    /**
     * Until isSuccessCurrent is set, any drag, hide or collapse is answered by expanding the sheet
     * again, so the user cannot move it.
     */
    fun disableBottomSheetMovement() {
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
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

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    /**
     * Does nothing while orderID is empty. lifecycleScope cancels the lookup with the fragment. A
     * non-Deferred dispatch result, a result of another type, a non-room inventory or any
     * exception all lead to isRoomBasedInventory = false. Only a room-based result stores the
     * access flags and the rooms.
     */
    private fun getRoomInventory() {
        if (viewState.orderID.isNotEmpty()) {
            lifecycleScope.launch(Dispatchers.Main) {
                try {
                    val thunkAction = ActionCreators.getOrderInventory(viewState.orderID)
                    val deferredThunkAction = reduxWorker.store.dispatch(thunkAction) as? Deferred<*>
                    val result = (deferredThunkAction?.await()) as? OrderInventoryV2Fields
                    if (result == null || !result.isRoomBasedInventory) {
                        viewState = viewState.copy(
                            isRoomBasedInventory = false
                        )
                    } else {
                        viewState = viewState.copy(
                            isRoomBasedInventory = true,
                            estimationFields = result.accessFlags?.accessFlagFields
                        )
                        result.rooms?.let {
                            rooms = it.filterNotNull()
                        }
                    }
                } catch (cause: Exception) {
                    viewState = viewState.copy(
                        isRoomBasedInventory = false
                    )
                }
            }
        }
    }

    /**
     * Counts unchecked inaccurate rooms, checked additional rooms, an elevator answer that differs
     * from the stored one, more flights and a longer distance to the truck. For example, one
     * unchecked room plus more flights gives 2, which is above 1, so the job run-over screen
     * follows. The answers are posted whichever screen comes next.
     */
    fun processEstimationAnswers() {
        var count = 0
        count += inaccurateRooms.count { !it.isChecked }
        count += additionalRooms.count { it.isChecked }

        // When estimationFields is null the left side is null, which differs from either value of
        // isElevator and adds one.
        if (viewState.estimationFields?.elevator != isElevator) count++
        if (isMoreFlights) count++
        if (isLongerToTruck) count++

        if (count > 1) {
            displayJobRunOver()
        } else {
            displayDamages(viewState.serviceType ?: ServiceType.LOADING_AND_UNLOADING)
        }

        submitEstimationAnswers()
    }

    /**
     * Runs on IO and reads the estimation fields when it starts. Navigation does not wait for it,
     * and a failure is only logged on the main thread.
     */
    private fun submitEstimationAnswers() {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val orderId = viewState.orderID
                val hasReservedElevator = elevatorIsReserved != null
                val elevatorReserved = elevatorIsReserved ?: false

                val rooms = processInaccurateRooms()

                val thunkAction = ActionCreators.postInventoryWalkthroughForm(
                    orderId, hasReservedElevator, elevatorReserved, isMoreFlights, isLongerToTruck, rooms
                )
                val deferredThunkAction = reduxWorker.store.dispatch(thunkAction) as? Deferred<*>

                when {
                    // A dispatch result that is not a Deferred ends up in the logging catch below.
                    deferredThunkAction == null -> throw Exception()
                    else -> {
                        deferredThunkAction.await()
                    }
                }
            } catch (cause: Exception) {
                GlobalScope.launch(Dispatchers.Main) {
                    LoggingManager.logMessage(
                        this@WalkthroughLandingFragment.javaClass.toString(),
                        "Error posting inventory walkthrough form for jobId=[${props.jobId}]",
                        LoggingManager.LogLevel.ERROR
                    )
                }
            }
        }
    }

    /**
     * Keeps the same selection rules as the count in processEstimationAnswers. Unchecked
     * inaccurate rooms are sent with count 0, and checked additional rooms with count
     * 1. Example: two unchecked inaccurate rooms and one checked additional room give three
     * entries.
     */
    private fun processInaccurateRooms(): List<InputRoomInventory> {
        val list = mutableListOf<InputRoomInventory>()

        inaccurateRooms.filter {
            !it.isChecked
        }.forEach {
            list.add(InputRoomInventory(
                slug = it.slug,
                count = 0
            ))
        }

        additionalRooms.filter {
            it.isChecked
        }.forEach {
            list.add(InputRoomInventory(
                slug = it.slug,
                count = 1
            ))
        }
        return list
    }

    /*
    ANALYTICS EVENTS
     */
    fun reportEvent(event: String) {
        reportEvent(event, mapOf(AnalyticsManager.PropertyKeys.jobId to props.jobId))
    }

    override fun colorForStatusBar(): Int {
        return R.color.blue_periVanWinkle
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
