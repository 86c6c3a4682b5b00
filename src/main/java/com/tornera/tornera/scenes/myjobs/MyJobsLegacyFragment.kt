/*
 * Shows the signed-in user's claimed jobs in two tabs: upcoming ("Claimed") and past ("History").
 * While the fragment is resumed it is subscribed to the redux store. Each onStateChanged rebuilds
 * viewState from AppState: it gathers the user's claimed slots per job group, splits them into
 * past or upcoming models and sorts them. updateView then runs on the UI thread, shows only the
 * selected tab's layouts and refills that tab's adapter list in place. Pull-to-refresh dispatches
 * a my-jobs fetch whose result comes back through onStateChanged, and list taps go through the
 * router to job details or the resting screen.
 */
package com.tornera.tornera.scenes.myjobs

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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.ThrottleOnItemClickListener
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.UnreadJobsWorker
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store
import java.util.Calendar
import java.util.Date
import java.util.Properties
import java.util.UUID

/**
 * As a Store.Subscriber the fragment receives onStateChanged calls, but only between onResume and
 * onPause, where the subscription is opened and released.
 */
class MyJobsLegacyFragment : BaseFragment(), Store.Subscriber {
    /**
     * One mutable snapshot shared by onStateChanged, updateView and the click listeners. The two
     * ListLegacyItems lists are the same objects handed to the adapters in onCreateView, so they
     * must be cleared and refilled in place, never reassigned, or the adapters would keep showing
     * the old list.
     */
    data class ViewState(
        var currentUserId: UUID? = null,
        var selectedTab: Tab = Tab.Claimed,
        var loading: Boolean = false,
        var authError: Boolean = false,
        var error: TorneraError.Type? = null,
        var upcomingJobs: MutableList<MyJobsUpcomingJobListLegacyItem.Model> = mutableListOf(),
        var pastJobs: MutableList<MyJobsPastListLegacyItem.Model> = mutableListOf(),
        var upcomingJobsListLegacyItems: MutableList<MyJobsListLegacyItem> = mutableListOf(),
        var pastJobsListLegacyItems: MutableList<MyJobsListLegacyItem> = mutableListOf(),
        var errorTitle: String = "",
        var errorMessage: String = "",
        var hasPermissionClaimableJobs: Boolean = false
    )

    /**
     * Read once when the fragment is constructed; the !! throws if ReduxWorker.sharedInstance has
     * not been set by then.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    lateinit var router: MyJobsRouterInterface
    public var viewState = ViewState()
    /**
     * Ids of main jobs already passed to refreshJob, so a job whose jobDetailsLeadTime is missing
     * is requested at most once per fragment instance rather than on every state change.
     */
    private var jobsRefreshed = mutableListOf<UUID>()

    /**
     * Ordinals must match tab positions in tabLayout (Claimed = 0, History = 1), because onResume,
     * the tab listener and sendAnalyticsScreenEvent convert between them by ordinal.
     */
    enum class Tab {
        Claimed,
        History
    }

    companion object Static {
        fun newInstance(): MyJobsLegacyFragment {
            return MyJobsLegacyFragment()
        }
    }

    /**
     * Reassigned on every onResume and released in onPause, so each resume/pause pair owns exactly
     * one subscription.
     */
    lateinit var reduxSubscription: Store.Subscription

    private lateinit var tabLayout: TabLayout

    /**
     * Each tab has three SwipeRefreshLayouts (list, empty, error) plus a loading layout;
     * showClaimedTab and showHistoryTab decide which of these are visible.
     */
    lateinit var upcomingView: FrameLayout
    lateinit var upcomingLoadingLayout: FrameLayout
    private lateinit var upcomingLoadingTitleTextView: TextView
    private lateinit var upcomingEmptyJobsLayout: ConstraintLayout
    private lateinit var upcomingEmptyJobsTitleTextView: TextView
    private lateinit var upcomingEmptyJobsMessageTextView: TextView
    lateinit var upcomingJobsListView: ListView
    private lateinit var upcomingJobsListLegacyAdapter: MyJobsListLegacyAdapter
    lateinit var upcomingRefreshLayout: SwipeRefreshLayout
    private lateinit var upcomingErrorLayout: LinearLayout
    private lateinit var upcomingErrorTitleTextView: TextView
    private lateinit var upcomingErrorMessageTextView: TextView
    lateinit var upcomingEmptyRefreshLayout: SwipeRefreshLayout
    private lateinit var upcomingErrorRefreshLayout: SwipeRefreshLayout

