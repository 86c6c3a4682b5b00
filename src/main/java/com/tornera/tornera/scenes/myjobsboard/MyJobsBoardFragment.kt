/*
 * Shows the signed-in user's claimed jobs on two tabs, upcoming and past, rebuilt from the Redux
 * store each time the store notifies this fragment. onStateChanged reads the app state and pairs
 * each grouped job with the slot the user claimed. It turns each group into an upcoming or a past
 * row model inside the shared viewState, then sorts the rows and assigns headers. updateView then
 * switches the loading, empty, error and list layouts for the selected tab on the UI thread and
 * refills the adapters, which hold the very list instances viewState exposes. The store
 * subscription lives from onResume to onPause, and all views must be bound in onCreateView before
 * any of this runs. Row taps and swipe-to-refresh go out through the router or a store dispatch,
 * and fresh data comes back through onStateChanged.
 */
package com.tornera.tornera.scenes.myjobsboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.utils.ThrottleOnItemClickListener
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.UnreadJobsWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.carrier.models.CarrierDriver
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.bellhopsredux.util.DateUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough

import java.util.Calendar
import java.util.Date
import java.util.Properties
import java.util.UUID

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import redux.api.Store

/**
 * Acts as a Store.Subscriber, so onStateChanged runs on each store change while the subscription
 * taken in onResume is open.
 */
class MyJobsBoardFragment : BaseFragment(), Store.Subscriber {

    /**
     * Scoped to this fragment; only its isUserMarketplace flow is read here, in onViewCreated.
     */
    private val viewModel: MyJobsBoardViewModel by lazy {
        ViewModelProvider(this).get(MyJobsBoardViewModel::class.java)
    }

    /**
     * Constructing the fragment requires ReduxWorker.sharedInstance to be set already, otherwise
     * the !! throws during construction.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    /**
     * One mutable state object shared by the store callback, the tab listener, the click listeners
     * and both adapters; it outlives view recreation for as long as this fragment instance lives.
     */
    var viewState: ViewState = ViewState()

    /**
     * Assigned in onResume and released in onPause, so it must never be read before the first
     * resume.
     */
    lateinit var reduxSubscription: Store.Subscription
    lateinit var router: MyJobsBoardRouterInterface
    lateinit var remoteConfig: RemoteConfigInterface

    private lateinit var tabLayout: TabLayout

    // Claimed Job Views
    lateinit var upcomingView: FrameLayout
    lateinit var upcomingLoadingLayout: FrameLayout

    private lateinit var upcomingLoadingTitleTextView: TextView
    lateinit var upcomingEmptyRefreshLayout: SwipeRefreshLayout
    private lateinit var upcomingEmptyJobsLayout: ConstraintLayout
    private lateinit var upcomingEmptyJobsTitleTextView: TextView
    private lateinit var upcomingEmptyJobsMessageTextView: TextView
    private lateinit var upcomingErrorRefreshLayout: SwipeRefreshLayout
    private lateinit var upcomingErrorLayout: LinearLayout
    private lateinit var upcomingErrorTitleTextView: TextView
    private lateinit var upcomingErrorMessageTextView: TextView
    lateinit var upcomingRefreshLayout: SwipeRefreshLayout
    lateinit var upcomingJobsListView: ListView

    // Past Job Views
    lateinit var pastView: FrameLayout
    lateinit var pastLoadingLayout: FrameLayout

    private lateinit var pastLoadingTitleTextView: TextView
    lateinit var pastEmptyRefreshLayout: SwipeRefreshLayout
    private lateinit var pastEmptyJobsLayout: ConstraintLayout
    private lateinit var pastEmptyJobsTitleTextView: TextView
    private lateinit var pastEmptyJobsMessageTextView: TextView
    private lateinit var pastErrorRefreshLayout: SwipeRefreshLayout
    private lateinit var pastErrorLayout: LinearLayout
    private lateinit var pastErrorTitleTextView: TextView
    private lateinit var pastErrorMessageTextView: TextView
    lateinit var pastRefreshLayout: SwipeRefreshLayout
    lateinit var pastJobsListView: ListView

    /**
     * Kept as a field because the past-list click handler asks it for each row's view type and
     * item.
     */
    lateinit var pastJobsListAdapter: MyJobsBoardHistoryListAdapter

    private lateinit var upcomingJobsListAdapter: MyJobsBoardListAdapter

    private lateinit var onRefreshListener: SwipeRefreshLayout.OnRefreshListener
    /**
     * Starts at 7 and is overwritten by createUpcomingJob with each job's lead time, so the value
     * from the last upcoming job built wins.
     */
    private var jobDetailsLeadTime = 7

    /**
     * Reset to null whenever the store has no usable current user.
     */
    private var shiftHeaderId: UUID? = null

    /**
     * Built on first use from the host activity, so it must not be touched before the fragment is
     * attached.
     */
    internal val loadingBlockDialog: LoadingBlockDialog by lazy {
        LoadingBlockDialog(activity)
    }

