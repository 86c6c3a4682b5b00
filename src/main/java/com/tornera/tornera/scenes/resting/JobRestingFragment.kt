/*
 * Runs the on-job resting screen for one job. It reads the job and the current user from the redux
 * store, builds a ViewState from them and draws it through updateView. From this screen the user
 * can clock out, end the job, edit the clock-in time and reach support. onCreate reads Props and
 * builds the router, and onCreateView binds the views, adds the module child fragments and starts
 * loading the stored resting state. Each onResume subscribes to the store and requests the job,
 * and every later store change runs onStateChanged, which rebuilds viewState and redraws.
 * Clock-out starts in qrCodeClockOutFlow: acting leads go through a QR scan sheet whose callbacks
 * end the job, other users clock out directly, and both paths reach routeToJobEndScreen.
 */
package com.tornera.tornera.scenes.resting

import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragment
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.tornera.scenes.resting.modules.IssuesRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.NotesRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.PreMoveRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.WalkthroughRestingModuleFragment
import com.tornera.tornera.storage.entities.JobRestingStateModel
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.ReviewedJobsWorker
import com.tornera.tornera.workers.ReviewedJobsWorkerInterface
import com.tornera.tornera.workers.UnreadJobsWorker
import com.tornera.tornera.workers.UnreadJobsWorkerInterface
import com.tornera.tornera.workers.WalkthroughWorker
import com.tornera.tornera.workers.WalkthroughWorkerInterface
import com.google.android.material.imageview.ShapeableImageView
import redux.api.Store
import kotlin.jvm.internal.Ref
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tornera.tornera.R
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.JobRestingStateDAO
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.actions.ActionCreators
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.tornera.tornera.redux.state.AppState
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import kotlinx.coroutines.Deferred
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.tornera.tornera.utils.TorneraManager
import com.tornera.bellhopsredux.util.DateUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Date
import java.util.Locale
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentTransaction
import com.google.android.material.snackbar.Snackbar
import java.time.Instant
import java.util.TimeZone
import androidx.lifecycle.lifecycleScope
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog.ScanPromptType
import com.tornera.tornera.utils.AnalyticsManager.Events
import com.tornera.tornera.utils.AnalyticsManager.PropertyKeys
import java.util.LinkedHashMap
import java.util.Properties
import kotlinx.coroutines.withContext
import android.widget.Toast
import com.tornera.bellhopsredux.state.location.models.Location
import com.tornera.bellhopsredux.state.price.models.Price
import com.tornera.bellhopsredux.state.reservation.models.Reservation
import com.tornera.bellhopsredux.state.user.models.Address
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.joda.time.DateTimeZone
import org.joda.time.Hours
import org.joda.time.LocalDateTime
import java.io.Serializable
import java.util.UUID
import com.apollographql.apollo.tornera.type.PricingStrategy
import com.tornera.bellhopsredux.state.service.models.Service
import com.tornera.bellhopsredux.state.user.models.User
import kotlin.Pair
import java.util.ArrayList

/**
 * Acts as the store subscriber, so the redux store calls onStateChanged after each change. It also
 * receives the time picker callbacks (timeCanceled, timeSelectedSuccess, timeSelectedFailed), the
 * QR scan prompt callbacks and captainPassSuccess from the leave-early flow. It keeps all screen
 * data in viewState, replaces that value with copy and never changes it in place, and draws only
 * through updateView.
 */
