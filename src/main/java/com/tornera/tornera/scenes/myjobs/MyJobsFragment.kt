/*
 * Shows the signed-in user's claimed jobs in two tabs, upcoming and history, built from the shared
 * Redux store. While resumed, the fragment is subscribed to the store, and each state change runs
 * onStateChanged. That method groups the user's claimed job slots by group id, sorts each group
 * into upcoming or past with isPastJob, and writes row models and error text into the mutable
 * viewState before calling updateView. updateView then shows the selected tab's loading, empty,
 * error and list layers and reports analytics. A pull-to-refresh dispatches a my-jobs fetch, and
 * row clicks go through the router to job details or the resting screen.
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
import com.tornera.tornera.R
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.utils.AnalyticsManager.Events
import com.tornera.tornera.utils.AnalyticsManager.PropertyKeys
import com.tornera.tornera.utils.AnalyticsManager.Screens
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
import com.tornera.bellhopsredux.state.user.models.User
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

/**
 * As a store subscriber, the fragment gets onStateChanged calls, which are the only place the job
 * lists are filled from app state.
 */
class MyJobsFragment : BaseFragment(), redux.api.Store.Subscriber {
    /**
     * The code treats each ordinal as that tab's TabLayout position: Claimed is 0 and History is
     * 1. This holds both when onResume selects a tab and when a selected position is mapped back
     * to a Tab.
     */
    enum class Tab {
        Claimed,
        History
    }

    companion object Static {
        fun newInstance(): MyJobsFragment {
            return MyJobsFragment()
        }
    }

    private lateinit var tabLayout: TabLayout
    lateinit var upcomingView: FrameLayout
    lateinit var pastView: FrameLayout

    // Loading
    lateinit var upcomingLoadingLayout: FrameLayout
    private lateinit var upcomingLoadingTitleTextView: TextView
    lateinit var pastLoadingLayout: FrameLayout
    private lateinit var pastLoadingTitleTextView: TextView

    // Empty jobs
    private lateinit var upcomingEmptyJobsLayout: ConstraintLayout
    private lateinit var upcomingEmptyJobsTitleTextView: TextView
    private lateinit var upcomingEmptyJobsMessageTextView: TextView
    private lateinit var pastEmptyJobsLayout: ConstraintLayout
    private lateinit var pastEmptyJobsTitleTextView: TextView
    private lateinit var pastEmptyJobsMessageTextView: TextView

    // Lists
    lateinit var upcomingJobsListView: ListView
    lateinit var pastJobsListView: ListView

    // Error
    private lateinit var upcomingErrorLayout: LinearLayout
    private lateinit var upcomingErrorTitleTextView: TextView
    private lateinit var upcomingErrorMessageTextView: TextView
    private lateinit var pastErrorLayout: LinearLayout
    private lateinit var pastErrorTitleTextView: TextView
    private lateinit var pastErrorMessageTextView: TextView

    // Refresh layout
    lateinit var upcomingRefreshLayout: SwipeRefreshLayout
    lateinit var upcomingEmptyRefreshLayout: SwipeRefreshLayout
    private lateinit var upcomingErrorRefreshLayout: SwipeRefreshLayout
    lateinit var pastRefreshLayout: SwipeRefreshLayout
    lateinit var pastEmptyRefreshLayout: SwipeRefreshLayout
    private lateinit var pastErrorRefreshLayout: SwipeRefreshLayout

    // List Adapters
    private lateinit var upcomingJobsListAdapter: MyJobsListAdapter
    lateinit var pastJobsListAdapter: MyJobsHistoryListAdapter

    // Refresh on swipe
    private lateinit var onRefreshListener: SwipeRefreshLayout.OnRefreshListener

    /**
     * Assigned in onResume and released in onPause, so every onPause must follow an onResume that
     * set it.
     */
    lateinit var reduxSubscription: redux.api.Store.Subscription
    /**
     * Read when the fragment object is constructed; the !! and the cast throw if the shared worker
     * does not exist yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!! as ReduxWorkerInterface

    /**
     * All click navigation, and the jump to login on an auth error, goes through this router.
     */
    lateinit var router: MyJobsRouterInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router is built before any view exists, so it is ready before the first store update
        // can reach navigateToLogin.
        router = MyJobsRouter(this)

        // One fade-through instance serves as both enter and exit transition; the container
        // transform is used only for the shared-element return.
        val materialFadeThrough = MaterialFadeThrough()