    /**
     * The router is created here, before any view exists, so click and error handling can use it
     * as soon as the view is up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        router = MyJobsBoardRouter(this)
        val fadeThrough = MaterialFadeThrough()
        exitTransition = fadeThrough
        enterTransition = fadeThrough
        // Container transform for the shared-element return, matching the view passed to
        // navigateToJobDetails on row taps.
        sharedElementReturnTransition = MaterialContainerTransform()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val layout = inflater.inflate(R.layout.fragment_my_jobs, container, false)
        // Held through the interface type, so another RemoteConfigInterface can be assigned in
        // place of the RemoteConfig object.
        remoteConfig = RemoteConfig

        tabLayout = layout.findViewById(R.id.tabLayout)

        upcomingView = layout.findViewById(R.id.upcomingView)
        pastView = layout.findViewById(R.id.pastView)

        upcomingLoadingLayout = layout.findViewById(R.id.upcomingLoadingLayout)
        upcomingLoadingTitleTextView = layout.findViewById(R.id.upcomingLoadingTitleTextView)
        pastLoadingLayout = layout.findViewById(R.id.pastLoadingLayout)
        pastLoadingTitleTextView = layout.findViewById(R.id.pastLoadingTitleTextView)

        upcomingEmptyJobsLayout = layout.findViewById(R.id.upcomingEmptyJobsLayout)
        upcomingEmptyJobsTitleTextView = layout.findViewById(R.id.upcomingEmptyJobsTitleTextView)
        upcomingEmptyJobsMessageTextView =
            layout.findViewById(R.id.upcomingEmptyJobsMessageTextView)
        pastEmptyJobsLayout = layout.findViewById(R.id.pastEmptyJobsLayout)
        pastEmptyJobsTitleTextView = layout.findViewById(R.id.pastEmptyJobsTitleTextView)
        pastEmptyJobsMessageTextView = layout.findViewById(R.id.pastEmptyJobsMessageTextView)

        upcomingJobsListView = layout.findViewById(R.id.upcomingJobsListView)
        pastJobsListView = layout.findViewById(R.id.pastListView)

        upcomingErrorLayout = layout.findViewById(R.id.upcomingJobsErrorLayout)
        upcomingErrorTitleTextView = layout.findViewById(R.id.upcomingJobsErrorTitleTextView)
        upcomingErrorMessageTextView = layout.findViewById(R.id.upcomingJobsErrorMessageTextView)
        pastErrorLayout = layout.findViewById(R.id.pastJobsErrorLayout)
        pastErrorTitleTextView = layout.findViewById(R.id.pastJobsErrorTitleTextView)
        pastErrorMessageTextView = layout.findViewById(R.id.pastJobsErrorMessageTextView)

        upcomingRefreshLayout = layout.findViewById(R.id.upcomingRefreshLayout)
        upcomingEmptyRefreshLayout = layout.findViewById(R.id.upcomingEmptyRefreshLayout)
        upcomingErrorRefreshLayout = layout.findViewById(R.id.upcomingErrorRefreshLayout)
        pastRefreshLayout = layout.findViewById(R.id.pastRefreshLayout)
        pastEmptyRefreshLayout = layout.findViewById(R.id.pastEmptyRefreshLayout)
        pastErrorRefreshLayout = layout.findViewById(R.id.pastErrorRefreshLayout)

        // The !! throws if the fragment is detached; onCreateView only runs while attached.
        val context = context!!

        // Both adapters get viewState's list instances directly. showClaimedTab and showHistoryTab
        // clear and refill those same lists, so replacing viewState or its list fields would cut
        // the adapters off from later updates.
        upcomingJobsListAdapter = MyJobsBoardListAdapter(
            context = context,
            items = viewState.upcomingJobsListItems
        )

        pastJobsListAdapter = MyJobsBoardHistoryListAdapter(
            context = context,
            items = viewState.pastJobsListItems
        )

        // Order matters: the adapters must exist before setupListViewAdapter, and all six refresh
        // layouts must be bound before setupRefreshListener.
        setupTabListener()
        setupListViewAdapter()
        setupRefreshListener()

        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While the marketplace flag loads, a blocking dialog is shown. An error counts as not
        // marketplace, the dialog is dismissed either way, and the flag redraws the rows.
        lifecycleScope.launchWhenCreated {
            // collectLatest cancels the handling of an older flag value when a newer one arrives,
            // and launchWhenCreated holds collection while the lifecycle is below CREATED.
            viewModel.isUserMarketplace
                .onStart { showLoadingBlockDialog() }
                .catch { emitFalseOnError(it) }
                .onCompletion { dismissLoadingBlockDialog(it) }
                .collectLatest { setMarketplaceAndUpdateView(it) }
        }
    }


    override fun onStop() {
        super.onStop()
        // Cast to a nullable MainActivity, so a detached fragment skips hiding the action bar.
        val mainActivity = activity as MainActivity?

        mainActivity?.supportActionBar?.hide()
    }

    override fun onResume() {
        super.onResume()
        // Tab ordinals are used as tab positions, so the Tab enum order must match the layout's
        // tab order; the !! throws if the layout has fewer tabs.
        tabLayout.getTabAt(viewState.selectedTab.ordinal)!!.select()
        // Sent here as well because selecting the already selected tab fires only onTabReselected,
        // which reports nothing.
        sendAnalyticsScreenEvent(tabLayout.selectedTabPosition)
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops store callbacks while paused, so onStateChanged and its context!! calls only run
        // between onResume and onPause.
        reduxSubscription.unsubscribe()
    }

    override fun titleForActionBar(): String {
        return getString(R.string.my_jobs)
    }

    /**
     * Rebuilds viewState from the whole app state on every store change, then always ends in
     * updateView, whichever branch is taken.
     */
    override fun onStateChanged() {

        val appState = reduxWorker.store.state as AppState
        val currentUserId = appState.torneraState.metaState.currentUserId
        // Without a current user id, or with an id missing from the users map, only the error
        // type, both job lists and shiftHeaderId are reset; the rest of viewState is kept.
        if (currentUserId == null || !appState.torneraState.userState.users.containsKey(
                currentUserId
            )
        ) {
            viewState.error = null
            viewState.pastJobs.clear()
            viewState.upcomingJobs.clear()
            shiftHeaderId = null
        } else {
            viewState.currentUserId = currentUserId
            viewState.user = appState.torneraState.userState.users[currentUserId]
            // When getMyJobsError is set, the job lists keep their previous contents and only the
            // error fields change, so stale rows stay behind the error layout.
            val error = appState.torneraState.jobState.getMyJobsError
            val loading = appState.torneraState.jobState.gettingMyJobs
            viewState.loading = loading
            if (error != null) {
                LoggingManager.logMessage(
                    "${this.javaClass}",
                    "error=${error.type}",
                    LoggingManager.LogLevel.ERROR
                )
                viewState.error = error.type
                // Only unauthenticated sets authError, which makes updateView route to login; the
                // other cases pick the title and message shown in the error layout.
                when (error.type) {

                    TorneraError.Type.unauthenticated -> {
                        viewState.authError = true
                        viewState.errorTitle = context!!.getString(R.string.error)
                        viewState.errorMessage = context!!.getString(R.string.session_expired)
                    }
                    TorneraError.Type.noConnection -> {
                        viewState.authError = false
                        viewState.errorTitle =
                            context!!.getString(R.string.feel_kinda_disconnected)
                        viewState.errorMessage =
                            context!!.getString(R.string.whoops_looks_like_you_are_offline)
                    }
                    TorneraError.Type.unreachable -> {
                        viewState.authError = false
                        viewState.errorTitle = context!!.getString(R.string.error)
                        viewState.errorMessage =
                            context!!.getString(R.string.cant_connect_to_server)
                    }
                    else -> {
                        viewState.authError = false
                        viewState.errorTitle = context!!.getString(R.string.error)
                        viewState.errorMessage =
                            context!!.getString(R.string.generic_error_message)
                    }
                }
            } else {
                // The success path clears the error text and all four lists before rebuilding; the
                // ListItem lists are refilled later in showClaimedTab or showHistoryTab.
                viewState.error = null
                viewState.authError = false
                viewState.errorTitle = ""
                viewState.errorMessage = ""
                viewState.upcomingJobsListItems.clear()
                viewState.pastJobsListItems.clear()
                viewState.upcomingJobs.clear()
                viewState.pastJobs.clear()
                val myJobs = appState.torneraState.jobState.myGroupedJobs
                val assignments =
                    mutableMapOf<String, MutableList<Pair<Job, JobSlot>>>() // grouped job id -> job/slot pairs
                TorneraUtils.userHasAssignPermission(viewState.user)

                viewState.user?.let {
                    // Updated only when a user is present; it picks which empty-state text
                    // showClaimedTab shows.
                    viewState.hasPermissionClaimableJobs = it.hasPermission("CLAIMABLE_JOBS", "READ")
                }

                // Each internal job id under a grouped id is looked up. Jobs missing from the jobs
                // map, or with no slot claimed by the current user, add nothing, so a group only
                // gets an entry once it has a pair.
                myJobs.forEach { (hermesJobId, internalJobIds) ->
                    internalJobIds.forEach { internalJobId ->
                        val job = appState.torneraState.jobState.jobs[internalJobId]
                        val jobSlotClaimed: JobSlot?

                        if (job != null) {
                            jobSlotClaimed =
                                TorneraUtils.getSlotClaimed(currentUserId, job, appState)
                            if (jobSlotClaimed != null) {
                                // The new pair goes first and earlier pairs follow, so each list
                                // is in reverse lookup order: claimed internal ids [a, b] give
                                // [(a)] and then [(b), (a)].
                                val jobSlotsForHermesId =
                                    mutableListOf(Pair(job, jobSlotClaimed)).apply {
                                        assignments[hermesJobId]?.let { addAll(it) }
                                    }
                                assignments[hermesJobId] = jobSlotsForHermesId
                            }
                        }
                    }
                }

                // Setup CarrierDrivers
                val carrierDrivers = appState.torneraState.carrierState.carrierDrivers
                val activeCarrierDrivers: MutableMap<UUID, CarrierDriver> = mutableMapOf()
                carrierDrivers.forEach {
                    // Only drivers whose status equals exactly "Active" are kept, and only their
                    // ids are passed on to createUpcomingJob.
                    if (it.value.status == "Active") {
                        activeCarrierDrivers[it.key] = it.value
                    }
                }
                val carrierDriverKeys = activeCarrierDrivers.keys

                // Get rid of all the empty lists
                val cleanedAssignments =
                    mutableMapOf<String, MutableList<Pair<Job, JobSlot>>>().apply {
                        // Copies only groups that have at least one pair into a new map, which the
                        // loop below walks.
                        assignments.forEach { (hermesJobId, jobSlotPairs) ->
                            if (jobSlotPairs.isNotEmpty()) {
                                this[hermesJobId] = jobSlotPairs
                            }
                        }
                    }

                cleanedAssignments.forEach { entry ->
                    val jobSlotPairs = entry.value
                    // mainJob.first is the Job and mainJob.second the JobSlot; isPastJob takes
                    // them in that order, despite the local names.
                    val mainJob = TorneraUtils.getMainJobFromAssignments(jobSlotPairs)
                    val mainJobSlot = mainJob.second
                    val firstJobSlotPair = mainJob.first
                    val isPastJob = TorneraUtils.isPastJob(firstJobSlotPair, mainJobSlot)

                    // The whole group becomes a single row, placed in exactly one of the two
                    // lists.
                    if (isPastJob) {
                        val pastJobsListItemViewModel = createPastJob(jobSlotPairs)
                        viewState.pastJobs.add(pastJobsListItemViewModel)
                    } else {
                        val upcomingJobsListItemViewModel = createUpcomingJob(
                            ThirdPartyAccountType.isThirdParty(viewState.user),
                            currentUserId,
                            appState,
                            carrierDriverKeys,
                            jobSlotPairs
                        )
                        viewState.upcomingJobs.add(upcomingJobsListItemViewModel)
                    }
                }

                if (viewState.pastJobs.size > 1) {
                    // Past rows are shown newest first.
                    viewState.pastJobs.sortByDescending { it.startDate }
                }

                // Sorts upcoming rows oldest first and sets their headers.
                addUpcomingHeaders()
            }
        }
        // Runs in every branch, including the error and no-user branches, so the screen always
        // shows the latest viewState.
        updateView(viewState)
    }