class JobRestingFragment:
    BaseFragment(),
    Store.Subscriber,
    TimePickerDialogFragmentInterface,
    ScanPromptInterface,
    CaptainLeaveEarlyInterface {

    internal var timePickerDialogFragment: TimePickerDialogFragment? = null
    internal lateinit var supportMenuConstraintLayout: ConstraintLayout
    lateinit var restingJobDetailsLinearLayout: LinearLayout
    private lateinit var restingHaveToLeaveEarlyTextView: TextView
    private lateinit var notesRestingScreenModuleConstraintLayout: ConstraintLayout
    private var notesRestingModuleFragment: NotesRestingModuleFragment? = null
    private lateinit var walkthroughRestingScreenModuleConstraintLayout: ConstraintLayout
    private var walkthroughRestingModuleFragment: WalkthroughRestingModuleFragment? = null
    private lateinit var issuesRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var premoveRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var moreInfoImageView: ImageView
    private lateinit var supportMenuLinearLayout: LinearLayout
    private lateinit var contactHQTextView: TextView
    private lateinit var rootLayout: ConstraintLayout
    /**
     * Created again on the main looper by every setupClockedInTimer call. It stays null until the
     * first timer starts, so stopClockedInTimer does nothing before then.
     */
    var timerHandler: Handler? = null
    /**
     * The delay for both the first post and every repost of timerRunnable, so the worked-time text
     * is refreshed about once per second.
     */
    val MillisecondsPerSecond = 1000
    /**
     * Reposts itself after each run, so the loop goes on until stopClockedInTimer removes it from
     * timerHandler.
     */
    private var timerRunnable: Runnable? = null
    /**
     * Built in onCreate with this fragment. Every navigation, sheet, call and SMS from this screen
     * goes through it, so it must be set before any click listener or store callback runs.
     */
    lateinit var router: JobRestingRouterInterface
    /**
     * Created in onCreate with the activity. onCreateView shows it, and every updateView dismisses
     * it, so the screen stays blocked until the first render.
     */
    lateinit var loadingBlockDialog: LoadingBlockDialog
    private lateinit var remoteConfig: RemoteConfigInterface
    /**
     * Read back from the arguments in onCreate. jobId keys the job in the store, the stored
     * resting state and every dispatched action, and role decides which lead-only parts appear.
     */
    lateinit var props: Props

    private var premoveRestingModuleFragment: PreMoveRestingModuleFragment? = null
    internal lateinit var supportMenuCardView: CardView
    private lateinit var backImageView: ImageView
    lateinit var faqTextView: TextView
    internal lateinit var avatarMenuCardConstraintLayout: ConstraintLayout
    internal lateinit var avatarMenuCardView: CardView
    internal lateinit var editStartTimeTextView: TextView
    internal lateinit var errorRefreshLayout: SwipeRefreshLayout
    internal lateinit var errorRefreshLayoutMessageTextView: TextView
    internal lateinit var errorRefreshLayoutTitleTextView: TextView
    internal lateinit var jobDateTextView: TextView
    internal lateinit var jobIdTextView: TextView
    internal lateinit var jobTimeTextView: TextView
    internal lateinit var jobTypeTextView: TextView
    internal lateinit var payoutsTextView: TextView
    internal lateinit var proNameTextView: TextView
    internal lateinit var restingBottomButton: Button
    internal lateinit var restingScanQRLinearLayout: LinearLayout
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var timeWorkedTextView: TextView
    internal lateinit var userImageView: ShapeableImageView
    internal lateinit var userTextView: TextView
    /// The view state. The single source of truth for the view controller.
    var viewState = ViewState()

    // The redux store subscription.
    var reduxSubscription: Store.Subscription? = null
    /**
     * Becomes true only after createJobRestingState has inserted a new record for this job.
     */
    var restingStateCreated = false
    /**
     * Becomes true once navigateToStartExperienceIfNeeded has made its redirect decision. Nothing
     * in this class sets it back to false, so the redirect happens at most once per fragment
     * instance.
     */
    var hasPreviouslyPromptedNavigation = false
    /**
     * Written by clockOut, which clears it on entry and sets it only after the clock-out dispatch
     * completes. endJob reads it right after calling clockOut to decide whether to dispatch the
     * end-job action.
     */
    private var clockOutSucceeded = false
    /**
     * Null until the stored state is loaded or created. navigateToStartExperienceIfNeeded reads
     * preMoveComplete, walkthroughComplete and requestedInsuranceUpdate from it.
     */
    var jobRestingState: JobRestingStateModel? = null
    private var issuesRestingModuleFragment: IssuesRestingModuleFragment? = null
    /**
     * The module children added by setupChildFragmentFor. When the list is empty,
     * setupChildrenFragments adds the modules; otherwise it only refreshes them. removeAllChildren
     * clears it.
     */
    var fragments: MutableList<Fragment> = mutableListOf()

    lateinit var rowOneRestingActions: LinearLayout

    /**
     * The !! means the fragment cannot be constructed while ReduxWorker.sharedInstance is null.
     * The other workers are taken from their sharedInstance the same way.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    var walkthroughWorker: WalkthroughWorkerInterface = WalkthroughWorker.sharedInstance
    var reviewedJobsWorker: ReviewedJobsWorkerInterface = ReviewedJobsWorker.sharedInstance
    var unreadJobsWorker: UnreadJobsWorkerInterface = UnreadJobsWorker.sharedInstance

    companion object Static {

        /**
         * Stores Props under the "props" key that onCreate reads back. Props is Serializable so
         * that it fits in the Bundle.
         */
        fun newInstance(props: Props): JobRestingFragment {
            val fragment = JobRestingFragment()

            val args = Bundle()
            args.putSerializable("props", props)

            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Runs before onCreateView, which uses props, router and loadingBlockDialog, so all three must
     * be set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingBlockDialog = LoadingBlockDialog(activity)

        // The cast fails with an exception if the fragment was created without arguments, so
        // newInstance is the expected way to build it.
        val props = arguments?.getSerializable("props") as Props
        this.props = props
        router = JobRestingRouter(this)

        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                router.navigateBack()
            }
        }
        // Registered with this fragment as the lifecycle owner, so the callback is active only
        // while the fragment is started. While it is active, back goes to router.navigateBack
        // instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    /**
     * Each value maps to exactly one analytics event in reportEvent. ISSUES and OnJobIssuesView
     * both report the same event.
     */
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
        QREndJobFailure,
    }

    /**
     * LEAD gets the pre-move and walkthrough modules, the leave-early link and the
     * start-experience redirects. LEAD is also exempt from the clock-out time window in clockOut;
     * NONLEAD users must be inside it.
     */
    enum class Role {
        LEAD,
        NONLEAD,
    }

    /**
     * The module containers must be bound before setupChildrenFragments runs, because each child
     * fragment is added into its container's id. getJobRestingState needs the context that is
     * available at this point.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_resting_redesign, container, false)
        remoteConfig = RemoteConfig

        rootLayout = view.findViewById(R.id.restingRootLayout)
        timeWorkedTextView = view.findViewById(R.id.restingTimeWorkedTextView)
        swipeRefreshLayout = view.findViewById(R.id.restingRefreshLayout)
        // Pull-to-refresh asks for the job again. onStateChanged clears the spinner once the store
        // reports that no job fetch is running.
        swipeRefreshLayout.setOnRefreshListener {
            refreshJob()
        }

        // top row of actions
        rowOneRestingActions = view.findViewById(R.id.rowOneRestingActions)

        // Resting Screen Modules
        premoveRestingScreenModuleConstraintLayout = view.findViewById(R.id.premoveRestingScreenModuleConstraintLayout)
        walkthroughRestingScreenModuleConstraintLayout =
            view.findViewById(R.id.walkthroughRestingScreenModuleConstraintLayout)
        notesRestingScreenModuleConstraintLayout = view.findViewById(R.id.notesRestingScreenModuleConstraintLayout)
        issuesRestingScreenModuleConstraintLayout = view.findViewById(R.id.issuesRestingScreenModuleConstraintLayout)
        // This is also called from every onResume. The fragments.isEmpty check inside it keeps the
        // modules from being added twice.
        setupChildrenFragments()
        getJobRestingState()

        // QR CODE
        restingScanQRLinearLayout = view.findViewById(R.id.restingScanQRLinearLayout)
        // Builds the codes shown in the QR sheet: one entry per job clip id in the reservation.
        // For example, a reservation with two clips gives two ids, while a job with no reservation
        // or no clips gives only props.jobId.
        restingScanQRLinearLayout.setOnClickListener {
            val qrCodeRefs = arrayListOf<String>()
            /* Collect the ids of the reservation's job clips */
            viewState.job?.reservation?.jobClips?.values?.forEach { jobClip ->
                qrCodeRefs.add(jobClip.id.toString())
            }
            /* Fall back to the job id */
            if (qrCodeRefs.isEmpty()) {
                qrCodeRefs.add(props.jobId.toString())
            }
            router.displayQRCodeBottomSheet(jobIds = qrCodeRefs)
        }

        // JOB DETAILS
        restingJobDetailsLinearLayout = view.findViewById(R.id.restingJobDetailsLinearLayout)
        // Reports whether a lead or a pro opened the details, then shows the details sheet for
        // this job.
        restingJobDetailsLinearLayout.setOnClickListener {
            val clickAnalyticType =
                if (props.role == Role.LEAD) RestingAnalyticsType.DETAILS_LEAD else RestingAnalyticsType.DETAILS_PRO
            reportEvent(clickAnalyticType)
            router.displayDetailsBottomSheet(props.jobId)
        }

        // Auto clockout
        restingBottomButton = view.findViewById(R.id.restingBottomButton)
        // Picks one of three paths. If the job is loaded, jobIsPODSMove is true and the user is
        // the acting lead, it goes to post-move, choosing loading or unloading from the job.
        // Otherwise, if the job is loaded and a time clock model exists, it clocks out. If the job
        // is not loaded yet, it fetches the job and then clocks out.
        restingBottomButton.setOnClickListener {
            viewState.job?.let {
                if (viewState.jobIsPODSMove == true && viewState.userIsActingLead) {
                    val serviceType =
                        if (TorneraUtils.jobIsLoading(it)) WalkthroughLandingFragment.ServiceType.PODS_LOADING
                        else WalkthroughLandingFragment.ServiceType.PODS_UNLOADING
                    router.navigateToPostMove(props.jobId, serviceType, viewState.isProAloneOnJob)
                } else if (viewState.timeClockViewModel != null) {
                    loadingBlockDialog.show()
                    beginClockOut()
                }
            } ?: run {
                getJobAndClockOut()
            }
        }

        // Lead leave early
        restingHaveToLeaveEarlyTextView = view.findViewById(R.id.restingHaveToLeaveEarly)
        // Only leads can leave early. INVISIBLE hides the link for other roles but keeps its space
        // in the layout.
        if (props.role == Role.LEAD) {
            restingHaveToLeaveEarlyTextView.setOnClickListener {
                requiresLeaveEarly()
            }
        } else {
            restingHaveToLeaveEarlyTextView.visibility = View.INVISIBLE
        }

        // Job Header
        backImageView = view.findViewById(R.id.backButton)
        backImageView.setOnClickListener {
            router.navigateBack()
        }

        // AVATAR MENU

        // containers
        avatarMenuCardConstraintLayout = view.findViewById(R.id.avatarMenuCardConstraintLayout)

        // These three are looked up inside the avatar card container, not in the whole view, so
        // their ids only need to be unique within that card.
        payoutsTextView = avatarMenuCardConstraintLayout.findViewById(R.id.payoutsTextView)
        proNameTextView = avatarMenuCardConstraintLayout.findViewById(R.id.proNameTextView)
        editStartTimeTextView = avatarMenuCardConstraintLayout.findViewById(R.id.editStartTimeTextView)

        // Job Header elements
        userImageView = view.findViewById(R.id.userImageView)
        userTextView = view.findViewById(R.id.userTextView)
        userTextView.setOnClickListener {
            toggleAvatarMenuCardConstraintLayoutDisplay()
        }

        supportMenuConstraintLayout = view.findViewById(R.id.supportMenuConstraintLayout)
        // The support menu container also acts as the tap area that closes the open menu, because
        // a tap on it toggles the display.
        supportMenuConstraintLayout.setOnClickListener {
            toggleSupportMenuConstraintLayoutDisplay()
        }
        // Job Details
        jobIdTextView = supportMenuConstraintLayout.findViewById(R.id.jobIdTextView)
        jobTypeTextView = supportMenuConstraintLayout.findViewById(R.id.jobTypeTextView)
        jobDateTextView = supportMenuConstraintLayout.findViewById(R.id.jobDateTextView)
        jobTimeTextView = supportMenuConstraintLayout.findViewById(R.id.jobTimeTextView)

        // Cards
        supportMenuCardView = supportMenuConstraintLayout.findViewById(R.id.supportMenuCardView)
        avatarMenuCardView = avatarMenuCardConstraintLayout.findViewById(R.id.avatarMenuCardView)

        // Layouts
        supportMenuLinearLayout = supportMenuCardView.findViewById(R.id.supportMenuLinearLayout)

        // Menu Tools
        moreInfoImageView = view.findViewById(R.id.moreInfoImageView)
        moreInfoImageView.setOnClickListener {
            toggleSupportMenuConstraintLayoutDisplay()
        }

        // How It works
        faqTextView = view.findViewById(R.id.faqTextView)
        // The context check makes sure reporting and navigation happen only while the fragment is
        // attached.
        faqTextView.isClickable = true
        faqTextView.setOnClickListener {
            if (context != null) {
                reportEvent(RestingAnalyticsType.FAQ)
                router.navigateToFAQ()
            }
        }

        // Contact HQ
        contactHQTextView = view.findViewById(R.id.contactHQTextView)
        contactHQTextView.isClickable = true
        // Passes the team numbers as they are at the moment of the click, taken from the latest
        // viewState.
        contactHQTextView.setOnClickListener {
            showContactDialog(viewState.teamPhoneNumbers)
        }

        // Stays hidden until the render shows the error state. Pulling it dispatches getJob
        // through refreshOrder and does not touch the main refresh spinner.
        errorRefreshLayout = view.findViewById(R.id.jobRestingErrorRefreshLayout)
        errorRefreshLayout.setOnRefreshListener {
            refreshOrder()
        }
        errorRefreshLayout.visibility = View.GONE
        errorRefreshLayoutMessageTextView = view.findViewById(R.id.jobRestingErrorMessageTextView)
        errorRefreshLayoutTitleTextView = view.findViewById(R.id.jobRestingErrorTitleTextView)
        // Shown at the end of view creation and dismissed by the first updateView, so the user
        // cannot act before the job has been drawn once.
        loadingBlockDialog.show()

        return view
    }

    // endregion

    // region Utilities

    fun requiresClockOut() {
        // Shows the blocking dialog first. If the job is already loaded, beginClockOut runs at
        // once; otherwise getJobAndClockOut fetches the job and runs beginClockOut when the fetch
        // succeeds.
        loadingBlockDialog.show()
        if (viewState.job != null) {

            // Job
            beginClockOut()
        } else {

            // No Job
            getJobAndClockOut()
        }
    }

    // endregion

    // region Intent

    fun requiresLeaveEarly() {
        // With a loaded job, a lead goes to the captain pass screen. Without one, it fetches the
        // job and then runs the clock-out flow instead.
        if (viewState.job != null) {

            // Job
            router.navigateToCaptainPass(props.jobId)
        } else {

            // No Job
            getJobAndClockOut()
        }
    }

    /**
     * Returns without opening maps when the job or the user's home address is missing. The origin
     * is the user's home address, and the destinations follow the order of job.locations.
     * context!! requires the fragment to be attached.
     */
    private fun navigateToLocations(viewState: ViewState) {

        val job = viewState.job ?: return
        val originAddressString: String?
        val destinationAddresses: MutableList<String> = mutableListOf()
        val homeAddress = viewState.homeAddress ?: return

        originAddressString = TorneraUtils.formatFullAddress(homeAddress)

        for (location in job.locations) {
            destinationAddresses.add(TorneraUtils.formatFullAddress(location.address))
        }

        router.openMaps(context!!, originAddressString, destinationAddresses)
    }

    // endregion

    // region Resting State

    /**
     * Loads the job's stored resting state off the main thread; GetJobRestingStateAction keeps it
     * and redraws, or creates one when none is stored yet.
     */
    fun getJobRestingState() {
        // Does nothing while the fragment is detached. The DAO is passed inside a Ref.ObjectRef to
        // GetJobRestingStateAction. The work runs on the IO dispatcher in lifecycleScope, so it is
        // cancelled when the fragment is destroyed.
        context?.let {
            val jobRestingStateDAO = Ref.ObjectRef<JobRestingStateDAO>()
            jobRestingStateDAO.element = AppDatabase.getDatabase(it).jobRestingStateDAO()
            lifecycleScope.launch(Dispatchers.IO) {
                GetJobRestingStateAction(jobRestingStateDAO, this@JobRestingFragment).invoke()
            }
        }
    }

    /**
     * Reads the stored state for props.jobId on the IO dispatcher and calls createJobRestingState
     * when nothing is stored. createJobRestingState starts a coroutine of its own for the insert.
     */
    private fun fetchJobRestingState() {
        var jobRestingStateDAO: JobRestingStateDAO? = null
        context?.let {
            jobRestingStateDAO = AppDatabase.getDatabase(it).jobRestingStateDAO()
            GlobalScope.launch(Dispatchers.IO) {
                val jobRestingState = jobRestingStateDAO?.getJobRestingState(props.jobId.toString())

                // Create the resting state when none has been stored for this job yet
                if (jobRestingState == null) {
                    // A null result means no state is stored for this job yet, so a fresh state is
                    // created.
                    createJobRestingState()
                }
            }
        }
    }

    /**
     * Returns without doing anything until onStateChanged has filled all three job type flags. A
     * later updateView, through navigateToStartExperienceIfNeeded and getJobRestingState, gives it
     * another chance. When the flags are known, it inserts a new record, keeps it in
     * jobRestingState and redraws.
     */
    internal fun createJobRestingState() {

        // The resting state needs all job type flags to be known
        if (viewState.jobIsPODSMove == null ||
            viewState.isHourlyLabor == null ||
            viewState.isPackingService == null) {
            return
        }

        var jobRestingStateDAO: JobRestingStateDAO? = null
        context?.let {
            jobRestingStateDAO = AppDatabase.getDatabase(it).jobRestingStateDAO()
            GlobalScope.launch(Dispatchers.IO) {
                val jobId = props.jobId.toString()
                // True if any of the three flags is true. For example, hourly labor false, packing
                // true and jobIsPODSMove false gives true, while all three false gives false.
                val shouldTrackClickName = viewState.isHourlyLabor!! || viewState.isPackingService!! || viewState.jobIsPODSMove!!
                val jobRestingState = JobRestingStateModel(jobId, shouldTrackClickName, false, 0, false)
                jobRestingStateDAO?.insert(jobRestingState)
                this@JobRestingFragment.jobRestingState = jobRestingState
                restingStateCreated = true
                // Switches back to Main because updateView dismisses the dialog and may navigate
                // through the router, and both touch the UI.
                withContext(Dispatchers.Main) {
                    updateView(viewState)
                }
            }
        }
    }

    // endregion

    // region Setup

    internal fun beginClockOut() {
        // Dismisses the dialog before the flow, because both the scan sheet and
        // runWithLoadingBlockDialog manage their own blocking UI.
        reportEvent(RestingAnalyticsType.OnJobEndJobView)
        loadingBlockDialog.dismiss()
        qrCodeClockOutFlow()
    }

    internal fun getJobFailure() {
        // Shows a short generic error snackbar on the root layout.
        TorneraUtils.createSnackbar(rootLayout, StringUtils.getString(R.string.generic_error_message), BaseTransientBottomBar.LENGTH_SHORT)
    }

    // endregion

    // region Reduxed In

    private fun getJobAndClockOut() {
        // Goes through the worker with success and failure callbacks. On success, beginClockOut
        // reads viewState, which onStateChanged refreshes from the same store while the
        // subscription is active.
        this.reduxWorker.dispatchAction(activity, ActionCreators.Static.getJob(props.jobId),
                { beginClockOut() },
                { getJobFailure() })
    }

    // endregion

    // region Lifecycle

    override fun onResume() {
        // The subscription is made before refreshJob, so the result of the job request reaches
        // onStateChanged.
        super.onResume()

        // Analytics
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.jobResting)

        // Redux
        this.reduxSubscription = this.reduxWorker.store.subscribe(this)

        // Unread Jobs
        activity?.let {
            // Marks this job as read for the activity each time the screen resumes.
            this.unreadJobsWorker.markJobAsRead(props.jobId, false, it)
        }

        // On resumes after the first, the modules already exist, so this only refreshes the
        // pre-move and walkthrough modules.
        setupChildrenFragments()

        refreshJob()
    }

    /**
     * Stops the timer loop and drops the store subscription, so no redraws or ticks happen while
     * paused. onResume makes a new subscription.
     */
    override fun onPause() {
        super.onPause()

        stopClockedInTimer()

        // Redux
        reduxSubscription?.unsubscribe()
    }

    /**
     * Repeats the pause teardown so that neither the timer nor the subscription outlives the
     * attachment.
     */
    override fun onDetach() {
        super.onDetach()

        stopClockedInTimer()

        // Redux
        reduxSubscription?.unsubscribe()
    }

    /**
     * Called by the store after every change while subscribed. While a job fetch is running, only
     * the spinner is handled and viewState is left as it was; once the fetch is done, the job, the
     * user and the grouped jobs are turned into a new viewState and drawn.
     */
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

        // The spinner is cleared only when it is showing and the fetch has finished, so a fetch
        // still in flight keeps it spinning.
        if (swipeRefreshLayout.isRefreshing && !jobRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
        if (!jobRefreshing) {
            val firstName = user?.firstName ?: ""
            val lastName = user?.lastName ?: ""
            val currentUserId = user?.id

            // The job is looked up by props.jobId in the store's job map.
            val job = appState.torneraState.jobState.jobs[props.jobId]

            // The job is no longer in the store, so leave the screen
            if (job == null) {
                router.navigateBack()
                return
            }

            val payoutStrategy = job.payoutStrategy
            // user!! requires a current user in the store; a null user throws here. The assign
            // permission decides how the user's claimed slot is found in the grouped jobs below.
            val userAssignedForJob = TorneraUtils.userHasAssignPermission(user!!)
            val myGroupedJobs = mutableListOf<Pair<Job, JobSlot>>()

            // Collects every grouped job under this job's key in which the user holds a slot. With
            // assign permission, slots held by the carrier drivers in carrierState count;
            // otherwise only the user's own slot counts. For example, three grouped ids where one
            // is missing from jobs and one has no claimed slot give one pair. These pairs become
            // assignments, and their slot ids are clocked out together.
            val key = TorneraUtils.getMyGroupedJobsKey(job)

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
            // Starts as the scheduled start–end range and is replaced by the worked-time text
            // whenever getWorkedTimeText returns one for the claimed slot's time log.
            var jobTime = TorneraUtils.buildTimeString(job.start, job.startTimeZone, job.end, job.endTimeZone)
            val workedTime = TorneraUtils.getWorkedTimeText(jobSlotClaimed?.timeLog)
            if (workedTime != null) {
                jobTime = workedTime
            }

            // Stays true unless another active pro works until the job's end
            var showJobCompleteView = true

            // A slot counts when it has a user with an id, is not inactive, and the job clip
            // stored under its jobId ends exactly at job.end. For example, if another pro's clip
            // ends at job.end the flag becomes false, but if only the current user's clip does, it
            // stays true. The result is passed on as isProAloneOnJob.
            for (slot in job.slots) {
                if (slot.user != null && job.reservation?.jobClips?.get(slot.jobId)?.end == job.end
                        && slot.user?.id != null && !TorneraUtils.isJobSlotInactive(slot)) {
                    if (slot.user?.id != currentUserId) {
                        showJobCompleteView = false
                    }
                }
            }

            var proInfo: Pro? = null

            // Built from the current user's own profile for the slot held by that user; only the
            // photo comes from the slot. If several slots match, the last one wins, and initials
            // are left empty.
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
            // Each other slot's phone is appended followed by ";". For example, two other slots
            // with phones A and B give "A;B;". This string becomes teamPhoneNumbers for the group
            // SMS.
            var allHookedUpSlotPhone = ""
            val currentSlotId = user.id


            var captainJobSlotId: String = ""

            var needsScanVehicle: Boolean = false


            // In one pass over the slots this builds the team phone string, takes the id of the
            // last slot assigned as captain as the lead id, and sets needsScanVehicle if any slot
            // is assigned as driver.
            for (jobSlot in job.slots) {
                if (jobSlot.user?.id != currentSlotId) {
                    allHookedUpSlotPhone += "${jobSlot.user?.phone};"
                }


                if (TorneraUtils.isAssignedAsCaptain(jobSlot)) {
                    captainJobSlotId = jobSlot.id.toString()
                }

                if (TorneraUtils.isAssignedAsDriver(jobSlot)){
                    needsScanVehicle = true
                }
            }
            // Building the model also restarts the worked-time timer, so every finished job
            // refresh restarts the one-second loop.
            val getClockIntoClocks = createTimeClockViewModel(assignedJobSlot = jobSlotClaimed)

            val reservation = job.reservation
            // Only built when the job has a reservation. The customer name is empty when the
            // reservation has no customer.
            val customerContactAnalyticsModel: CustomerContactAnalyticsModel? = if (reservation != null) {
                CustomerContactAnalyticsModel().apply {
                    this.userId = user.id
                    this.bellhopName = "${user.firstName} ${user.lastName}"
                    this.customerName = reservation.customer?.let { TorneraUtils.getCustomerFullName(it) } ?: ""
                    this.jobDateTime = TorneraUtils.formatDate("MMMM d yyyy h:mm a z", jobStart, jobStartTimeZone)
                    this.jobId = props.jobId
                }
            } else null


            // Payout data is filled only when the user has the PAYOUTS READ permission. The slot
            // used is the user's claimed slot, or else the slot with the largest available payout.
            // With permission but no slot, showPayout is true while the payout stays "" and both
            // bonuses stay 0.
            val hasPayoutReadPermission = user.hasPermission("PAYOUTS", "READ")
            var payout = ""
            var claimBonus = 0.0f
            var travelBonus = 0.0f
            var showPayout = false

            if (hasPayoutReadPermission) {

                val assignedJobSlot: JobSlot? = jobSlotClaimed
                        ?: TorneraUtils.getJobSlotMaxAvailablePayout(job)

                if (assignedJobSlot != null) {
                    payout = TorneraUtils.formatPayoutAmount(assignedJobSlot.pay?.amount ?: 0.0f)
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

            // An unauthenticated error switches on the auth error state and reports the lead or
            // pro resting view event; because this runs on every finished state change, the event
            // repeats while the error remains. Any other error fills the generic title and message
            // and shows the error view.
            if (jobError != null) {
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

            // The user is acting lead only when the job names a lead code and that code equals the
            // user's id; a null code means not lead.
            if (jobLeadUserCode != null) {
                isJobLead = jobLeadUserCode == user.id
            }

            // Uses the same driver check as needsScanVehicle and is stored as doesJobHaveTruck.
            val assignedAsDriver = job.slots.any { TorneraUtils.isAssignedAsDriver(it) }

            // copy keeps timePickerViewModel and isEventReported from the previous state, because
            // they are not listed here. An open time picker therefore survives store refreshes.
            viewState = viewState.copy(
                    assignedJobSlot = jobSlotClaimed,
                    isDriverPresent = needsScanVehicle,
                    assignments = myGroupedJobs,
                    bellhopFirstName = firstName,
                    bellhopLastName = lastName,
                    customerContactAnalyticsModel = customerContactAnalyticsModel,
                    authError = showErrorScreen,
                    errorMessage = errorMessage,
                    errorTitle = errorTitle,
                    errorViewVisible = genericError,
                    gettingJob = jobRefreshing,
                    jobStartTime = jobStart,
                    job = job,
                    leadBellhopId = captainJobSlotId,
                    submittingTimeLog = gettingTimeSheet,
                    service = service,
                    timeClockViewModel = getClockIntoClocks,
                    homeAddress = address,
                    teamPhoneNumbers = allHookedUpSlotPhone,
                    userId = currentUserId,
                    startTimeZone = jobStartTimeZone,
                    endTimeZone = jobEndTimeZone,
                    hasPayoutsReadPermission = showPayout,
                    estimatedPayoutAmount = payout,
                    pricingStrategy = payoutStrategy,
                    bonus = claimBonus,
                    travelBonus = travelBonus,
                    pro = proInfo,
                    date = jobDate,
                    time = jobTime,
                    user = user,
                    userIsActingLead = isJobLead,
                    jobIsPODSMove = TorneraUtils.jobIsPODSMove(job),
                    isHourlyLabor = TorneraUtils.jobIsHourlyLabor(job),
                    isPackingService = TorneraUtils.jobIsPackingService(job),
                    doesJobHaveTruck = assignedAsDriver,
                    isProAloneOnJob = showJobCompleteView
            )

            updateView(viewState = viewState)
        }
    }


    /**
     * Requests the job with false as the second argument and turns the spinner on. onStateChanged
     * turns it off once gettingJob is false; the dispatch result is not used.
     */
    private fun refreshJob() {
        reduxWorker.store.dispatch(ActionCreators.getJob(props.jobId, false)) as? Deferred<*>
        swipeRefreshLayout.isRefreshing = true
    }


    /**
     * For leads, this may redirect to the start experience first; for other roles, it hides the
     * top row of actions. The render runs on the UI thread only while the fragment is added;
     * otherwise the DoWithActivityNoOp fallback runs. navigateToStartExperienceIfNeeded reads the
     * viewState field, and every caller in this class passes that field.
     */
    fun updateView(viewState: ViewState) {
        with(viewState) {

            if (props.role == JobRestingFragment.Role.LEAD) {
                navigateToStartExperienceIfNeeded()
            } else {
                rowOneRestingActions?.visibility = View.GONE
            }

            loadingBlockDialog.dismiss()

            doWithActivityIfAdded(DoWithActivityNoOp, updateViewAction(this, this@JobRestingFragment))

        }
    }

    /**
     * The render of [viewState] that updateView runs on the UI thread.
     */
    internal fun updateViewAction(viewState: ViewState, fragment: JobRestingFragment): (FragmentActivity) -> Unit =
        JobRestingUpdateViewLambda(viewState, fragment)

    // Sends a lead to pre-move, RVC waiting or the walkthrough once per screen visit
    private fun navigateToStartExperienceIfNeeded() {
        // Waits until onStateChanged has set jobIsPODSMove and isHourlyLabor. If the stored state
        // is not loaded yet, it starts the load and returns without setting the flag, so a later
        // updateView decides. Pre-move comes first and is told whether the walkthrough is still
        // outstanding. Otherwise an open walkthrough goes to RVC waiting when an insurance update
        // was requested, or else to the walkthrough. When both are complete, nothing opens, but
        // the flag is still set.
        if (
                !hasPreviouslyPromptedNavigation
                && viewState.jobIsPODSMove != null
                && viewState.isHourlyLabor != null
        ) {
            if (jobRestingState == null) {
                getJobRestingState()
            } else {
                val preMoveNeedsCompletion = !jobRestingState!!.preMoveComplete
                val walkthroughNeedsCompletion = !jobRestingState!!.walkthroughComplete

                loadingBlockDialog.dismiss()

                if (preMoveNeedsCompletion) {
                    router.navigateToPreMove(walkthroughNeedsCompletion)
                } else if (walkthroughNeedsCompletion) {
                    if (jobRestingState?.requestedInsuranceUpdate == true) {
                        viewState.job?.id?.let { jobId ->
                            router.navigateToRvcWaiting(jobId)
                        }
                    } else {
                        router.navigateToWalkthrough(viewState.jobIsPODSMove!!)
                    }
                }

                hasPreviouslyPromptedNavigation = true
            }
        }
    }

    /**
     * The slot's clockIn with its zone is used first. If that gives no date, timeLog.startDateTime
     * is used instead. The "clocked in at" label is filled only when a zone is known. A null
     * clockedInTime makes updateTimeText show the zero timer.
     */
    private fun createTimeClockViewModel(assignedJobSlot: JobSlot?): TimeClockViewModel {
        var jobStartTime : Date? = null
        var jobStartTimeString = ""
        // We always want to ask for atual times to start the timer
        // This value we set locally
        if (assignedJobSlot?.clockIn != null && assignedJobSlot.clockInTimezone != null){
            jobStartTime = TorneraUtils.getDateFromDateTime(assignedJobSlot.clockIn!!, assignedJobSlot.clockInTimezone!!)
            if (jobStartTime!= null){
                jobStartTimeString = StringUtils.getString(R.string.clocked_in_at_format,
                    TorneraUtils.formatDate("h:mm a", jobStartTime, assignedJobSlot.clockInTimezone))
            }
        }
        // Fall back to the time log when no clock-in date could be determined
        if (jobStartTime == null && assignedJobSlot?.timeLog?.startDateTime != null){
            // Get the date from the datetime
            jobStartTime = assignedJobSlot.timeLog?.startDateTime
            // set display based on timezone
            assignedJobSlot.timeLog?.startTimezone?.let {
                jobStartTimeString = StringUtils.getString(R.string.clocked_in_at_format,
                    TorneraUtils.formatDate("h:mm a", assignedJobSlot.timeLog?.startDateTime, it))
            }
        }

        return TimeClockViewModel(
            // Uppercase must be using default locale
            StringUtils.getString(R.string.time_worked).uppercase(Locale.getDefault()),
            StringUtils.getString(R.string.click_to_edit).uppercase(Locale.getDefault()),
            clockedInTime = jobStartTime, // We always want to ask for atual times to start the timer,
            jobStartTime = jobStartTimeString
        ).also {
            setupClockedInTimer()
        }
    }

    /**
     * Runs only while added, on the UI thread. Any earlier loop is stopped first, so at most one
     * runnable is posted at a time. The first tick comes one second after the call.
     */
    private fun setupClockedInTimer() {
        doWithActivityIfAdded() {
            stopClockedInTimer()

            // Refreshes the time worked text every second
            timerRunnable = object : Runnable {
                override fun run() {
                    updateTimeText()
                    timerHandler?.postDelayed(this, MillisecondsPerSecond.toLong())
                }
            }

            // Find time since clocked in
            timerHandler = Handler(Looper.getMainLooper())
            timerHandler?.postDelayed(timerRunnable!!, MillisecondsPerSecond.toLong())
        }
    }

    /**
     * Removes the pending post only. The handler and runnable stay in their fields and are
     * replaced by the next setupClockedInTimer.
     */
    private fun stopClockedInTimer() {
        if (timerHandler != null && timerRunnable != null && timerHandler != null) {
            timerHandler!!.removeCallbacks(timerRunnable!!)
        }
    }

    // Update text of timer
    internal fun updateTimeText() {
        // Hours are total whole hours, while minutes and seconds wrap at 60. For example, 2 h 5
        // min 7 s after clock-in, minutesBetween gives 125, and 125 % 60 is 5, so the values are
        // 2, 5 and 7. The last two characters of the formatted text are colored with neutral_snow.
        doWithActivityIfAdded() {
            if (viewState.timeClockViewModel?.clockedInTime != null) {
                val now = Date()

                // These should be refactored to be shared between Job rating and the Resting view
                val minutes = DateUtils.minutesBetween(viewState.timeClockViewModel!!.clockedInTime!!, now) % 60
                val hours = DateUtils.hoursBetween(viewState.timeClockViewModel!!.clockedInTime!!, now)
                val seconds = DateUtils.secondsBetween(viewState.timeClockViewModel!!.clockedInTime!!, now) % 60

                // Get formatted time
                val timeText = getString(R.string.live_job_timer_format, hours, minutes, seconds)

                val spannableString = SpannableStringBuilder(timeText)
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context!!, R.color.neutral_snow)),
                    timeText.length - 2,
                    timeText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                timeWorkedTextView.text = spannableString
            } else {
                timeWorkedTextView.text = getString(R.string.zero_timer)
            }
        }
    }

    /**
     * isAdded and activity are checked when the call is made. The action is posted with
     * runOnUiThread, which runs it at once when already on the UI thread. orElse runs on the
     * calling thread.
     */
    private fun doWithActivityIfAdded(orElse : () -> Unit = {}, action: (FragmentActivity) -> Unit) {
        val activity = activity
        if (isAdded && activity != null) {
            activity.runOnUiThread(Runnable { action(activity) })
        } else {
            orElse()
        }
    }

    /**
     * Puts a picker model for editing the clock-in while clocked in. It starts from the current
     * clock-in time with no clock-out time, and updateView hands the new state to the render
     * lambda.
     */
    fun displayTimeClockPopover() {
        viewState = viewState.copy(
            timePickerViewModel = TimePickerViewModel(
                action = PickerAction.EDIT_CLOCK_IN_ON_CLOCKED_IN,
                currentTime = viewState.timeClockViewModel?.clockedInTime,
                clockedOutTime = null, // This is because it is a clock-in
                jobStartTime = viewState.jobStartTime,
                jobStartTimeZone = viewState.startTimeZone
            )
        )
        updateView(viewState)
    }

    /**
     * Clears the picker model and redraws; no time is changed.
     */
    override fun timeCanceled() {
        viewState = viewState.copy(
            timePickerViewModel = null
        )
        updateView(viewState)
    }

    /**
     * Reports the edit with the delta, the new time and the initial time. It then sends the new
     * time to editLiveJob with the job's start zone, clears the picker and redraws.
     */
    override fun timeSelectedSuccess(selectedTime: Date, initialTime: Date) {
        if (selectedTime != null && initialTime != null) {
            val deltaTime = (selectedTime.time - initialTime.time)/24

            val analyticsParamsMap = mutableMapOf<String,Any>(
                AnalyticsManager.PropertyKeys.delta to deltaTime,
                AnalyticsManager.PropertyKeys.newTime to selectedTime.toString(),
                AnalyticsManager.PropertyKeys.initialTime to initialTime.toString(),
            )

            reportEvent(RestingAnalyticsType.RestingScreenEditTime, analyticsParamsMap)
        }

        if (selectedTime != null) {
            // Callback on live job
            editLiveJob(selectedTime, viewState.startTimeZone)
        }

        viewState = viewState.copy(
            timePickerViewModel = null
        )
        updateView(viewState)
    }

    /**
     * Clears the picker and redraws without sending any edit; originalTime is not applied.
     */
    override fun timeSelectedFailed(originalTime : Date?) {
        viewState = viewState.copy(
            timePickerViewModel = null
        )
        updateView(viewState)
    }

    /**
     * Opens a bottom sheet with three actions: call HQ, SMS HQ, and a group SMS to the team.
     * buttonEmail is labelled with the message format and sends an SMS to the urgent support
     * number. The team message uses the ";"-joined numbers passed in.
     */
    private fun showContactDialog(teamPhoneNumbers: String) {
        context?.let {
            val mBottomSheetDialog = BottomSheetDialog(it)
            mBottomSheetDialog.setContentView(R.layout.bottom_sheet)
            mBottomSheetDialog.show()

            val buttonCall: Button? = mBottomSheetDialog.findViewById(R.id.buttonBottomSheetCall)
            val buttonEmail: Button? = mBottomSheetDialog.findViewById(R.id.buttonBottomSheetEmail)
            val buttonMessage: Button? = mBottomSheetDialog.findViewById(R.id.buttonBottomSheetMessage)

            buttonCall?.text = String.format(StringUtils.getString(R.string.bottom_sheet_call_format),
                StringUtils.getString(R.string.hq))
            buttonEmail?.text = String.format(StringUtils.getString(R.string.bottom_sheet_message_format),
                StringUtils.getString(R.string.hq))
            buttonMessage?.text = String.format(
                StringUtils.getString(R.string.bottom_sheet_message_format),
                StringUtils.getString(R.string.team).lowercase(Locale.getDefault())
            )

            // Call HQ
            buttonCall?.setOnClickListener {
                router.call(TorneraManager.urgentSupportNumber())
            }

            // Message HQ
            buttonEmail?.setOnClickListener {
                router.sendSMS(TorneraManager.urgentSupportNumber())
            }

            // message team via group text
            buttonMessage?.setOnClickListener {
                router.sendGroupSMS(teamPhoneNumbers)
            }
        }
    }

    /**
     * The names are used as back stack entry names in setupChildFragmentFor. NONE stores no typed
     * reference.
     */
    enum class ModuleType {
        PRE_MOVE, WALKTHROUGH, NOTES, ISSUES, NONE
    }

    // Moves the clock-in time of the assigned slot, then clocks out every assigned slot.
    private fun editLiveJob(newClockInTime: Date, startTimeZone: TimeZone) {
        // Without an assigned slot, it goes straight to the failure path and never shows the
        // dialog. It writes the new start time and zone into the assigned slot's timeLog object,
        // then clocks out every slot id in assignments.
        val assignedJobSlotState: JobSlot = viewState.assignedJobSlot ?: return run { editLiveJobFailure() }
        loadingBlockDialog.show()
        assignedJobSlotState.timeLog.startDateTime = newClockInTime
        assignedJobSlotState.timeLog.startTimezone = startTimeZone
        val jobSlotIds = viewState.assignments.map { jobAssignment -> jobAssignment.second.id }
        // Falls back to the device zone when the slot has no clock-out zone; the zone is sent as
        // its ID.
        val timezone: TimeZone = assignedJobSlotState.clockOutTimezone ?: TimeZone.getDefault()
        // Instant.toString gives an ISO-8601 instant in UTC, ending in Z. The zone id sent with it
        // is the slot's clock-out zone or the device default.
        val clockOutDateTime = Instant.now().toString()
        val clockOutTimezone = timezone.id
        val clockOutAction = ActionCreators.clockOutJobSlot(jobSlotIds, clockOutDateTime, clockOutTimezone)

        // Launched on GlobalScope, so the coroutine is not cancelled with the fragment. The
        // success and failure handlers check that the fragment is still attached before showing
        // UI.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Only a dispatch that returns a Deferred can be awaited; any other result throws
                // a plain Exception, which the TorneraError catch below does not handle.
                val editLiveJobRequest: Deferred<*> = (this@JobRestingFragment.reduxWorker.store.dispatch(clockOutAction) as? Deferred<*>)
                    ?: throw (Exception())
                editLiveJobRequest.await()
                editLiveJobSuccess()
            } catch (error: TorneraError) {
                editLiveJobFailure()
            }
        }
    }

    /**
     * Fetches the job again so that onStateChanged redraws with the times saved on the server.
     */
    fun editLiveJobSuccess() {
        loadingBlockDialog.dismiss()
        reduxWorker.store.dispatch(ActionCreators.getJob(props.jobId))
        loadingBlockDialog.dismiss()
    }

    /**
     * Runs only while the fragment is added. It fetches the job again to undo what the screen
     * shows and shows a long snackbar with the failure message.
     */
    fun editLiveJobFailure() = doWithActivityIfAdded(action = { activity ->
        activity.runOnUiThread {
            loadingBlockDialog.dismiss()
            reduxWorker.store.dispatch(ActionCreators.getJob(props.jobId))
            loadingBlockDialog.dismiss()
            Snackbar.make(rootLayout, R.string.time_change_failed, Snackbar.LENGTH_LONG).show()
        }
    })

    /**
     * Fetches the job for the error view's pull-to-refresh without turning on the main spinner.
     */
    private fun refreshOrder() {
        reduxWorker.store.dispatch(ActionCreators.getJob(props.jobId))
    }

    private fun toggleSupportMenuConstraintLayoutDisplay() {
        // Once remote config reports that the launch date has passed, the contact HQ entry is
        // hidden each time the menu is toggled.
        if(remoteConfig.isPassedLaunchDate(RemoteConfig.LaunchType.ZENDESK)) {
            contactHQTextView.visibility = View.GONE
        }
        // The card's visibility decides the direction. The container and the card are always shown
        // or hidden together. When collapsing, the out animation starts, but both views are set to
        // GONE right away.
        if (supportMenuCardView.visibility == View.GONE) {
            supportMenuConstraintLayout.visibility = View.VISIBLE
            supportMenuCardView.visibility = View.VISIBLE

            supportMenuCardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.expand_in))
        } else {
            val mAnim = AnimationUtils.loadAnimation(context, R.anim.expand_out)
            supportMenuCardView.startAnimation(mAnim)
            supportMenuCardView.visibility = View.GONE
            supportMenuConstraintLayout.visibility = View.GONE
        }
    }

    private fun toggleAvatarMenuCardConstraintLayoutDisplay() {
        // Reports the popup event on every tap, whether the menu is opening or closing.
        reportEvent(RestingAnalyticsType.OnJobContextualPopup)
        if (avatarMenuCardView.visibility == View.GONE) {
            avatarMenuCardConstraintLayout.visibility = View.VISIBLE
            avatarMenuCardView.visibility = View.VISIBLE
            avatarMenuCardView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.expand_in))
        } else {
            val mAnim = AnimationUtils.loadAnimation(context, R.anim.expand_out)
            avatarMenuCardView.setAnimation(mAnim)
            avatarMenuCardView.startAnimation(mAnim)
            avatarMenuCardView.visibility = View.GONE
            avatarMenuCardConstraintLayout.visibility = View.GONE
        }
    }

    /**
     * Does nothing without an activity. In that case fragments stays empty, so the next
     * setupChildrenFragments call tries again. The child is added into the container's id with a
     * back stack entry named after the module; commit is asynchronous. The cast in each branch
     * matches the module type the caller passed.
     */
    private fun setupChildFragmentFor(moduleType: ModuleType, baseConstraintLayout: ConstraintLayout, childFragment: Fragment) {
        if (activity != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(baseConstraintLayout.id, childFragment).addToBackStack(moduleType.name).commit()
            fragments.add(childFragment)

            when (moduleType) {
                ModuleType.PRE_MOVE -> {
                    premoveRestingModuleFragment = childFragment as PreMoveRestingModuleFragment
                }
                ModuleType.WALKTHROUGH -> {
                    walkthroughRestingModuleFragment = childFragment as WalkthroughRestingModuleFragment
                }
                ModuleType.NOTES -> {
                    notesRestingModuleFragment = childFragment as NotesRestingModuleFragment
                }
                ModuleType.ISSUES -> {
                    issuesRestingModuleFragment = childFragment as IssuesRestingModuleFragment
                }
                else -> {}
            }
        }
    }

    /**
     * Uses one transaction per child and allows state loss. The list is then cleared, so the next
     * setupChildrenFragments adds fresh modules.
     */
    private fun removeAllChildren() {
        for (fragment in fragments) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
        }
        fragments.clear()
    }

    fun setupChildrenFragments() {
        // The first call adds the modules: pre-move and walkthrough for leads only, and issues and
        // notes for every role, each built with props.jobId. Later calls only refresh the pre-move
        // and walkthrough modules; issues and notes are not refreshed.
        if (fragments.isEmpty()) {
            if (props.role == Role.LEAD) {
                setupChildFragmentFor(
                    ModuleType.PRE_MOVE,
                    premoveRestingScreenModuleConstraintLayout,
                    PreMoveRestingModuleFragment
                        .newInstance(
                            PreMoveRestingModuleFragment.Props(
                                props.jobId,
                            ),
                        ),
                )
                setupChildFragmentFor(
                    ModuleType.WALKTHROUGH,
                    walkthroughRestingScreenModuleConstraintLayout,
                    WalkthroughRestingModuleFragment
                        .newInstance(
                            WalkthroughRestingModuleFragment.Props(
                                props.jobId,
                            ),
                        ),
                )
            }
            setupChildFragmentFor(
                ModuleType.ISSUES,
                issuesRestingScreenModuleConstraintLayout,
                IssuesRestingModuleFragment
                    .newInstance(
                        IssuesRestingModuleFragment.Props(
                            props.jobId,
                        ),
                    ),
            )

            setupChildFragmentFor(
                ModuleType.NOTES,
                notesRestingScreenModuleConstraintLayout,
                NotesRestingModuleFragment
                    .newInstance(
                        NotesRestingModuleFragment.Props(
                            props.jobId,
                        ),
                    ),
            )
        } else {
            premoveRestingModuleFragment?.updateState()

            walkthroughRestingModuleFragment?.updateState()
        }
    }

    fun reportEvent(
        eventType: RestingAnalyticsType,
        extraProperties: Map<String, Any> = LinkedHashMap(),
    ) {
        // Reports nothing while detached. Every event carries the service name, the job id and a
        // timestamp, plus isPods once that flag is known. Extra properties are written last, so a
        // key that is already present is overwritten by the extra value.
        context?.let { context ->
            val analyticsPropertiesBundle = Properties()
            analyticsPropertiesBundle[PropertyKeys.typeOfJob] =
                viewState.service?.name ?: ""
            analyticsPropertiesBundle[PropertyKeys.jobId] =
                viewState.job?.id ?: ""
            analyticsPropertiesBundle[PropertyKeys.timestamp] =
                Date().toString()
            viewState.jobIsPODSMove?.let {
                analyticsPropertiesBundle[PropertyKeys.isPods] = it
            }
            if (extraProperties.isNotEmpty()) {
                extraProperties.forEach {
                    analyticsPropertiesBundle[it.key] = it.value
                }
            }

            // Covers every value of the enum, and each value reports exactly one event.
            when (eventType) {
                RestingAnalyticsType.DETAILS_LEAD ->
                    analyticsManager.reportEvent(
                        context,
                        Events.restingScreenLeadJobDetails,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.DETAILS_PRO ->
                    analyticsManager.reportEvent(
                        context,
                        Events.restingScreenProJobDetails,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.ISSUES ->
                    analyticsManager.reportEvent(
                        context,
                        Events.onJobIssuesView,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.WALKTHROUGH ->
                    analyticsManager.reportEvent(
                        context,
                        Events.walkthroughOpened,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.NOTES_LEAD ->
                    analyticsManager.reportEvent(
                        context,
                        Events.restingScreenNotesReportLead,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.NOTES_PRO ->
                    analyticsManager.reportEvent(
                        context,
                        Events.restingScreenNotesReportPro,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.FAQ ->
                    analyticsManager.reportEvent(
                        context,
                        Events.restingScreenOpenFAQ,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.OnJobContextualPopup ->
                    analyticsManager.reportEvent(
                        context,
                        Events.onJobContextualPopup,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.OnJobRestingLeadView ->
                    analyticsManager.reportEvent(
                        context,
                        Events.onJobRestingLeadView,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.OnJobRestingProView ->
                    analyticsManager.reportEvent(
                        context,
                        Events.onJobRestingProView,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.OnJobDetailsView ->
                    analyticsManager.reportEvent(
                        context,
                        Events.onJobDetailsView,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.OnJobEndJobView ->
                    analyticsManager.reportEvent(
                        context,
                        Events.onJobEndJobView,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.OnJobIssuesView ->
                    analyticsManager.reportEvent(
                        context,
                        Events.onJobIssuesView,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.RestingScreenEditTime ->
                    analyticsManager.reportEvent(
                        context,
                        Events.restingScreenEditTime,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.QRClockOutSuccess ->
                    analyticsManager.reportEvent(
                        context,
                        Events.qrClockOutSuccess,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.QRClockOutFailure ->
                    analyticsManager.reportEvent(
                        context,
                        Events.qrClockOutFailure,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.QREndJobSuccess ->
                    analyticsManager.reportEvent(
                        context,
                        Events.qrEndJobSuccess,
                        analyticsPropertiesBundle,
                    )

                RestingAnalyticsType.QREndJobFailure ->
                    analyticsManager.reportEvent(
                        context,
                        Events.qrEndJobFailure,
                        analyticsPropertiesBundle,
                    )
            }
        }
    }

    private fun qrCodeClockOutFlow() {
        // Acting leads get the scan sheet, using the captain prompt for jobIsPODSMove jobs and the
        // regular captain prompt otherwise, and an empty reservation id when there is none.
        // Everyone else clocks out directly behind the loading dialog.
        if (viewState.userIsActingLead) {
            val promptType =
                if (viewState.jobIsPODSMove == true) {
                    ScanPromptType.CLOCK_OUT_PODS_CAPTAIN
                } else {
                    ScanPromptType.CLOCK_OUT_CAPTAIN
                }

            router.displayScanQRCodeBottomSheet(
                promptType,
                props.jobId,
                viewState.job?.reservation?.id.orEmpty(),
            )
        } else {
            runWithLoadingBlockDialog {
                clockOut()
            }
        }
    }

    /**
     * After a successful scan, ends the job behind the loading dialog.
     */
    override fun qrScanCallbackPrimaryAction(qrContents: String) =
        runWithLoadingBlockDialog {
            endJob()
        }

    private fun runWithLoadingBlockDialog(block: suspend () -> Unit) {
        // The dialog is shown on the calling thread, the block runs on the Default dispatcher
        // inside lifecycleScope, and the dialog is dismissed on Main. Destroying the fragment
        // cancels the block.
        loadingBlockDialog.show()
        lifecycleScope.launch(Dispatchers.Default) {
            block()
            withContext(Dispatchers.Main) {
                loadingBlockDialog.dismiss()
            }
        }
    }

    private suspend fun endJob() {
        // Clocks out first. The end-job action is dispatched only if clockOut set
        // clockOutSucceeded, and it stays false when clockOut returns because of the time window
        // or a missing slot. On success, clockOut has already routed to the job end screen before
        // the end-job dispatch.
        try {
            val endJobAction = ActionCreators.endJob(props.jobId)
            clockOut()
            if (!clockOutSucceeded) return
            // The store's dispatch result must be a Deferred for the wait to be possible. Any
            // other result throws a plain Exception, which the TorneraError catch below does not
            // handle.
            val deferred = reduxWorker.store.dispatch(endJobAction) as? Deferred<*> ?: throw Exception()
            deferred.await()
            reportEvent(RestingAnalyticsType.QREndJobSuccess, qrTimeKeepingProperties())
        } catch (e: TorneraError) {
            withContext(Dispatchers.Main) {
                qrScanCallbackFailed()
            }
            reportEvent(RestingAnalyticsType.QREndJobFailure, qrTimeKeepingProperties())
        }
    }

    suspend fun clockOut() {
        // Cleared on entry, so endJob never sees the result of an earlier run.
        clockOutSucceeded = false
        val jobClips: Map<UUID, Reservation.JobClip>? = viewState.job?.reservation?.jobClips
        val currentTime = LocalDateTime.now()
        // End time is the second job clip's end time.
        val endTimeJobClips = TorneraUtils.getDriverItineraryJobClips(jobClips ?: hashMapOf())
        val endTimeLocalDateTime: LocalDateTime? =
            if (endTimeJobClips.size >= 2) {
                LocalDateTime(endTimeJobClips[1].end)
            } else {
                viewState.job?.end?.let { LocalDateTime(it) }
            }

        // PRO should be in clock-out range, LEAD will not be required to be in range.
        val isDriverLongDistance = viewState.job?.reservation?.longDistance == true
        // isDriverPresent comes from the driver check in onStateChanged. A long-distance
        // reservation with a driver on the job skips the time window entirely.
        val isDriverWithinLongDistance = viewState.isDriverPresent && isDriverLongDistance

        // The value is positive after the end time and negative before it, and it is truncated to
        // whole hours. For example, with an end of 17:00, a now of 19:30 gives 2 and passes, 21:10
        // gives 4 and fails, and 10:00 gives -7 and passes.
        val isDriverWithin3Hours = endTimeLocalDateTime != null &&
            Hours.hoursBetween(endTimeLocalDateTime, currentTime).hours <= 3

        // The local date must also match. Clocking out after midnight for a job that ended late
        // the day before therefore fails, even within 3 hours.
        val isDriverClockingOutOnDay =
            endTimeLocalDateTime?.toLocalDate() == currentTime.toLocalDate()

        val clockOutRequirements = if (isDriverWithinLongDistance) {
            true
        } else {
            isDriverClockingOutOnDay && isDriverWithin3Hours
        }

        // Only leads are exempt from the window. Other roles get a long toast on Main, and
        // clockOut returns with clockOutSucceeded still false.
        if (props.role != Role.LEAD && !clockOutRequirements) {
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    requireContext(),
                    R.string.clock_out_range,
                    Toast.LENGTH_LONG
                ).show()
            }
            return
        }

        // Requires an assigned slot with an id, and nothing happens without one. The dispatch
        // clocks out every slot in assignments at the current UTC instant, using the job's end
        // time zone id.
        viewState.assignedJobSlot?.let { assignment ->
            assignment.id?.let { jobSlotId ->
                val currentDateTimeUTC = Instant.now().toString()

                try {
                    (reduxWorker.store.dispatch(
                        ActionCreators.clockOutJobSlot(
                            viewState.assignments.map { it.second.id }.toMutableList(),
                            currentDateTimeUTC,
                            viewState.endTimeZone.id
                        )
                    ) as? Deferred<*> ?: throw Exception()).await()
                    // Set before the analytics report and the navigation, so endJob can read it as
                    // soon as this function returns.
                    clockOutSucceeded = true

                    reportEvent(
                        RestingAnalyticsType.QRClockOutSuccess,
                        qrTimeKeepingProperties()
                    )
                    routeToJobEndScreen()
                } catch (e: TorneraError) {
                    withContext(Dispatchers.Main) {
                        qrScanCallbackFailed()
                    }
                    reportEvent(
                        RestingAnalyticsType.QRClockOutFailure,
                        qrTimeKeepingProperties()
                    )
                }
            }
        }
    }

    /**
     * The analytics properties for the QR clock-out and end-job events: the assignment slot ids,
     * the reservation id (or "") and isPods (false when unknown).
     */
    fun qrTimeKeepingProperties(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            this[AnalyticsManager.PropertyKeys.slotIds] =
                viewState.assignments.map { it.second.id }.toMutableList()
            this[AnalyticsManager.PropertyKeys.reservationId] =
                viewState.job?.reservation?.id ?: ""
            this[AnalyticsManager.PropertyKeys.isPods] =
                viewState.jobIsPODSMove ?: false
        }
    }

    override fun qrScanCallbackSecondaryAction() {
        // The secondary action of the scan prompt sends the lead to the captain pass for this job.
        router.navigateToCaptainPass(props.jobId)
    }

    override fun qrScanCallbackFailed() {
        // Shows a modal generic error with a single OK button. Because setCancelable(false) is
        // set, only that button closes it.
        context?.let { context ->
            val builder = MaterialAlertDialogBuilder(
                context,
                R.style.Widget_App_AlertDialogTheme
            )
            val alertDialog = builder
                .setMessage(StringUtils.getString(R.string.generic_error_message))
                .setCancelable(false)
                .setNeutralButton(StringUtils.getString(R.string.ok)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .setTitle(StringUtils.getString(R.string.generic_error_title))
                .create()
            alertDialog.show()
        }
    }

    override fun captainPassSuccess() {
        // After the leave-early pass succeeds, the same job end routing as a clock-out follows.
        routeToJobEndScreen()
    }

    private fun routeToJobEndScreen() {
        // Returns without navigating if there is no assigned slot or it has no id. The pay is
        // formatted only when the job has a payout strategy, and is "" otherwise. Acting leads go
        // to customer rating with the first location's city and the user's market code; everyone
        // else goes to job complete.
        val assignedJobSlot = viewState.assignedJobSlot ?: return
        val clippedJobSlotId = assignedJobSlot.id ?: return

        val assignmentIds = viewState.assignments.map { it.second.id }.toMutableList()
        var payoutAmount = viewState.assignedJobSlot?.pay?.amount ?: 0.0f
        val formattedPay = when (viewState.job?.payoutStrategy) {
            null -> ""
            else -> TorneraUtils.formatPayoutAmount(payoutAmount)
        }

        if (viewState.userIsActingLead) {
            router.navigateToCustomerRatingQr(
                props.jobId,
                clippedJobSlotId,
                assignmentIds,
                viewState.job?.reservation?.id ?: "",
                formattedPay,
                assignedJobSlot,
                viewState.leadBellhopId,
                viewState.bellhopFirstName,
                viewState.bellhopLastName,
                viewState.job?.locations?.firstOrNull()?.address?.city ?: "",
                viewState.user?.marketCode ?: ""
            )
        } else {
            router.navigateToJobComplete(
                props.jobId,
                clippedJobSlotId,
                assignmentIds,
                viewState.job?.reservation?.id ?: "",
                formattedPay,
                assignedJobSlot,
                viewState.leadBellhopId,
                viewState.bellhopFirstName,
                viewState.bellhopLastName
            )
        }
    }

    /**
     * Overrides from BaseFragment: the status bar color and hiding the action bar for this screen.
     */
    override fun colorForStatusBar(): Int = R.color.blue_darkestPeriwinkle
    override fun shouldShowActionBar() = false

    enum class JobAction {
        EDIT_LIVE_JOB, CLOCK_OUT
    }

    enum class ModuleStatus {
        DONE, IN_PROGRESS, COUNT, NONE
    }

    /**
     * clockedInTime drives the live timer in updateTimeText. jobStartTime here is the formatted
     * "clocked in at" label, not a Date.
     */
    data class TimeClockViewModel (var title: String = "",
                                   var editButtonTitle: String = "",
                                   var jobStartTime: String = "",
                                   var clockedInTime: Date? = null)

    /**
     * Built by onStateChanged for the current user's own slot, with empty initials and the photo
     * from that slot.
     */
    data class Pro(var currentUser: Boolean = false,
                   var firstName: String = "",
                   var initials: String= "",
                   var fullName: String = "",
                   var id: UUID? = null,
                   var phoneNumber: String = "",
                   var pictureUrl: String? = null)

    /**
     * Serializable so that newInstance can put it in the argument Bundle and onCreate can read it
     * back.
     */
    data class Props(val jobId: UUID, val role: JobRestingFragment.Role) : Serializable

    /**
     * Built only when the job has a reservation; jobDateTime uses the job start in its own time
     * zone.
     */
    data class CustomerContactAnalyticsModel (var userId: UUID? = null,
                                              var bellhopName: String = "",
                                              var customerName: String = "",
                                              var jobId: UUID? = null,
                                              var jobDateTime: String = "")


    /**
     * A non-null value in viewState means a time pick is in progress. The picker callbacks set it
     * back to null.
     */
    data class TimePickerViewModel(
        var action: PickerAction? = null,
        var jobStartTime: Date? = null,
        var jobStartTimeZone: TimeZone? = null,
        var jobEndTimeZone: TimeZone? = null,
        var clockedInTime: Date? = null,
        var clockedOutTime: Date? = null,
        var currentTime: Date? = null
    )

    /**
     * displayTimeClockPopover uses EDIT_CLOCK_IN_ON_CLOCKED_IN.
     */
    enum class PickerAction {
        EDIT_CLOCK_IN_ON_CLOCKED_IN,
        EDIT_CLOCK_IN_ON_CLOCK_OUT,
        EDIT_CLOCK_OUT_ON_CLOCK_OUT,
    }

    /**
     * Replaced as a whole on every change through copy. The defaults stand for "not loaded yet".
     * In particular, null jobIsPODSMove, isHourlyLabor and isPackingService keep
     * createJobRestingState and the start-experience redirect waiting until onStateChanged has
     * seen the job.
     */
    data class ViewState(
        val assignedJobSlot: JobSlot? = null,
        val isDriverPresent: Boolean = false,
        val assignments: List<Pair<Job, JobSlot>> = ArrayList(),
        val bellhopFirstName: String = "",
        val bellhopLastName: String = "",
        val customerContactAnalyticsModel: CustomerContactAnalyticsModel? = null,
        val authError: Boolean = false,
        val errorTitle: String = "",
        val errorMessage: String = "",
        val errorViewVisible: Boolean = false,
        val gettingJob: Boolean = false,
        val jobStartTime: Date? = null,
        val job: Job? = null,
        val leadBellhopId: String = "",
        val submittingTimeLog: Boolean = false,
        val service: Service? = null,
        val timeClockViewModel: TimeClockViewModel? = null,
        val timePickerViewModel: TimePickerViewModel? = null,
        val homeAddress: Address? = null,
        val teamPhoneNumbers: String = "",
        val userId: UUID? = null,
        val startTimeZone: TimeZone = TimeZone.getDefault(),
        val endTimeZone: TimeZone = TimeZone.getDefault(),
        val hasPayoutsReadPermission: Boolean = false,
        val estimatedPayoutAmount: String = "",
        val pricingStrategy: PricingStrategy = PricingStrategy.UNKNOWN__,
        val bonus: Float? = null,
        val travelBonus: Float? = null,
        val pro: Pro? = null,
        val date: String = "",
        val time: String = "",
        val isEventReported: Boolean = false,
        val user: User? = null,
        val userIsActingLead: Boolean = false,
        val jobIsPODSMove: Boolean? = null,
        val isHourlyLabor: Boolean? = null,
        val isPackingService: Boolean? = null,
        val doesJobHaveTruck: Boolean? = null,
        val isProAloneOnJob: Boolean = false,
    )
}