    lateinit var pastView: FrameLayout
    lateinit var pastLoadingLayout: FrameLayout
    private lateinit var pastLoadingTitleTextView: TextView
    private lateinit var pastEmptyJobsLayout: ConstraintLayout
    private lateinit var pastEmptyJobsTitleTextView: TextView
    private lateinit var pastEmptyJobsMessageTextView: TextView
    lateinit var pastJobsListView: ListView
    lateinit var pastJobsLegacyListAdapter: MyJobsHistoryLegacyListAdapter
    lateinit var pastRefreshLayout: SwipeRefreshLayout
    private lateinit var pastErrorLayout: LinearLayout
    private lateinit var pastErrorTitleTextView: TextView
    private lateinit var pastErrorMessageTextView: TextView
    lateinit var pastEmptyRefreshLayout: SwipeRefreshLayout
    private lateinit var pastErrorRefreshLayout: SwipeRefreshLayout
    /**
     * A single listener instance shared by all six refresh layouts, so a pull on any of them runs
     * the same refresh().
     */
    private lateinit var onRefreshListener: SwipeRefreshLayout.OnRefreshListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router is created before any view exists; the click listeners and updateView's login
        // redirect depend on it.
        val router = MyJobsRouter(this)
        this.router = router
        // Fade-through is used for entering and leaving this screen, and the container transform
        // animates a shared element back when returning from a detail screen.
        val through = MaterialFadeThrough()
        val transform = MaterialContainerTransform()
        exitTransition = through
        enterTransition = through
        sharedElementReturnTransition = transform
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_my_jobs, container, false)

        tabLayout = view.findViewById(R.id.tabLayout)
        upcomingView = view.findViewById(R.id.upcomingView)
        pastView = view.findViewById(R.id.pastView)
        upcomingLoadingLayout = view.findViewById(R.id.upcomingLoadingLayout)
        upcomingLoadingTitleTextView = view.findViewById(R.id.upcomingLoadingTitleTextView)
        pastLoadingLayout = view.findViewById(R.id.pastLoadingLayout)
        pastLoadingTitleTextView = view.findViewById(R.id.pastLoadingTitleTextView)
        upcomingEmptyJobsLayout = view.findViewById(R.id.upcomingEmptyJobsLayout)
        upcomingEmptyJobsTitleTextView = view.findViewById(R.id.upcomingEmptyJobsTitleTextView)
        upcomingEmptyJobsMessageTextView = view.findViewById(R.id.upcomingEmptyJobsMessageTextView)
        pastEmptyJobsLayout = view.findViewById(R.id.pastEmptyJobsLayout)
        pastEmptyJobsTitleTextView = view.findViewById(R.id.pastEmptyJobsTitleTextView)
        pastEmptyJobsMessageTextView = view.findViewById(R.id.pastEmptyJobsMessageTextView)
        upcomingJobsListView = view.findViewById(R.id.upcomingJobsListView)
        pastJobsListView = view.findViewById(R.id.pastListView)
        upcomingErrorLayout = view.findViewById(R.id.upcomingJobsErrorLayout)
        upcomingErrorTitleTextView = view.findViewById(R.id.upcomingJobsErrorTitleTextView)
        upcomingErrorMessageTextView = view.findViewById(R.id.upcomingJobsErrorMessageTextView)
        pastErrorLayout = view.findViewById(R.id.pastJobsErrorLayout)
        pastErrorTitleTextView = view.findViewById(R.id.pastJobsErrorTitleTextView)
        pastErrorMessageTextView = view.findViewById(R.id.pastJobsErrorMessageTextView)
        upcomingRefreshLayout = view.findViewById(R.id.upcomingRefreshLayout)
        upcomingEmptyRefreshLayout = view.findViewById(R.id.upcomingEmptyRefreshLayout)
        upcomingErrorRefreshLayout = view.findViewById(R.id.upcomingErrorRefreshLayout)
        pastRefreshLayout = view.findViewById(R.id.pastRefreshLayout)
        pastEmptyRefreshLayout = view.findViewById(R.id.pastEmptyRefreshLayout)
        pastErrorRefreshLayout = view.findViewById(R.id.pastErrorRefreshLayout)

        // The adapters hold viewState's item lists by reference, which is why show*Tab only
        // mutates these lists and then calls notifyDataSetChanged.
        upcomingJobsListLegacyAdapter = MyJobsListLegacyAdapter(requireContext(), viewState.upcomingJobsListLegacyItems)
        pastJobsLegacyListAdapter = MyJobsHistoryLegacyListAdapter(requireContext(), viewState.pastJobsListLegacyItems)

        // The listeners are set up after the adapters exist, because setupListViewAdapter attaches
        // those adapters to the list views.
        setupTabListener()
        setupListViewAdapter()
        setupRefreshListener()

        return view
    }

    /**
     * The action bar is hidden only when the host is a MainActivity; any other host is left
     * untouched.
     */
    override fun onStop() {
        super.onStop()
        (activity as? MainActivity)?.supportActionBar?.hide()
    }

    override fun onResume() {
        super.onResume()

        // Restores the stored tab. The !! assumes the layout defines a tab at that ordinal.
        val tabAt = tabLayout.getTabAt(viewState.selectedTab.ordinal)
        tabAt!!.select()

        // Sent directly because selecting the tab that is already selected fires onTabReselected,
        // which does nothing, so the listener would not report the screen.
        sendAnalyticsScreenEvent(tabLayout.selectedTabPosition)

        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()

        reduxSubscription.unsubscribe()
    }

    /**
     * Rebuilds viewState from AppState. With no current user, or a user id not found in userState,
     * it only clears the error and the job models (loading, error strings and item lists keep
     * their old values) and redraws.
     */
    override fun onStateChanged() {
        val appState = reduxWorker.store.state as AppState
        val currentUserId = appState.torneraState.metaState.currentUserId
        if (currentUserId == null || !appState.torneraState.userState.users.containsKey(currentUserId)) {
            viewState.error = null
            viewState.pastJobs.clear()
            viewState.upcomingJobs.clear()
            return updateView(viewState)
        }
        viewState.currentUserId = currentUserId

        val currentUser = appState.torneraState.userState.users[currentUserId]

        // loading is set before branching so that both the error path and the success path can
        // show the spinner.
        val error = appState.torneraState.jobState.getMyJobsError
        viewState.loading = appState.torneraState.jobState.gettingMyJobs

        // On error the previous job models are not cleared, so the last successful lists remain
        // behind the error layout.
        if (error != null) {
            LoggingManager.logMessage(this.javaClass.toString(), "error=${error.type}", LoggingManager.LogLevel.ERROR)
            viewState.error = error.type
            when (error.type) {
                TorneraError.Type.noConnection -> {
                    viewState.authError = false
                    viewState.errorTitle = requireContext().getString(R.string.feel_kinda_disconnected)
                    viewState.errorMessage = requireContext().getString(R.string.whoops_looks_like_you_are_offline)
                }
                // authError is the only flag updateView uses to navigate to the login screen.
                TorneraError.Type.unauthenticated -> {
                    viewState.authError = true
                    viewState.errorTitle = requireContext().getString(R.string.error)
                    viewState.errorMessage = requireContext().getString(R.string.session_expired)
                }
                TorneraError.Type.unreachable -> {
                    viewState.authError = false
                    viewState.errorTitle = requireContext().getString(R.string.error)
                    viewState.errorMessage = requireContext().getString(R.string.cant_connect_to_server)
                }
                else -> {
                    viewState.authError = false
                    viewState.errorTitle = requireContext().getString(R.string.error)
                    viewState.errorMessage = requireContext().getString(R.string.generic_error_message)
                }
            }
        } else {
            // On success every error field and all four lists are reset before being rebuilt from
            // the store.
            viewState.error = null
            viewState.authError = false
            viewState.errorTitle = ""
            viewState.errorMessage = ""
            viewState.upcomingJobsListLegacyItems.clear()
            viewState.pastJobsListLegacyItems.clear()
            viewState.upcomingJobs.clear()
            viewState.pastJobs.clear()

            // Each key groups several job ids, and each group that has a claimed slot becomes one
            // row.
            val jobsIds: Map<String, List<UUID>> = appState.torneraState.jobState.myGroupedJobs
            val mainJobs = mutableListOf<MutableList<Job>>()
            val slotsClaimed = mutableMapOf<String, MutableList<Pair<Job, JobSlot>>>()
            // Users with the assign permission find their slot through the carrier drivers' ids;
            // other users look up their own slot.
            val meetsAssignRequirement = TorneraUtils.userHasAssignPermission(currentUser)
            // This drives the empty-state wording in showClaimedTab. It is left unchanged when
            // currentUser is null.
            currentUser?.let { user ->
                viewState.hasPermissionClaimableJobs = user.hasPermission("CLAIMABLE_JOBS", "READ")
            }
            for ((key, value) in jobsIds) {

                for (jobId: UUID in value) {
                    // Get job from jobId
                    appState.torneraState.jobState.jobs[jobId]?.let { jobExists ->

                        val jobSlotClaimed: JobSlot? = if (meetsAssignRequirement) {
                            TorneraUtils.getCarrierDriverSlotClaimed(
                                currentUserId,
                                jobExists,
                                appState.torneraState.carrierState.carrierDrivers.keys
                            )
                        } else {
                            TorneraUtils.getJobSlotClaimed(currentUserId, jobExists)
                        }
                        // Jobs where no claimed slot is found add nothing, so a group can end up
                        // with no entry in slotsClaimed.
                        jobSlotClaimed?.let {
                            // The new pair goes first and earlier pairs are appended after it, so
                            // the list is in reverse id order. For ids [a, b, c] the steps are
                            // [a], then [b, a], then [c, b, a]. createUpcomingJob and
                            // createPastJob read the first pair (c).
                            val jobsArray: MutableList<Pair<Job, JobSlot>> = mutableListOf(Pair(jobExists, jobSlotClaimed))
                            if (slotsClaimed[key] != null) {
                                jobsArray.addAll(slotsClaimed[key] ?: mutableListOf())
                            }
                            slotsClaimed[key] = jobsArray
                        }
                    }
                }
            }

            // Only drivers whose status string equals "Active" count toward the carrier-driver
            // flag on upcoming rows.
            val activeCarrierDrivers = appState.torneraState.carrierState.carrierDrivers.filter { value -> value.value.status == "Active" }.keys

            val finalSlotsClaimed = slotsClaimed.filter { it.value.isNotEmpty() }

            finalSlotsClaimed.forEach { item ->
                val assignedJobs = item.value
                // The pair returned here alone decides whether the whole group is listed as past
                // or upcoming.
                val assignedMainJobSlot = TorneraUtils.getMainJobFromAssignments(item.value)
                val assignedMainJob = assignedMainJobSlot.first
                val assignedJobSlot = assignedMainJobSlot.second
                mainJobs.add(mutableListOf(assignedMainJobSlot.first))

                if (isPastJob(assignedMainJob, assignedJobSlot)) {
                    viewState.pastJobs += createPastJob(assignedJobs)
                } else {
                    if (assignedMainJob.jobDetailsLeadTime == null &&
                        !jobsRefreshed.contains(assignedMainJob.id)
                    ) {
                        refreshJob(assignedMainJob.id)
                        jobsRefreshed.add(assignedMainJob.id)
                    }

                    if (assignedMainJob.jobDetailsLeadTime != null) {
                        viewState.upcomingJobs += createUpcomingJob(currentUserId, appState, activeCarrierDrivers, assignedJobs)
                    } else {
                        viewState.upcomingJobs += createUpcomingJob(currentUserId, appState, activeCarrierDrivers, assignedJobs)
                    }
                }
            }

            // Upcoming rows are sorted soonest first and past rows newest first. Kotlin's sortBy
            // places null startDates first, and sortByDescending places them last.
            if (viewState.upcomingJobs.size > 1) {
                viewState.upcomingJobs.sortBy { it.startDate }
            }

            if (viewState.pastJobs.size > 1) {
                viewState.pastJobs.sortByDescending { it.startDate }
            }
        }

        // Both the error branch and the success branch end here, so the view always reflects the
        // state just computed.
        updateView(viewState)
    }

    /**
     * Checks are applied in order: a clock-out means past, then a clock-in means not past, then
     * the time-log status, and finally the calendar. Example for the calendar check: a job ending
     * Monday 23:30 becomes Tuesday 23:30 and is truncated to Tuesday 00:00, so it counts as past
     * from the first midnight after its end day.
     */
    fun isPastJob(job: Job, assignedJobSlot: JobSlot): Boolean {
        if (assignedJobSlot.clockOut != null) {
            return true
        }
        if (assignedJobSlot.clockIn != null) {
            return false
        }

        val timeLog = assignedJobSlot.timeLog

        return when (timeLog.status) {
            TimeLogStatus.UNCONFIRMED, TimeLogStatus.CONFIRMED, TimeLogStatus.CUSTOMER_VERIFIED -> {
                true
            }
            TimeLogStatus.CLOCKED_IN -> {
                false
            }
            else -> {
                // The calendars use the job's end time zone, so "midnight" means local midnight
                // where the job ends.
                val nextDayAt12AM: Calendar = Calendar.getInstance(job.endTimeZone)
                nextDayAt12AM.time = job.end
                nextDayAt12AM.add(Calendar.DATE, 1)
                val today = Calendar.getInstance(job.endTimeZone)
                nextDayAt12AM.set(Calendar.MILLISECOND, 0)
                nextDayAt12AM.set(Calendar.SECOND, 0)
                nextDayAt12AM.set(Calendar.MINUTE, 0)
                nextDayAt12AM.set(Calendar.HOUR_OF_DAY, 0)

                // Uses <= so the exact midnight instant already counts as past.
                nextDayAt12AM.time <= today.time
            }
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise the body runs through runOnUiThread,
     * which runs it immediately when already on the UI thread.
     */
    fun updateView(viewState: ViewState) {
        if (activity == null) {
            return
        }

        if (isAdded) {
            activity!!.runOnUiThread {
                // The tab bar is hidden whenever either error string is non-empty. Every error
                // case in onStateChanged sets both strings.
                tabLayout.visibility = if (viewState.errorMessage.isEmpty() && viewState.errorTitle.isEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The redirect repeats on every updateView call while authError stays true.
                if (viewState.authError) {
                    router.navigateToLogin()
                }

                // Only the selected tab's views and adapter list are rebuilt; the other tab is
                // refilled when the user switches to it.
                if (viewState.selectedTab == Tab.Claimed) {
                    showClaimedTab(viewState)
                } else {
                    showHistoryTab(viewState)
                }

                // The empty events are sent on every updateView call with an empty list, including
                // tab switches and while loading.
                if (viewState.upcomingJobs.count() == 0) {
                    val properties = Properties()

                    viewState.currentUserId?.let {
                        properties[AnalyticsManager.PropertyKeys.userId] = it.toString()
                    }

                    analyticsManager.reportEvent(context, AnalyticsManager.Events.upcomingJobsEmpty, properties)
                }

                if (viewState.pastJobs.count() == 0) {
                    val properties = Properties()

                    viewState.currentUserId?.let {
                        properties[AnalyticsManager.PropertyKeys.userId] = it.toString()
                    }

                    analyticsManager.reportEvent(context, AnalyticsManager.Events.pastJobsEmpty, properties)
                }

                if (viewState.errorMessage.count() > 0 && viewState.errorTitle.count() > 0) {
                    analyticsManager.reportEvent(context, AnalyticsManager.Events.loadingMyJobsFailed, null)
                }
            }
        }
    }

    private fun setupTabListener() {
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any position other than Claimed's ordinal is treated as History.
                val tabType = if (tab.position == Tab.Claimed.ordinal) Tab.Claimed else Tab.History

                sendAnalyticsScreenEvent(tabType.ordinal)

                viewState.selectedTab = tabType
                // A tab change only redraws from the current viewState; it does not fetch
                // anything.
                updateView(viewState)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun setupListViewAdapter() {
        upcomingJobsListView.adapter = upcomingJobsListLegacyAdapter
        upcomingJobsListView.onItemClickListener = object : ThrottleOnItemClickListener() {
            override fun onThrottledItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The position indexes upcomingJobs directly. This relies on showClaimedTab
                // building the item list one-to-one and in the same order as upcomingJobs.
                val clickedItem = viewState.upcomingJobs[position]
                // Rows without a startDate ignore taps. TorneraUtils.clockInValid, given the start
                // and the current time, picks the live/resting route or the upcoming-details
                // route.
                clickedItem.startDate?.let { startDate ->
                    if (TorneraUtils.clockInValid(
                            startDate,
                            Date()
                        )
                    ) {
                        routeToRestingOrJobDetailsStart(clickedItem, view)
                    } else {
                        routeToJobDetailsUpcoming(clickedItem, view)
                    }
                }
            }
        }

        pastJobsListView.adapter = pastJobsLegacyListAdapter
        pastJobsListView.onItemClickListener = object : ThrottleOnItemClickListener() {
            override fun onThrottledItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The past adapter can return other row types, and only PAST_JOB rows open job
                // details.
                if (pastJobsLegacyListAdapter.getItemViewType(position) != MyJobsListLegacyItem.RowType.PAST_JOB.ordinal) {
                    return
                }

                // Unlike the upcoming list, the model is read from the adapter rather than from
                // viewState.pastJobs.
                val model = pastJobsLegacyListAdapter.getItem(position) as MyJobsPastListLegacyItem
                val jobId = model.jobId

                val properties = Properties()

                viewState.currentUserId?.let {
                    properties[AnalyticsManager.PropertyKeys.userId] = it
                }

                properties[AnalyticsManager.PropertyKeys.jobId] = jobId
                properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()

                analyticsManager.reportEvent(context, AnalyticsManager.Events.clickAfterJob, properties)

                // Past rows always open job details in PAST mode.
                router.navigateToJobDetails(jobId, JobDetailsFragment.Type.PAST, view)
            }
        }
    }

    /**
     * If the user has not clocked in and the time log is not CLOCKED_IN, live job details open.
     * Otherwise the resting screen opens with role LEAD when the claimed skill counts as captain,
     * and NONLEAD otherwise.
     */
    private fun routeToRestingOrJobDetailsStart(clickedItem: MyJobsUpcomingJobListLegacyItem.Model, view: View) {
        val properties = Properties()

        viewState.currentUserId?.let {
            properties[AnalyticsManager.PropertyKeys.userId] = it
        }

        clickedItem.jobId?.let { properties[AnalyticsManager.PropertyKeys.jobId] = it }
        properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()

        if (clickedItem.clockIn == null && clickedItem.timeLog.status != TimeLogStatus.CLOCKED_IN) {
            // jobId is set for every model built from a non-empty assignment list, which every
            // group here is.
            router.navigateToJobDetails(clickedItem.jobId!!, JobDetailsFragment.Type.LIVE, view)
        } else {
            router.navigateToRestingScreen(
                clickedItem.jobId!!,
                if (TorneraUtils.isAssignedAsCaptain(clickedItem.skillClaimed)) {
                    JobRestingFragment.Role.LEAD
                } else {
                    JobRestingFragment.Role.NONLEAD
                }
            )
        }
    }

    /**
     * Reports the before-job click, then opens job details in UPCOMING mode.
     */
    private fun routeToJobDetailsUpcoming(clickedItem: MyJobsUpcomingJobListLegacyItem.Model, view: View) {
        val properties = Properties()

        viewState.currentUserId?.let {
            properties[AnalyticsManager.PropertyKeys.userId] = it
        }

        clickedItem.jobId?.let { properties[AnalyticsManager.PropertyKeys.jobId] = it }
        properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()

        analyticsManager.reportEvent(context, AnalyticsManager.Events.clickBeforeJob, properties)

        router.navigateToJobDetails(clickedItem.jobId!!, JobDetailsFragment.Type.UPCOMING, view)
    }

    private fun setupRefreshListener() {
        onRefreshListener = SwipeRefreshLayout.OnRefreshListener { refresh() }
        upcomingEmptyRefreshLayout.setOnRefreshListener(onRefreshListener)
        upcomingErrorRefreshLayout.setOnRefreshListener(onRefreshListener)
        upcomingRefreshLayout.setOnRefreshListener(onRefreshListener)

        pastEmptyRefreshLayout.setOnRefreshListener(onRefreshListener)
        pastErrorRefreshLayout.setOnRefreshListener(onRefreshListener)
        pastRefreshLayout.setOnRefreshListener(onRefreshListener)
    }

    /**
     * Dispatches the my-jobs fetch and waits for the Deferred it returns. The lists themselves
     * update through onStateChanged, and the spinners stop when updateView sees loading false.
     */
    private fun refresh() {
        analyticsManager.reportEvent(context, AnalyticsManager.Events.myJobsRefresh, null)

        // A GlobalScope coroutine outlives the fragment, which is why the activity is checked
        // again after the await.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val job = reduxWorker.store.dispatch(ActionCreators.getMyJobs()) as? Deferred<*> ?: throw Exception()
                job.await()

                activity?.let {
                    // Update the unread job board with the freshly fetched jobs
                    UnreadJobsWorker.sharedInstance.updateUnreadJobBoard(reduxWorker.store.state as AppState, it)
                }
            } catch (e: TorneraError) {
                // Only TorneraError failures are caught and logged here.
                LoggingManager.logMessage(this.javaClass.toString(), "Refreshing screen error=${e.message}", LoggingManager.LogLevel.ERROR)
            }
        }
    }

    /**
     * Visibility rules for the upcoming tab. Example: loading is false, there are no jobs and an
     * error is set. The empty and error layouts show, the list and loading layouts hide, and all
     * spinners stop.
     */
    private fun showClaimedTab(viewState: ViewState) {
        pastView.visibility = View.GONE
        upcomingView.visibility = View.VISIBLE

        if (!viewState.loading) {
            stopRefreshing()
        }

        // The loading layout shows only while a fetch is running and no rows exist yet, so a
        // refresh over existing rows keeps the list visible.
        upcomingLoadingLayout.visibility = if (viewState.loading && viewState.upcomingJobs.size <= 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // With the claimable-jobs permission the empty state prompts the user to add availability;
        // without it, a generic no-upcoming-jobs message is shown.
        if (viewState.hasPermissionClaimableJobs) {
            upcomingEmptyJobsTitleTextView.setText(R.string.no_jobs_claimed)
            upcomingEmptyJobsMessageTextView.setText(R.string.no_jobs_add_availability)
        } else {
            upcomingEmptyJobsTitleTextView.setText(R.string.no_upcoming_jobs)
            upcomingEmptyJobsMessageTextView.setText(R.string.my_jobs_empty_description_axle)
        }

        // The empty layout depends only on the row count, so it can show at the same time as the
        // loading or error layout.
        upcomingEmptyRefreshLayout.visibility =
            if (viewState.upcomingJobs.size <= 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        upcomingErrorRefreshLayout.visibility =
            if (viewState.errorMessage.isNotEmpty() || viewState.errorTitle.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        upcomingErrorTitleTextView.text = viewState.errorTitle
        upcomingErrorMessageTextView.text = viewState.errorMessage

        upcomingRefreshLayout.visibility =
            if (viewState.upcomingJobs.size != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Rebuilt in place from the sorted models; the adapter holds this same list object.
        viewState.upcomingJobsListLegacyItems.clear()
        viewState.upcomingJobs.forEach {
            viewState.upcomingJobsListLegacyItems.add(MyJobsUpcomingJobListLegacyItem(it))
        }
        stopRefreshing()
        upcomingJobsListLegacyAdapter.notifyDataSetChanged()
    }

    /**
     * Same rules as showClaimedTab for past rows. Only the empty-state message is set here; the
     * title keeps whatever the layout provides.
     */
    private fun showHistoryTab(viewState: ViewState) {
        pastView.visibility = View.VISIBLE
        upcomingView.visibility = View.GONE

        if (!viewState.loading) {
            stopRefreshing()
        }

        pastLoadingLayout.visibility = if (viewState.loading && viewState.pastJobs.size <= 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The past tab's empty message is the same add-availability string, whatever the user's
        // permissions.
        pastEmptyJobsMessageTextView.setText(R.string.no_jobs_add_availability)

        pastEmptyRefreshLayout.visibility =
            if (viewState.pastJobs.size <= 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        pastErrorRefreshLayout.visibility =
            if (viewState.errorMessage.isNotEmpty() || viewState.errorTitle.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }

        pastErrorTitleTextView.text = viewState.errorTitle
        pastErrorMessageTextView.text = viewState.errorMessage

        // The list layout shows only when there is at least one past row.
        pastRefreshLayout.visibility =
            if (viewState.pastJobs.count() != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
        viewState.pastJobsListLegacyItems.clear()
        viewState.pastJobs.forEach {
            viewState.pastJobsListLegacyItems.add(MyJobsPastListLegacyItem(it))
        }
        stopRefreshing()
        pastJobsLegacyListAdapter.notifyDataSetChanged()
    }

    override fun titleForActionBar(): String {
        return getString(R.string.my_jobs)
    }

    /**
     * Indexes other than the two tab ordinals report nothing.
     */
    private fun sendAnalyticsScreenEvent(index: Int) {
        if (index == Tab.Claimed.ordinal) {
            analyticsManager.reportScreen(context, AnalyticsManager.Screens.upcoming)
        } else if (index == Tab.History.ordinal) {
            analyticsManager.reportScreen(context, AnalyticsManager.Screens.past)
        }
    }

    /**
     * All six layouts are reset because the pull may have started on any of them, visible or not.
     */
    private fun stopRefreshing() {
        upcomingRefreshLayout.setRefreshing(false)
        upcomingEmptyRefreshLayout.setRefreshing(false)
        upcomingErrorRefreshLayout.setRefreshing(false)
        pastRefreshLayout.setRefreshing(false)
        pastEmptyRefreshLayout.setRefreshing(false)
        pastErrorRefreshLayout.setRefreshing(false)
    }

    /**
     * Returns true only when the claimed slot belongs to the current user and the driver set is
     * non-empty. The !! throws if the slot has no user.
     */
    private fun checkIfCarrierDriverIsNeeded(currentUserId: UUID?, jobSlotClaimed: JobSlot?, carrierDrivers: Set<UUID>): Boolean {
        jobSlotClaimed?.let { slot ->
            if (slot.user!!.id == currentUserId && carrierDrivers.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Builds the row from the first pair of the group; an empty list returns a default model. The
     * description still combines every pair in the group.
     */
    private fun createUpcomingJob(currentUserId: UUID?, state: AppState, activeDrivers: Set<UUID>, assignments: MutableList<Pair<Job, JobSlot>> = mutableListOf()): MyJobsUpcomingJobListLegacyItem.Model {
        val model = MyJobsUpcomingJobListLegacyItem.Model()
        if (assignments.isNotEmpty()) {
            val mainAssignment = assignments.first()
            val job = mainAssignment.first
            val jobSlotAssigned = mainAssignment.second
            val status = jobSlotAssigned.timeLog
            // A job missing from unreadJobsState, or one with a null unread flag, is shown as
            // read.
            val unreadJob = state.unreadJobsState.unreadJobs[job.id]

            if (unreadJob != null) {
                model.unread = unreadJob.unread ?: false
            } else {
                model.unread = false
            }

            model.date = TorneraUtils.formatDate(
                "MMM d",
                job.start,
                job.startTimeZone
            )
            model.day = TorneraUtils.formatDate(
                "EEEE",
                job.start,
                job.startTimeZone
            )
            // The time_format string is filled with the start time in the start zone and the end
            // time in the end zone, so the two can be in different zones.
            model.time = String.format(
                StringUtils.getString(R.string.time_format),
                TorneraUtils.formatDate(
                    "h:mm a",
                    job.start,
                    job.startTimeZone
                ),
                TorneraUtils.formatDate(
                    "h:mm a",
                    job.end,
                    job.endTimeZone
                )
            )
            model.description = TorneraUtils.getCombinedServiceDescription(assignments)
            model.jobId = job.id
            model.startDate = job.start
            model.skillClaimed = jobSlotAssigned.skill
            model.timeLog = status
            model.clockIn = jobSlotAssigned.clockIn

            // When no driver is active the flag is not computed and keeps the model's default.
            if (activeDrivers.isNotEmpty()) {
                model.carrierDriverNeeded = checkIfCarrierDriverIsNeeded(currentUserId, jobSlotAssigned, activeDrivers)
            }
        }

        return model
    }

    /**
     * Builds a past row from the first pair of the group. Worked time is taken from clock-in and
     * clock-out when both exist. Otherwise the time log's text is used if TorneraUtils returns
     * one. If neither applies, the time-log-needed string is shown.
     */
    private fun createPastJob(assignments: MutableList<Pair<Job, JobSlot>>): MyJobsPastListLegacyItem.Model {
        val model = MyJobsPastListLegacyItem.Model()
        if (assignments.isNotEmpty()) {
            val mainAssignment = assignments.first()
            val job = mainAssignment.first
            val jobSlotAssigned = mainAssignment.second

            val timeLog = jobSlotAssigned.timeLog
            // Default text, kept when neither clock times nor the time log yield a worked time.
            var time = requireContext().getString(R.string.time_log_needed)

            if (jobSlotAssigned.clockIn != null && jobSlotAssigned.clockOut != null) {
                time = TorneraUtils.getWorkedTimeText(jobSlotAssigned.clockIn!!, jobSlotAssigned.clockOut!!)
            } else {
                TorneraUtils.getWorkedTimeText(timeLog)?.let {
                    time = it
                }
            }

            model.startDate = job.start
            model.date = TorneraUtils.formatDate("MMM d", job.start, job.startTimeZone)
            model.day = TorneraUtils.formatDate("EEEE", job.start, job.startTimeZone)
            model.time = time
            model.description = TorneraUtils.getCombinedServiceDescription(assignments)
            model.jobId = job.id
            model.skillClaimed = jobSlotAssigned.skill
            model.reviewed = jobSlotAssigned.reviewed
            // The status and clockOut are copied so the row can reflect the time-log state without
            // looking up the slot again.
            model.timeLogStatus = timeLog.status
            model.clockOut = jobSlotAssigned.clockOut
        }

        return model
    }

    private fun refreshJob(jobId: UUID) {
    }
}