        val transform: MaterialContainerTransform = MaterialContainerTransform()

        exitTransition = materialFadeThrough
        enterTransition = materialFadeThrough
        sharedElementReturnTransition = transform
    }

    /**
     * Screen state that persists across store updates: onStateChanged writes it and updateView
     * reads it. When errorTitle and errorMessage are both empty, the code treats that as "no
     * error". upcomingJobs and upcomingJobsListItems are kept in the same order, so one click
     * position indexes both.
     */
    data class ViewState (
            var currentUserId: UUID? = null,

            var selectedTab: Tab = Tab.Claimed,

            var loading: Boolean = false,
            var authError: Boolean = false,
            var error: TorneraError.Type? = null,

            var upcomingJobs: MutableList<MyJobsUpcomingJobListItem.Model> = mutableListOf(),
            var pastJobs: MutableList<MyJobsPastListItem.Model> = mutableListOf(),

            var upcomingJobsListItems: MutableList<MyJobsListItem> = mutableListOf(),
            var pastJobsListItems: MutableList<MyJobsListItem> = mutableListOf(),

            var errorTitle: String = "",
            var errorMessage: String = "",
            var hasPermissionClaimableJobs: Boolean = false
    )

    /**
     * One instance lives as long as the fragment. Its list objects are handed to the adapters in
     * onCreateView, so those lists are cleared and refilled in place, never replaced.
     */
    var viewState = ViewState()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_jobs, container, false)

        /**
         * Each lookup casts to a concrete view class, so a missing id or a different class in the
         * layout throws here.
         */
        view.apply {
            // Tab Layout
            tabLayout = findViewById<View>(R.id.tabLayout) as TabLayout
            upcomingView = findViewById<View>(R.id.upcomingView) as FrameLayout
            pastView = findViewById<View>(R.id.pastView) as FrameLayout

            // Loading
            upcomingLoadingLayout = findViewById<View>(R.id.upcomingLoadingLayout) as FrameLayout
            upcomingLoadingTitleTextView = findViewById<View>(R.id.upcomingLoadingTitleTextView) as TextView
            pastLoadingLayout = findViewById<View>(R.id.pastLoadingLayout) as FrameLayout
            pastLoadingTitleTextView = findViewById<View>(R.id.pastLoadingTitleTextView) as TextView

            // Empty jobs
            upcomingEmptyJobsLayout = findViewById<View>(R.id.upcomingEmptyJobsLayout) as ConstraintLayout
            upcomingEmptyJobsTitleTextView = findViewById<View>(R.id.upcomingEmptyJobsTitleTextView) as TextView
            upcomingEmptyJobsMessageTextView = findViewById<View>(R.id.upcomingEmptyJobsMessageTextView) as TextView
            pastEmptyJobsLayout = findViewById<View>(R.id.pastEmptyJobsLayout) as ConstraintLayout
            pastEmptyJobsTitleTextView = findViewById<View>(R.id.pastEmptyJobsTitleTextView) as TextView
            pastEmptyJobsMessageTextView = findViewById<View>(R.id.pastEmptyJobsMessageTextView) as TextView

            // Lists
            upcomingJobsListView = findViewById<View>(R.id.upcomingJobsListView) as ListView
            pastJobsListView = findViewById<View>(R.id.pastListView) as ListView

            // Error
            upcomingErrorLayout = findViewById<View>(R.id.upcomingJobsErrorLayout) as LinearLayout
            upcomingErrorTitleTextView = findViewById<View>(R.id.upcomingJobsErrorTitleTextView) as TextView
            upcomingErrorMessageTextView = findViewById<View>(R.id.upcomingJobsErrorMessageTextView) as TextView
            pastErrorLayout = findViewById<View>(R.id.pastJobsErrorLayout) as LinearLayout
            pastErrorTitleTextView = findViewById<View>(R.id.pastJobsErrorTitleTextView) as TextView
            pastErrorMessageTextView = findViewById<View>(R.id.pastJobsErrorMessageTextView) as TextView

            // Refresh Layout
            upcomingRefreshLayout = findViewById<View>(R.id.upcomingRefreshLayout) as SwipeRefreshLayout
            upcomingEmptyRefreshLayout = findViewById<View>(R.id.upcomingEmptyRefreshLayout) as SwipeRefreshLayout
            upcomingErrorRefreshLayout = findViewById<View>(R.id.upcomingErrorRefreshLayout) as SwipeRefreshLayout
            pastRefreshLayout = findViewById<View>(R.id.pastRefreshLayout) as SwipeRefreshLayout
            pastEmptyRefreshLayout = findViewById<View>(R.id.pastEmptyRefreshLayout) as SwipeRefreshLayout
            pastErrorRefreshLayout = findViewById<View>(R.id.pastErrorRefreshLayout) as SwipeRefreshLayout

            // Adapter for list views
            upcomingJobsListAdapter = MyJobsListAdapter(this@MyJobsFragment.context!!, viewState.upcomingJobsListItems)
            // Both adapters receive list objects stored in viewState. context!! throws if the
            // fragment is not attached when the view is created.
            pastJobsListAdapter = MyJobsHistoryListAdapter(this@MyJobsFragment.context!!, viewState.pastJobsListItems)
        }

        /**
         * The listeners are set only after every view and adapter field is assigned, because each
         * setup method reads those lateinit fields.
         */
        setupTabListener()
        setupListViewAdapter()
        setupRefreshListener()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Reselects the stored tab so the choice carries over when the view is recreated. The !!
        // assumes the layout has a tab at that ordinal, and selecting a different tab fires
        // onTabSelected, which redraws.
        tabLayout.getTabAt(viewState.selectedTab.ordinal)!!.select()
        sendAnalyticsScreenEvent(tabLayout.selectedTabPosition)
        // Paired with the unsubscribe in onPause, so store updates are handled only between resume
        // and pause.
        reduxSubscription = reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        reduxSubscription.unsubscribe()
    }

    /**
     * With a loaded current user and no fetch error, the job lists are recomputed from scratch.
     * With an error, only the error fields and the loading flag change, so the previous job models
     * remain. With no user, the models are emptied. Every path ends in updateView.
     */
    override fun onStateChanged() {
        val appState = reduxWorker.store.state as AppState
        val currentUserId: UUID? = appState.torneraState.metaState.currentUserId
        // Both conditions are required: an id must be set and that user's record must be present
        // in the users map.
        if (currentUserId != null && appState.torneraState.userState.users.containsKey(currentUserId)) {
            val user: User? = appState.torneraState.userState.users[currentUserId]
            viewState.currentUserId = currentUserId

            val error = appState.torneraState.jobState.getMyJobsError
            // The loading flag is set in both branches, so the loading layer follows the fetch
            // state even when the fetch failed.
            viewState.loading = appState.torneraState.jobState.gettingMyJobs

            if (error == null) {
                viewState.error = null
                viewState.authError = false
                viewState.errorTitle = ""
                viewState.errorMessage = ""

                // Cleared before rebuilding so that jobs dropped from the store do not linger as
                // rows.
                viewState.upcomingJobsListItems.clear()
                viewState.pastJobsListItems.clear()

                viewState.upcomingJobs.clear()
                viewState.pastJobs.clear()


                val myGroupedJobsMap = appState.torneraState.jobState.myGroupedJobs
                val allCaptainJobsList = mutableListOf<MutableList<Job>>()


                // Create a list of pairs with job and job slot claimed and add to jobs grouped by
                // group id
                val myGroupedJobsWithClaimsMap = mutableMapOf<String, MutableList<Pair<Job, JobSlot>>>()
                // With assign permission, a claimed slot may belong to any carrier driver key, not
                // only active ones. Without it, only the current user's own claim counts.
                val canHavePendingClaims = TorneraUtils.userHasAssignPermission(user)

                // This permission flag decides which empty-state text the Claimed tab shows.
                user?.let {
                    viewState.hasPermissionClaimableJobs = it.hasPermission("CLAIMABLE_JOBS", "READ")
                }

                // Job ids missing from the jobs map, and jobs with no claimed slot, are skipped,
                // so a group can end up with no entry at all.
                myGroupedJobsMap.forEach { (groupId, jobIds) ->
                    jobIds.forEach { jobId ->
                        val job = appState.torneraState.jobState.jobs[jobId]
                        if (job != null) {
                            val jobSlotClaimed =
                                if (canHavePendingClaims)
                                    TorneraUtils.getCarrierDriverSlotClaimed(currentUserId, job, appState.torneraState.carrierState.carrierDrivers.keys)
                                else
                                    TorneraUtils.getJobSlotClaimed(currentUserId, job)
                            if (jobSlotClaimed != null) {
                                // A new list is needed for each job. Don't reuse the list
                                val jobsForGroup = mutableListOf(Pair(job, jobSlotClaimed))
                                // Each new pair goes in front of the pairs already stored. For a
                                // group whose ids come as A then B, the stored list becomes [B,
                                // A].
                                val groupedJobsForGroup = myGroupedJobsWithClaimsMap[groupId]
                                if (groupedJobsForGroup != null) {
                                    jobsForGroup.addAll(groupedJobsForGroup)
                                }
                                myGroupedJobsWithClaimsMap[groupId] = jobsForGroup
                            }
                        }
                    }
                }

                // Only drivers whose status is "Active" feed carrierDriverNeeded, while the claim
                // lookup above used every driver key.
                val activeCarrierDriversMap = appState.torneraState.carrierState.carrierDrivers.filter { carrierDriverEntry -> carrierDriverEntry.value.status == "Active" }
                val carrierDrivers = activeCarrierDriversMap.keys

                // Produces one row per group. getMainJobFromAssignments supplies the job and slot
                // that decide past versus upcoming, and the row builders receive the whole list.
                myGroupedJobsWithClaimsMap.filter { myGroupedJobsWithClaimsEntry -> myGroupedJobsWithClaimsEntry.value.isNotEmpty()}.forEach { (groupId, assignedJobSlots) ->
                    val jobParentDetails = TorneraUtils.getMainJobFromAssignments(assignedJobSlots)
                    val job = jobParentDetails.first
                    val assignedJobSlot = jobParentDetails.second
                    allCaptainJobsList.add(mutableListOf(job))

                    // Past job or upcoming
                    if (isPastJob(job, assignedJobSlot)) {
                        viewState.pastJobs.add(createPastJob(assignedJobSlots))
                    }
                    else {
                        viewState.upcomingJobs.add(createUpcomingJob(currentUserId, appState, carrierDrivers, assignedJobSlots))
                    }
                }

                // Sorting upcoming jobs by ascending date
                if (viewState.upcomingJobs.size > 1) {
                    // Upcoming rows are sorted soonest first and past rows latest first. Both
                    // sorts are stable, so groups with equal start dates keep their map order;
                    // lists of zero or one item are left alone.
                    viewState.upcomingJobs.sortBy { it.startDate }
                }

                // Sorting past jobs by date descending
                if (viewState.pastJobs.size > 1) {
                    viewState.pastJobs.sortByDescending { it.startDate }
                }
            }
            else {
                // In the error branch the job models are not touched, so rows from the last
                // successful update stay in viewState.
                LoggingManager.logMessage(javaClass.toString(), "error=${error.type}", LoggingManager.LogLevel.ERROR)
                viewState.error = error.type
                // Each case sets a title and message pair. Only unauthenticated sets authError,
                // which makes updateView navigate to login. context!! requires the fragment to be
                // attached when the error arrives.
                when (error.type) {
                    TorneraError.Type.noConnection -> {
                        viewState.authError = false
                        viewState.errorTitle = context!!.getString(R.string.feel_kinda_disconnected)
                        viewState.errorMessage = context!!.getString(R.string.whoops_looks_like_you_are_offline)
                    }
                    TorneraError.Type.unauthenticated -> {
                        viewState.authError = true
                        viewState.errorTitle = context!!.getString(R.string.error)
                        viewState.errorMessage = context!!.getString(R.string.session_expired)
                    }
                    TorneraError.Type.unreachable -> {
                        viewState.authError = false
                        viewState.errorTitle = context!!.getString(R.string.error)
                        viewState.errorMessage = context!!.getString(R.string.cant_connect_to_server)
                    }
                    else -> {
                        viewState.authError = false
                        viewState.errorTitle = context!!.getString(R.string.error)
                        viewState.errorMessage = context!!.getString(R.string.generic_error_message)
                    }
                }
            }

        } else {
            // Clears the models and the error type; show*Tab rebuilds rows from these models, so
            // the lists become empty. The error strings and the loading flag keep their earlier
            // values.
            viewState.error = null
            viewState.pastJobs.clear()
            viewState.upcomingJobs.clear()
        }

        updateView(viewState)
    }

    /**
     * The time-log status is checked first: unconfirmed, confirmed or customer-verified logs make
     * the job past, and a clocked-in log keeps it upcoming. Any other status falls back to the
     * calendar check below.
     */
    fun isPastJob(job: Job, assignedJobSlot: JobSlot) : Boolean {

        when (assignedJobSlot.timeLog.status) {
            TimeLogStatus.UNCONFIRMED,
            TimeLogStatus.CONFIRMED,
            TimeLogStatus.CUSTOMER_VERIFIED ->
                return true
            TimeLogStatus.CLOCKED_IN ->
                return false
            else -> {
                // Add a day to the end date and reset to midnight to get the end of the job's day
                val currentTime = Calendar.getInstance(job.endTimeZone)
                currentTime.time = job.end
                currentTime.add(Calendar.DATE, 1)

                // zeroHour is not changed after this line, so it holds the current instant, while
                // today holds the computed midnight.
                val zeroHour = Calendar.getInstance(job.endTimeZone)
                currentTime.set(Calendar.MILLISECOND, 0)
                currentTime.set(Calendar.SECOND, 0)
                currentTime.set(Calendar.MINUTE, 0)
                currentTime.set(Calendar.HOUR_OF_DAY, 0)
                val today = currentTime.time

                // If the end of the job's day has passed then this is a past job
                if (today <= zeroHour.time) {
                    return true
                }
            }
        }

        // Reached for a fallback status when that midnight has not yet come.
        return false
    }

    /**
     * Does nothing when the fragment has no activity or is not added, so updates that arrive while
     * detached change only viewState. Otherwise the work runs on the UI thread, immediately if
     * that is already the current thread.
     */
    fun updateView(viewState: ViewState) {
        if (activity != null && isAdded) {
            activity!!.runOnUiThread {
                // Set tab visibility
                val hide = viewState.errorMessage.isEmpty() && viewState.errorTitle.isEmpty()
                // The tabs are shown only when both error strings are empty; any error hides them.
                tabLayout.visibility = if (hide) View.VISIBLE else View.GONE
                // Navigation to login happens on every update while authError stays true, and the
                // tab layers below are still updated.
                if (viewState.authError) {
                    router.navigateToLogin()
                }

                // Only the selected tab is redrawn; the other tab's rows are rebuilt when it is
                // selected.
                if (viewState.selectedTab == Tab.Claimed) {
                    showClaimedTab(viewState)
                }
                else {
                    showHistoryTab(viewState)
                }

                // These empty-list events fire on every update where the list is empty, including
                // while loading and for the tab that is not shown.
                if (viewState.upcomingJobs.size == 0) {
                    val properties = Properties()
                    viewState.currentUserId?.let {
                        properties[PropertyKeys.userId] = it.toString()
                    }
                    analyticsManager.reportEvent(context, Events.upcomingJobsEmpty, properties)
                }

                if (viewState.pastJobs.size == 0) {
                    val properties = Properties()
                    viewState.currentUserId?.let {
                        properties[PropertyKeys.userId] = it.toString()
                    }
                    analyticsManager.reportEvent(context, Events.pastJobsEmpty, properties)
                }

                // Reported only when both strings are set, which each error case in onStateChanged
                // does.
                if (viewState.errorMessage.isNotEmpty() && viewState.errorTitle.isNotEmpty()) {
                    analyticsManager.reportEvent(context, Events.loadingMyJobsFailed, null)
                }
            }
        }
    }

    // Listeners
    private fun setupTabListener() {
        // Reselecting or unselecting a tab does nothing. Selecting a tab stores it, reports the
        // screen and redraws.
        tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Any position other than Claimed's ordinal maps to History.
                val selectedTab =
                        if (tab.position == Tab.Claimed.ordinal) Tab.Claimed
                        else Tab.History

                sendAnalyticsScreenEvent(selectedTab.ordinal)
                viewState.selectedTab = selectedTab
                updateView(viewState)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun setupListViewAdapter() {
        // Upcoming listener setup
        upcomingJobsListView.adapter = upcomingJobsListAdapter
        // Clicks pass through ThrottleOnItemClickListener before reaching onThrottledItemClick.
        upcomingJobsListView.onItemClickListener = object : ThrottleOnItemClickListener() {
            override fun onThrottledItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The position indexes viewState.upcomingJobs directly, which lines up because
                // showClaimedTab adds one row per model in the same order. A model with no
                // startDate ignores the click.
                val model = viewState.upcomingJobs[position]
                model.startDate?.let {
                    // When clockInValid holds for the start date and the current time, a
                    // clocked-in job opens the resting screen, with a lead or non-lead role taken
                    // from the claimed skill; any other status opens LIVE details. Otherwise
                    // UPCOMING details open. Both paths report clickBeforeJob, and jobId!! throws
                    // for a model without a job id.
                    if (TorneraUtils.clockInValid(it, Date())) {
                        val properties = Properties()
                        viewState.currentUserId?.let { properties[PropertyKeys.userId] = it }
                        model.jobId?.let { properties[PropertyKeys.jobId] = it }
                        properties[PropertyKeys.timestamp] = Date().toString()

                        analyticsManager.reportEvent(context, Events.clickBeforeJob, properties)

                        if (model.timeLog.status == TimeLogStatus.CLOCKED_IN) {
                            router.navigateToRestingScreen(model.jobId!!,
                                if (TorneraUtils.isAssignedAsCaptain(model.skillClaimed)) JobRestingFragment.Role.LEAD else JobRestingFragment.Role.NONLEAD)
                        }
                        else {
                            router.navigateToJobDetails(model.jobId!!, JobDetailsFragment.Type.LIVE, view)
                        }
                    }
                    else {
                        val properties = Properties()
                        viewState.currentUserId?.let { properties[PropertyKeys.userId] = it }
                        model.jobId?.let { properties[PropertyKeys.jobId] = it }
                        properties[PropertyKeys.timestamp] = Date().toString()

                        analyticsManager.reportEvent(context, Events.clickBeforeJob, properties)

                        router.navigateToJobDetails(model.jobId!!, JobDetailsFragment.Type.UPCOMING, view)
                    }
                }
            }
        }

        // Past listener setup
        pastJobsListView.adapter = pastJobsListAdapter
        pastJobsListView.onItemClickListener = object : ThrottleOnItemClickListener() {
            override fun onThrottledItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // Only rows whose view type is PAST_JOB respond, so other row types in the history
                // list ignore clicks. The row is read from the adapter, not from
                // viewState.pastJobs.
                if (pastJobsListAdapter.getItemViewType(position) == MyJobsListItem.RowType.PAST_JOB.ordinal) {
                    val model = pastJobsListAdapter.getItem(position)
                    val jobId = (model as MyJobsPastListItem).jobId

                    val properties = Properties()
                    viewState.currentUserId?.let { properties[PropertyKeys.userId] = it }
                    properties[PropertyKeys.jobId] = jobId
                    properties[PropertyKeys.timestamp] = Date().toString()

                    analyticsManager.reportEvent(context, Events.clickAfterJob, properties)

                    router.navigateToJobDetails(jobId, JobDetailsFragment.Type.PAST, view)
                }
            }
        }
    }

    private fun setupRefreshListener() {
        // One listener is shared by all six refresh layouts, so a swipe on the list, empty or
        // error layer of either tab starts the same fetch.
        onRefreshListener = SwipeRefreshLayout.OnRefreshListener { refresh() }
        upcomingEmptyRefreshLayout.setOnRefreshListener(onRefreshListener)
        upcomingErrorRefreshLayout.setOnRefreshListener(onRefreshListener)
        upcomingRefreshLayout.setOnRefreshListener(onRefreshListener)
        pastEmptyRefreshLayout.setOnRefreshListener(onRefreshListener)
        pastErrorRefreshLayout.setOnRefreshListener(onRefreshListener)
        pastRefreshLayout.setOnRefreshListener(onRefreshListener)
    }

    override fun titleForActionBar(): String {
        return getString(R.string.my_jobs)
    }

    private fun refresh() {
        analyticsManager.reportEvent(context, Events.myJobsRefresh, null)

        // The reload runs on the main thread so the state update and the unread-jobs update happen
        // on it. Only TorneraError is caught, so the plain Exception thrown when dispatch returns
        // no Deferred is not handled here.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // Awaiting the Deferred delays the unread-board update until the dispatched fetch
                // finishes. The screen itself is redrawn only through onStateChanged, not here.
                val deferred = reduxWorker.store.dispatch(ActionCreators.getMyJobs()) as? Deferred<*> ?: throw Exception()
                deferred.await()
                // If the fragment lost its activity during the await, the unread-board update is
                // skipped.
                activity?.let {
                    UnreadJobsWorker.sharedInstance.updateUnreadJobBoard(reduxWorker.store.state as AppState, it)
                }
            } catch (e: TorneraError) {
                LoggingManager.logMessage(this::class.java.toString(), "Refreshing screen error=${e.message}", LoggingManager.LogLevel.ERROR)
            }
        }
    }

    /**
     * Hides the history view, then sets each upcoming layer from viewState. Layers can overlap:
     * with no jobs and an error, both the empty layer and the error layer are visible.
     */
    private fun showClaimedTab(viewState: ViewState) {
        // Views
        pastView.visibility = View.GONE
        upcomingView.visibility = View.VISIBLE

        // Loading Layout
        if (!viewState.loading) {
            stopRefreshing()
        }
        // The loading layer appears only when loading with no upcoming rows, so a refresh over
        // existing rows keeps the list on screen.
        upcomingLoadingLayout.visibility = if (viewState.loading && viewState.upcomingJobs.size <= 0) View.VISIBLE else View.GONE

        // Empty Layout
        if (viewState.hasPermissionClaimableJobs) {
            // Users with read permission on claimable jobs get the "no jobs claimed" texts;
            // everyone else gets the other pair.
            upcomingEmptyJobsTitleTextView.setText(R.string.no_jobs_claimed)
            upcomingEmptyJobsMessageTextView.setText(R.string.no_jobs_add_availability)
        }
        else {
            upcomingEmptyJobsTitleTextView.setText(R.string.no_upcoming_jobs)
            upcomingEmptyJobsMessageTextView.setText(R.string.my_jobs_empty_description_axle)
        }

        upcomingEmptyRefreshLayout.visibility = if (viewState.upcomingJobs.size > 0) View.GONE else View.VISIBLE

        // Error Layout
        upcomingErrorRefreshLayout.visibility = if (viewState.errorMessage.isEmpty() && viewState.errorTitle.isEmpty()) View.GONE else View.VISIBLE
        upcomingErrorTitleTextView.text = viewState.errorTitle
        upcomingErrorMessageTextView.text = viewState.errorMessage

        // List
        upcomingRefreshLayout.visibility = if (viewState.upcomingJobs.size == 0) View.GONE else View.VISIBLE
        // This is the list object passed to the adapter in onCreateView. It is refilled, never
        // replaced, before notifyDataSetChanged.
        viewState.upcomingJobsListItems.clear()
        viewState.upcomingJobs.forEach {
            viewState.upcomingJobsListItems.add(MyJobsUpcomingJobListItem(it))
        }
        stopRefreshing()
        upcomingJobsListAdapter.notifyDataSetChanged()
    }

    /**
     * Mirrors showClaimedTab for past jobs, except that only the empty message is set here, not
     * the empty title.
     */
    private fun showHistoryTab(viewState: ViewState) {
        // Views
        pastView.visibility = View.VISIBLE
        upcomingView.visibility = View.GONE

        // Loading Layout
        if (!viewState.loading) {
            stopRefreshing()
        }
        pastLoadingLayout.visibility = if (viewState.loading && viewState.pastJobs.size <= 0) View.VISIBLE else View.GONE

        // Empty Layout
        pastEmptyJobsMessageTextView.setText(R.string.no_jobs_add_availability)

        pastEmptyRefreshLayout.visibility = if (viewState.pastJobs.size > 0) View.GONE else View.VISIBLE

        // Error Layout
        pastErrorRefreshLayout.visibility = if (viewState.errorMessage.isEmpty() && viewState.errorTitle.isEmpty()) View.GONE else View.VISIBLE
        pastErrorTitleTextView.text = viewState.errorTitle
        pastErrorMessageTextView.text = viewState.errorMessage

        // List
        pastRefreshLayout.visibility = if (viewState.pastJobs.size == 0) View.GONE else View.VISIBLE
        viewState.pastJobsListItems.clear()
        viewState.pastJobs.forEach {
            viewState.pastJobsListItems.add(MyJobsPastListItem(it))
        }
        stopRefreshing()

        pastJobsListAdapter.notifyDataSetChanged()
    }

    /**
     * Positions other than the two tab ordinals, such as -1 when no tab is selected, report
     * nothing.
     */
    private fun sendAnalyticsScreenEvent(position: Int) {
        if (position == Tab.Claimed.ordinal) {
            analyticsManager.reportScreen(context, Screens.upcoming)
        }
        else if (position == Tab.History.ordinal) {
            analyticsManager.reportScreen(context, Screens.past)
        }
    }

    /**
     * Stops the spinner on all six layouts, including those of the hidden tab.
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
     * True only for a non-null slot claimed by the current user when the driver set is non-empty.
     * user!! throws for a slot that has no user.
     */
    private fun checkIfCarrierDriverIsNeeded(
            currentUserId: UUID?,
            jobSlotClaimed: JobSlot?,
            carrierDrivers: Set<UUID>): Boolean {
        return (jobSlotClaimed != null
                && jobSlotClaimed.user!!.id == currentUserId
                && carrierDrivers.isNotEmpty())
    }

    /**
     * Returns a default model for an empty list. Otherwise it takes the first pair as parent job
     * and main slot, which after the prepend step in onStateChanged is the group's last-added
     * claimed job.
     */
    private fun createUpcomingJob(
        currentUserId: UUID?,
        appState: AppState,
        carrierDrivers: Set<UUID>,
        assignedJobSlots: MutableList<Pair<Job, JobSlot>> = mutableListOf()
    ) : MyJobsUpcomingJobListItem.Model {
        val viewModel = MyJobsUpcomingJobListItem.Model()

        if (assignedJobSlots.isNotEmpty()) {
            val parentJob = assignedJobSlots.first().first
            val assignedMainJobSlot = assignedJobSlots.first().second

            viewModel.apply {
                // A missing unread entry and a null unread flag both give false.
                appState.unreadJobsState.unreadJobs[parentJob.id]?.let {
                    unread = it.unread ?: false
                } ?: run { unread = false }

                val timeLog = assignedMainJobSlot.timeLog
                date = TorneraUtils.formatDate("MMM d", parentJob.start, parentJob.startTimeZone)
                day = TorneraUtils.formatDate("EEEE", parentJob.start, parentJob.startTimeZone)
                // Start and end are formatted in their own time zones. For example, a 9:00 AM to
                // 1:00 PM job fills time_format with "9:00 AM" and "1:00 PM".
                time = String.format(StringUtils.getString(R.string.time_format),
                    TorneraUtils.formatDate("h:mm a", parentJob.start, parentJob.startTimeZone),
                    TorneraUtils.formatDate("h:mm a", parentJob.end, parentJob.endTimeZone))
                description = TorneraUtils.getCombinedServiceDescription(assignedJobSlots)
                jobId = parentJob.id
                startDate = parentJob.start
                skillClaimed = assignedMainJobSlot.skill
                this.timeLog = timeLog

                // With no active carrier drivers, carrierDriverNeeded keeps the model's default
                // value.
                if (carrierDrivers.isNotEmpty()) {
                    carrierDriverNeeded = checkIfCarrierDriverIsNeeded(currentUserId, assignedMainJobSlot, carrierDrivers)
                }
            }
        }
        return viewModel
    }

    /**
     * Uses the same first-pair choice as createUpcomingJob. The time column shows worked time from
     * the time log, or the time_log_needed text when getWorkedTimeText returns null; context!!
     * requires the fragment to be attached.
     */
    private fun createPastJob(assignedJobSlots: MutableList<Pair<Job, JobSlot>>) : MyJobsPastListItem.Model {
        val viewModel = MyJobsPastListItem.Model()

        if (assignedJobSlots.isNotEmpty()) {
            val parentJob = assignedJobSlots.first().first
            val jobSlotClaimed = assignedJobSlots.first().second
            val timeLog = jobSlotClaimed.timeLog

            val hoursWorkedText = context!!.getString(R.string.time_log_needed)
            val time = TorneraUtils.getWorkedTimeText(timeLog) ?: hoursWorkedText

            viewModel.apply {
                startDate = parentJob.start
                date = TorneraUtils.formatDate("MMM d", parentJob.start, parentJob.startTimeZone)
                day = TorneraUtils.formatDate("EEEE", parentJob.start, parentJob.startTimeZone)
                this.time = time
                description = TorneraUtils.getCombinedServiceDescription(assignedJobSlots)
                jobId = parentJob.id
                skillClaimed = jobSlotClaimed.skill
                reviewed = jobSlotClaimed.reviewed
                timeLogStatus = timeLog.status
            }
        }
        return viewModel
    }

}