    fun updateView(viewState: ViewState) {
        // Store callbacks and tab events can arrive while detached, and the work below needs an
        // activity and a context.
        if (activity == null || !isAdded) {
            return
        }
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread.
        activity!!.runOnUiThread {
            // The tabs are hidden as soon as either error string is non-empty.
            if (viewState.errorMessage.isEmpty() && viewState.errorTitle.isEmpty()) {
                tabLayout.visibility = View.VISIBLE
            } else {
                tabLayout.visibility = View.GONE
            }
            // While authError stays set, every update routes to login again.
            if (viewState.authError) {
                router.navigateToLogin()
            }
            if (viewState.selectedTab == Tab.Claimed) {
                showClaimedTab(viewState)
            } else {
                showHistoryTab(viewState)
            }
            // For tracking Upcoming empty state analytics
            if (viewState.upcomingJobs.size == 0) {
                val props = Properties()
                viewState.currentUserId?.toString()
                    ?.let { props[AnalyticsManager.PropertyKeys.userId] = it }
                analyticsManager.reportEvent(
                    context,
                    AnalyticsManager.Events.upcomingJobsEmpty,
                    props
                )
            }
            // For tracking Past empty state analytics
            if (viewState.pastJobs.size == 0) {
                val props = Properties()
                viewState.currentUserId?.toString()
                    ?.let { props[AnalyticsManager.PropertyKeys.userId] = it }
                analyticsManager.reportEvent(
                    context,
                    AnalyticsManager.Events.pastJobsEmpty,
                    props
                )
            }
            // The failure event needs both title and message to be non-empty, while the tab bar
            // above hides when either one is.
            if (viewState.errorMessage.isNotEmpty() && viewState.errorTitle.isNotEmpty()) {
                analyticsManager.reportEvent(
                    context,
                    AnalyticsManager.Events.loadingMyJobsFailed,
                    null
                )
            }
        }
    }

    private fun setupTabListener() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any position other than Claimed's ordinal is treated as History.
                val title = if (tab.position == Tab.Claimed.ordinal) Tab.Claimed else Tab.History
                sendAnalyticsScreenEvent(title.ordinal)
                viewState.selectedTab = title
                updateView(viewState)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun setupListViewAdapter() {
        // UPCOMING
        upcomingJobsListView.adapter = upcomingJobsListAdapter
        upcomingJobsListView.onItemClickListener =
            object : ThrottleOnItemClickListener() {
                override fun onThrottledItemClick(
                    parent: AdapterView<*>,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // The position indexes upcomingJobs directly. This works because
                    // showClaimedTab builds exactly one list item per model, in the same order.
                    // Rows without a startDate ignore the tap.
                    val item = viewState.upcomingJobs[position]
                    item.startDate?.let { date ->
                        if (TorneraUtils.clockInValid(date, Date())) {
                            routeToRestingOrJobDetailsStart(item, view)
                        } else {
                            routeToJobDetailsUpcoming(item, view)
                        }
                    }
                }
            }

        // PAST
        pastJobsListView.adapter = pastJobsListAdapter
        pastJobsListView.onItemClickListener = object : ThrottleOnItemClickListener() {
            override fun onThrottledItemClick(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Only PAST_JOB rows respond; other row types in the history adapter ignore taps.
                val viewType = pastJobsListAdapter.getItemViewType(position)
                if (viewType == MyJobsBoardListItem.RowType.PAST_JOB.ordinal) {
                    val job = pastJobsListAdapter.getItem(position) as MyJobsBoardPastListItem
                    // it is the job id and feeds both the analytics properties and the navigation.
                    job.getJobId().let {

                        // Analytics
                        val props = Properties()
                        viewState.currentUserId?.let {
                            props[AnalyticsManager.PropertyKeys.userId] = it
                        }
                        props[AnalyticsManager.PropertyKeys.jobId] = it
                        props[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
                        analyticsManager.reportEvent(
                            context,
                            AnalyticsManager.Events.clickAfterJob,
                            props
                        )

                        router.navigateToJobDetails(
                            jobId = it,
                            type = JobDetailsFragment.Type.PAST,
                            view = view
                        )
                    }
                }
            }
        }
    }

    /**
     * Called for a job whose clock-in window is open; the choice depends on whether the pro has
     * clocked in yet.
     */
    private fun routeToRestingOrJobDetailsStart(
        clickedItem: MyJobsBoardUpcomingJobListItem.Model,
        view: View
    ) {
        // Analytics
        val props = Properties()
        viewState.currentUserId?.let {
            props[AnalyticsManager.PropertyKeys.userId] = it
        }
        clickedItem.jobId?.let {
            props[AnalyticsManager.PropertyKeys.jobId] = it
        }
        props[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()

        // A recorded clockIn, or a time log already CLOCKED_IN, sends the pro to the resting
        // screen, as LEAD when the claimed skill is captain and NONLEAD otherwise. Any other case
        // opens LIVE job details. The jobId!! throws if the model has no id.
        if (clickedItem.clockIn != null || clickedItem.timeLog.status == TimeLogStatus.CLOCKED_IN) {
            // Route to resting screen to clock-in
            router.navigateToRestingScreen(
                clickedItem.jobId!!,
                if (TorneraUtils.isAssignedAsCaptain(clickedItem.skillClaimed)) {
                    JobRestingFragment.Role.LEAD
                } else {
                    JobRestingFragment.Role.NONLEAD
                }
            )
        } else {
            // Job details start route
            router.navigateToJobDetails(
                jobId = clickedItem.jobId!!,
                type = JobDetailsFragment.Type.LIVE,
                view = view
            )
        }
    }

    private fun routeToJobDetailsUpcoming(
        clickedItem: MyJobsBoardUpcomingJobListItem.Model,
        view: View
    ) {
        // Analytics
        val props = Properties()
        viewState.currentUserId?.let { props[AnalyticsManager.PropertyKeys.userId] = it }
        clickedItem.jobId?.let { props[AnalyticsManager.PropertyKeys.jobId] = it }
        props[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()
        analyticsManager.reportEvent(context, AnalyticsManager.Events.clickBeforeJob, props)

        // Shift details need all three: the user's market code passes the remote check (an empty
        // code when there is no user), the row's shift type is a shift, and the user is not
        // third-party.
        val shouldNavigateToShiftDetails = remoteConfig.isProInShiftAssignmentMarket(
            viewState.user?.marketCode ?: ""
        ) && clickedItem.jobShiftType.isShift() && !ThirdPartyAccountType.isThirdParty(viewState.user)

        if (shouldNavigateToShiftDetails) {
            router.navigateToShiftDetails(
                jobId = clickedItem.jobId!!
            )
        } else {
            router.navigateToJobDetails(
                jobId = clickedItem.jobId!!,
                type = JobDetailsFragment.Type.UPCOMING,
                view = view
            )
        }
    }

    /**
     * Init listeners for when the list gets refreshed by the user
     */
    private fun setupRefreshListener() {
        // One listener shared by all six refresh layouts, so a swipe on any of them starts the
        // same fetch.
        onRefreshListener = SwipeRefreshLayout.OnRefreshListener { refresh() }

        upcomingEmptyRefreshLayout.setOnRefreshListener(onRefreshListener)
        upcomingErrorRefreshLayout.setOnRefreshListener(onRefreshListener)
        upcomingRefreshLayout.setOnRefreshListener(onRefreshListener)

        pastEmptyRefreshLayout.setOnRefreshListener(onRefreshListener)
        pastErrorRefreshLayout.setOnRefreshListener(onRefreshListener)
        pastRefreshLayout.setOnRefreshListener(onRefreshListener)
    }

    /**
     * Trigger myJobs request to refresh list page
     */
    private fun refresh() {

        // Analytics
        analyticsManager.reportEvent(
            context,
            AnalyticsManager.Events.myJobsRefresh,
            null
        )

        // Runs on the main dispatcher in GlobalScope, so it is not tied to the fragment's
        // lifecycle. The store result is awaited only when dispatch returns a Deferred.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                (reduxWorker.store.dispatch(ActionCreators.getMyJobs()) as? Deferred<*>)
                    ?.await() ?: throw Exception()
                // The new jobs reach the screen through the store subscription; this step only
                // refreshes the unread-job board from the updated state while an activity is
                // attached.
                activity?.let {
                    UnreadJobsWorker.sharedInstance
                        .updateUnreadJobBoard(reduxWorker.store.state as AppState, it)
                }
            } catch (e: TorneraError) {
                // A TorneraError from the await is only logged; the spinners are stopped by the
                // next updateView rather than here.
                LoggingManager.logMessage(
                    "${this.javaClass}",
                    "Refreshing screen error=${e.message}",
                    LoggingManager.LogLevel.ERROR
                )
            }
        }
    }

    /**
     * Example: loading with no upcoming jobs and no error shows the loading layout and the empty
     * layout, and hides the error layout and the list.
     */
    private fun showClaimedTab(viewState: ViewState) {

        pastView.visibility = View.GONE
        upcomingView.visibility = View.VISIBLE

        if (!viewState.loading) {
            stopRefreshing()
        }

        // The loading layout only covers an empty list, so a refresh over existing rows keeps the
        // rows visible.
        upcomingLoadingLayout.visibility = if (viewState.loading && viewState.upcomingJobs.size <= 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The empty-state title and message depend on the CLAIMABLE_JOBS read permission that
        // onStateChanged worked out.
        if (viewState.hasPermissionClaimableJobs) {
            upcomingEmptyJobsTitleTextView.setText(R.string.no_jobs_claimed)
            upcomingEmptyJobsMessageTextView.setText(R.string.no_jobs_add_availability)
        } else {
            upcomingEmptyJobsTitleTextView.setText(R.string.no_upcoming_jobs)
            upcomingEmptyJobsMessageTextView.setText(R.string.my_jobs_empty_description_axle)
        }
        upcomingEmptyRefreshLayout.visibility =
            if (viewState.upcomingJobs.size > 0) View.GONE else View.VISIBLE
        upcomingErrorRefreshLayout.visibility =
            if (viewState.errorMessage.isEmpty() && viewState.errorTitle.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        upcomingErrorTitleTextView.setText(viewState.errorTitle)
        upcomingErrorMessageTextView.setText(viewState.errorMessage)
        upcomingRefreshLayout.visibility =
            if (viewState.upcomingJobs.size != 0) View.VISIBLE else View.GONE

        // Rebuilds adapter items from the models, one per model, keeping list positions equal to
        // upcomingJobs indexes for the click handler.
        viewState.upcomingJobsListItems.clear()

        viewState.upcomingJobs.forEach {
            viewState.upcomingJobsListItems += MyJobsBoardUpcomingJobListItem(it)
        }
        // The spinners are stopped on every render, after the list rebuild.
        stopRefreshing()
        upcomingJobsListAdapter.notifyDataSetChanged()
    }

    private fun showHistoryTab(viewState: ViewState) {

        pastView.visibility = View.VISIBLE
        upcomingView.visibility = View.GONE

        if (!viewState.loading) {
            stopRefreshing()
        }

        // As on the Claimed tab, the loading layout only shows while the past list is empty.
        pastLoadingLayout.visibility = if (viewState.loading && viewState.pastJobs.size <= 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Only the message text is set here; the title keeps its layout value.
        pastEmptyJobsMessageTextView.setText(R.string.no_jobs_add_availability)
        pastEmptyRefreshLayout.visibility =
            if (viewState.pastJobs.size > 0) View.GONE else View.VISIBLE
        pastErrorRefreshLayout.visibility =
            if (viewState.errorMessage.isEmpty() && viewState.errorTitle.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        pastErrorTitleTextView.setText(viewState.errorTitle)
        pastErrorMessageTextView.setText(viewState.errorMessage)
        pastRefreshLayout.visibility = if (viewState.pastJobs.size == 0) View.GONE else View.VISIBLE

        // Refills the adapter's list in place, newest first, because pastJobs was sorted in
        // onStateChanged.
        viewState.pastJobsListItems.clear()

        viewState.pastJobs.forEach {
            viewState.pastJobsListItems += MyJobsBoardPastListItem(it)
        }
        stopRefreshing()
        pastJobsListAdapter.notifyDataSetChanged()
    }

    /**
     * Any index other than the two Tab ordinals reports no screen.
     */
    private fun sendAnalyticsScreenEvent(index: Int) {
        if (index == Tab.Claimed.ordinal) {
            analyticsManager.reportScreen(context, AnalyticsManager.Screens.upcoming)
        } else if (index == Tab.History.ordinal) {
            analyticsManager.reportScreen(context, AnalyticsManager.Screens.past)
        }
    }

    /**
     * All six spinners are stopped, because a refresh can start from any of them.
     */
    private fun stopRefreshing() {
        upcomingRefreshLayout.isRefreshing = false
        upcomingEmptyRefreshLayout.isRefreshing = false
        upcomingErrorRefreshLayout.isRefreshing = false
        pastRefreshLayout.isRefreshing = false
        pastEmptyRefreshLayout.isRefreshing = false
        pastErrorRefreshLayout.isRefreshing = false
    }

    /**
     * Returns true only when the slot belongs to the current user and at least one active driver
     * id exists; jobSlotClaimed.user!! throws if the slot has no user.
     */
    private fun checkIfCarrierDriverIsNeeded(
        currentUserId: UUID?,
        jobSlotClaimed: JobSlot?,
        carrierDrivers: Set<UUID>
    ): Boolean {
        val needsCarrierDriver =
            jobSlotClaimed != null && jobSlotClaimed.user!!.id == currentUserId

        return if (needsCarrierDriver && carrierDrivers.isNotEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * An empty assignments list returns a default model; otherwise all fields come from the first
     * pair, while the description combines every pair.
     */
    private fun createUpcomingJob(
        isUserThirdParty: Boolean,
        currentUserId: UUID?,
        appState: AppState,
        activeDrivers: Set<UUID>,
        assignments: MutableList<Pair<Job, JobSlot>> = mutableListOf()
    ): MyJobsBoardUpcomingJobListItem.Model {
        val upcomingJobsListItemViewModel = MyJobsBoardUpcomingJobListItem.Model()

        if (assignments.isNotEmpty()) {

            val assignmentPair = assignments.first()
            // Only the first JobSlot's data is used
            val jobSlot = assignmentPair.second
            val job = assignmentPair.first

            // Falls back to 7 days when the job has no lead time.
            jobDetailsLeadTime = job.jobDetailsLeadTime?.toInt() ?: 7
            val timeLog = jobSlot.timeLog
            val unreadJob = appState.unreadJobsState.unreadJobs[job.id]

            with(upcomingJobsListItemViewModel) {
                unread = unreadJob?.unread ?: false
                date = TorneraUtils.formatDate("MMM d", job.start, job.startTimeZone)
                day = TorneraUtils.formatDate("EEEE", job.start, job.startTimeZone)
                // The time line is the start time plus an hour range taken from hoursBetween: a
                // 9:00 to 17:00 job gives 8, so the estimate arguments are 8 and 9.
                time = getString(
                    R.string.starts_format,
                    TorneraUtils.formatDate(
                        TorneraUtils.trimHourFormat(
                            Calendar.getInstance(),
                            job.startTimeZone,
                            job.start
                        ),
                        job.start, job.startTimeZone
                    )
                ) + " " + getString(
                    R.string.estimated_hours,
                    DateUtils.hoursBetween(job.start, job.end).toInt(),
                    DateUtils.hoursBetween(job.start, job.end).toInt() + 1
                )
                description = TorneraUtils.getCombinedServiceDescription(assignments)
                jobId = job.id
                startDate = job.start
                skillClaimed = jobSlot.skill
                this.timeLog = timeLog
                clockIn = jobSlot.clockIn
                jobShiftType = getJobShiftType(
                    isUserThirdParty, job, jobSlot
                )
                jobSlotId = jobSlot.id
                // isAutoClaim is set only when the marketplace flag is already true at build time;
                // rows built earlier keep the model's default until the next rebuild.
                if (viewState.isMarketplace) {
                    isAutoClaim = jobSlot.assignmentMehod == "machine"
                }
                isThirdPartyJob = isUserThirdParty

                // carrierDriverNeeded stays at the model default when there are no active drivers.
                if (activeDrivers.isNotEmpty()) {
                    carrierDriverNeeded = checkIfCarrierDriverIsNeeded(
                        currentUserId,
                        jobSlot,
                        activeDrivers
                    )
                }
            }
        }

        return upcomingJobsListItemViewModel
    }

    /**
     * Headers depend on sort order, so the sort must run first. For non-third-party users, the
     * first non-shift row gets JOB and the first shift row gets SHIFT; other rows keep the model's
     * header. For example, sorted [shift A, job B, shift C] gives A SHIFT and B JOB.
     */
    private fun addUpcomingHeaders() {
        // Sort jobs before assigning headers
        if (viewState.upcomingJobs.size > 1) {
            viewState.upcomingJobs.sortBy { it.startDate }
        }

        val isUserThirdParty = ThirdPartyAccountType.isThirdParty(viewState.user)

        if (!isUserThirdParty) {
            val jobHeader = MyJobsBoardUpcomingJobListItem.JobShiftHeader.JOB
            val shiftHeader = MyJobsBoardUpcomingJobListItem.JobShiftHeader.SHIFT

            val indexJob =
                viewState.upcomingJobs.indexOfFirst { !it.jobShiftType.isShift() }
            val indexShift =
                viewState.upcomingJobs.indexOfFirst { it.jobShiftType.isShift() }

            if (indexJob != -1) {
                viewState.upcomingJobs[indexJob].header = jobHeader
            }

            if (indexShift != -1) {
                viewState.upcomingJobs[indexShift].header = shiftHeader
                val nextJobHeaderItem = MyJobsBoardUpcomingJobListItem.Model()
                nextJobHeaderItem.header =
                    MyJobsBoardUpcomingJobListItem.JobShiftHeader.JOB
            }
        } else {
            // Third-party users get a single JOB header on the first row and NONE on every other
            // row.
            viewState.upcomingJobs.forEachIndexed { i, jobModel ->
                jobModel.header = if (i == 0) {
                    MyJobsBoardUpcomingJobListItem.JobShiftHeader.JOB
                } else {
                    MyJobsBoardUpcomingJobListItem.JobShiftHeader.NONE
                }
            }
        }
    }

    /**
     * Third-party users get LEAD or PRO by skill alone. Everyone else gets a clock-in type only
     * when the slot already has a clockIn or the start falls within the lead-time window;
     * otherwise the type comes from the time of day.
     */
    private fun getJobShiftType(isUserThirdParty: Boolean, job: Job, jobSlot: JobSlot):
            MyJobsBoardUpcomingJobListItem.JobShiftType {
        val hasBeenBroadcasted = jobSlot.clockIn != null

        // True when the start is not after now plus the lead days: with lead 7, a job 3 days out,
        // or one already started, is true. A job with no lead time gives false.
        val daysFromShift = job.jobDetailsLeadTime?.toInt()?.let { maxLeadTime ->
            val startDate = DateTime(job.start.time, DateTimeZone.forTimeZone(job.startTimeZone))
            !startDate.isAfter(DateTime.now().plusDays(maxLeadTime))
        } ?: false

        val showClockIn: Boolean = hasBeenBroadcasted || daysFromShift

        return if (isUserThirdParty) {
            if (TorneraUtils.isAssignedAsCaptain(jobSlot.skill)) {
                MyJobsBoardUpcomingJobListItem.JobShiftType.LEAD
            } else {
                MyJobsBoardUpcomingJobListItem.JobShiftType.PRO
            }
        } else if (showClockIn && TorneraUtils.isAssignedAsCaptain(jobSlot.skill)) {
            if (viewState.isMarketplace) {
                MyJobsBoardUpcomingJobListItem.JobShiftType.MARKETPLACE_LEAD
            } else {
                MyJobsBoardUpcomingJobListItem.JobShiftType.LEAD
            }
        } else if (showClockIn && !TorneraUtils.isAssignedAsCaptain(jobSlot.skill)) {
            if (viewState.isMarketplace) {
                MyJobsBoardUpcomingJobListItem.JobShiftType.MARKETPLACE_PRO
            } else {
                MyJobsBoardUpcomingJobListItem.JobShiftType.PRO
            }
        } else {
            // The "a" pattern yields the AM/PM marker, which is compared to the literal "AM".
            val amORpm = TorneraUtils.formatDate("a", job.start, job.startTimeZone)

            // Checking if the job is an afternoon start like 3pm, or a morning start like 11am or 1pm
            // A morning start that ends after the early afternoon is an all day shift
            if (amORpm == "AM" || isLateStartMorningShift(job)) {
                // Examples: 9 AM to 1 PM is MORNING; 9 AM to 5 PM is ALL_DAY; 12 PM to 4 PM is
                // ALL_DAY, because 12 counts as a morning start; a 3 PM start is AFTERNOON.
                if (endTimeIsMorning(job)) {
                    MyJobsBoardUpcomingJobListItem.JobShiftType.MORNING
                } else {
                    MyJobsBoardUpcomingJobListItem.JobShiftType.ALL_DAY
                }
            } else {
                MyJobsBoardUpcomingJobListItem.JobShiftType.AFTERNOON
            }
        }
    }

    /**
     * Any AM end counts as morning, and so do PM ends whose 12-hour clock hour is 12, 1 or 2; a
     * 2:59 PM end qualifies, a 3:00 PM end does not.
     */
    private fun endTimeIsMorning(job: Job): Boolean {
        return if (TorneraUtils.formatDate("a", job.end, job.endTimeZone) == "AM") {
            true
        } else {
            listOf(12, 1, 2).contains(
                TorneraUtils.formatDate("h", job.end, job.endTimeZone).toInt()
            )
        }
    }

    /**
     * Jobs starting at 12 or 1 o'clock are treated as morning shifts
     */
    private fun isLateStartMorningShift(job: Job): Boolean {
        // The "h" pattern gives the 1 to 12 clock hour, so 12 PM and 1 PM match here; 12 AM and 1
        // AM match too, but those already pass the AM check.
        val startHourOfDay = TorneraUtils.formatDate("h", job.start, job.startTimeZone).toInt()

        return startHourOfDay == 12 || startHourOfDay == 1
    }

    /**
     * An empty assignments list returns a default model; otherwise the row uses the first pair,
     * and the description combines every pair.
     */
    private fun createPastJob(assignments: MutableList<Pair<Job, JobSlot>>):
            MyJobsBoardPastListItem.Model {

        val pastJobListItem = MyJobsBoardPastListItem.Model()

        if (assignments.isNotEmpty()) {

            val assignmentPair = assignments.first()
            // Only the first JobSlot's data is used
            val jobSlot = assignmentPair.second
            val job = assignmentPair.first

            val timeLog = jobSlot.timeLog

            val timeLogNeededText = context!!.getString(R.string.time_log_needed)
            // Worked time comes from clockIn and clockOut when both are present. Otherwise it
            // comes from the time log, and when that yields null, the time-log-needed text is
            // shown.
            val workedTimeText: String = if (jobSlot.clockIn != null && jobSlot.clockOut != null) {
                TorneraUtils.getWorkedTimeText(jobSlot.clockIn!!, jobSlot.clockOut!!)
            } else {
                TorneraUtils.getWorkedTimeText(timeLog) ?: timeLogNeededText
            }

            with(pastJobListItem) {
                startDate = job.start
                date = TorneraUtils.formatDate("MMM d", job.start, job.startTimeZone)
                day = TorneraUtils.formatDate("EEEE", job.start, job.startTimeZone)
                time = workedTimeText
                description = TorneraUtils.getCombinedServiceDescription(assignments)
                jobId = job.id
                skillClaimed = jobSlot.skill
                reviewed = jobSlot.reviewed
                timeLogStatus = timeLog.status
                this.clockOut = jobSlot.clockOut
            }
        }

        return pastJobListItem
    }

    /**
     * Ordinals double as TabLayout positions: Claimed is 0 and History is 1.
     */
    enum class Tab {
        Claimed,
        History
    }

    /**
     * ViewState holds the calculated state of what the UI should show and is used by [updateView].
     */
    data class ViewState(
        var currentUserId: UUID? = null,
        var user: User? = null,
        var selectedTab: Tab = Tab.Claimed,
        var loading: Boolean = false,
        var authError: Boolean = false,
        var error: TorneraError.Type? = null,
        var upcomingJobs: MutableList<MyJobsBoardUpcomingJobListItem.Model> = mutableListOf(),
        var pastJobs: MutableList<MyJobsBoardPastListItem.Model> = mutableListOf(),
        var upcomingJobsListItems: MutableList<MyJobsBoardListItem> = mutableListOf(),
        var pastJobsListItems: MutableList<MyJobsBoardListItem> = mutableListOf(),
        var errorTitle: String = "",
        var errorMessage: String = "",
        var hasPermissionClaimableJobs: Boolean = false,
        var isMarketplace: Boolean = false
    )

    companion object Static {
        /**
         * Creates the fragment with an empty arguments bundle; nothing is read from it here.
         */
        fun newInstance(): MyJobsBoardFragment {
            val args = Bundle()
            val fragment = MyJobsBoardFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
