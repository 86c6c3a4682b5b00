/*
 * Drives the home dashboard: it shows today's date, the counts of the user's jobs and of today's
 * jobs, error panels and the rating warning, and it routes taps to job boards, availability,
 * stats, payouts and menu items. Data comes in two ways: coroutine collectors on HomeViewModel run
 * while the fragment is resumed, and a Redux store subscription held between onResume and onPause
 * calls onStateChanged. onStateChanged rebuilds the shared ViewState and always ends in
 * updateView, which draws it on the UI thread. A background-check flow and an onboarding-page
 * lookup run next to this and open dialogs or navigation when needed.
 */
package com.tornera.tornera.scenes.home

import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import com.apollographql.apollo.tornera.type.TimeLogStatus
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentHomeBinding
import com.tornera.tornera.dialogs.BgCheckWaitingDialog
import com.tornera.tornera.dialogs.HomeMenuDialog
import com.tornera.tornera.dialogs.HomeMenuDialogInterface
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.dialogs.UnreadMyJobsAutoClaimedDialog
import com.tornera.tornera.dialogs.UnreadNewJobToClaimDialog
import com.tornera.tornera.model.ThirdPartyAccountType
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.home.model.ShowHomeDialogEvent
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.scenes.marketplaceavailability.dialogs.MarketplaceAvailabilityTutorial
import com.tornera.tornera.scenes.onboarding.OnboardingRemoteService
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.ImageUploadManager
import com.tornera.tornera.utils.LoggingManager
import com.tornera.tornera.utils.ProfileUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.utils.SharedPreferencesManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.hasCompanyAvailabilityPermission
import com.tornera.tornera.workers.TutorialWorker
import com.tornera.tornera.workers.UnreadJobsWorker
import com.tornera.tornera.workers.UnreadJobsWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.user.models.Rating
import com.tornera.bellhopsredux.state.user.models.User
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import java.util.Properties
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import redux.api.Store

/**
 * Hilt-injected fragment that subscribes to the Redux store and also receives the home menu's
 * button callbacks through HomeMenuDialogInterface.
 */
@AndroidEntryPoint
class HomeFragment :
    Hilt_HomeFragment<FragmentHomeBinding>(),
    Store.Subscriber,
    HomeMenuDialogInterface {
    /**
     * One mutable ViewState shared by onStateChanged, which writes it, and by updateView and the
     * click listeners, which read it. Listeners read it when tapped, so they see its latest
     * values.
     */
    var viewState = ViewState()
    var userIsOnboarding = false
    /**
     * Declared as a var of the interface type so another worker can be swapped in; this class only
     * reads its unreadMyJobsCount.
     */
    var unreadJobsWorker: UnreadJobsWorkerInterface = UnreadJobsWorker.sharedInstance
    private val tutorialWorker = TutorialWorker.sharedInstance
    /**
     * Set only by logoutPressed; updateView then skips the redirect to auth-token login when it
     * sees an unauthenticated error.
     */
    private var didUserLogout = false
    lateinit var router: HomeRouterInterface
    private lateinit var remoteConfig: RemoteConfigInterface
    /**
     * Created on first need by setupBGCheckDialog and reused afterwards, so only one waiting
     * dialog instance exists per fragment.
     */
    private var bgCheckDialog: BgCheckWaitingDialog? = null
    lateinit var onboardingRemoteService: OnboardingRemoteService

    companion object {
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }

        /**
         * Tags for the child dialogs; each show method looks its tag up first, so a dialog already
         * added is not shown a second time.
         */
        private const val UNREAD_MY_JOBS_DIALOG_TAG = "unreadMyJobsDialogTag"
        private const val UNREAD_NEW_JOB_TO_CLAIM_DIALOG_TAG = "unreadNewJobToClaimDialogTag"
        private const val MARKETPLACE_AVAILABILITY_TUTORIAL_TAG =
            "marketplaceAvailabilityTutorialTag"
    }

    override fun colorForStatusBar(): Int {
        return MainActivity.StatusBarTabColors.HOME_COLOR.value
    }

    enum class HomeAnalyticsType {
        dashBoardView,
        dashBoardMenuDrawer,
        homeMenuFAQ,
        homeMenuInbox,
        homeMenuSupport,
        homeStatsOpen,
        homeJobBoardOpen,
        homeMenuSignOut,
        homeBGCheckResponse,
        homeBGCheckException,
    }

    /**
     * Assigned in onCreate; reading it before onCreate would throw because it is lateinit.
     */
    lateinit var loadingBlockDialog: LoadingBlockDialog

    /**
     * Built on first access, and that first access also shows it, since the builder chain ends in
     * show(). The Close button clears the RemovalRateTooHigh event in the view model, and
     * setCancelable(false) leaves that button as the only way out.
     */
    private val removalTooHighDialog: AlertDialog by lazy {
        MaterialAlertDialogBuilder(requireContext(), R.style.Widget_App_AlertDialogTheme)
            .setTitle(getString(R.string.removal_rate_too_high_title))
            .setMessage(getString(R.string.removal_rate_too_high_description))
            .setPositiveButton(getString(R.string.close)) { _, _ ->
                viewModel.removeDialogEvent(ShowHomeDialogEvent.RemovalRateTooHigh)
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Creates the loading dialog, the onboarding service and the remote-config reference before
     * any view exists, so the later view callbacks can rely on these lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingBlockDialog = LoadingBlockDialog(activity)
        onboardingRemoteService = OnboardingRemoteService.newInstance()
        remoteConfig = RemoteConfig
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The router is created here, before the view is returned, so it is set before
        // onViewCreated wires listeners that call it.
        router = HomeRouter(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Lazily fetched so the ViewModelProvider lookup happens after the fragment is attached; it is
     * scoped to this fragment and survives view recreation.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Formats the current day in the device time zone with the weekday, abbreviated month and
        // day-of-month pattern.
        val todaysDate: String = TorneraUtils.formatDate(
            "EEE, MMM d",
            Date(),
            TimeZone.getDefault()
        )
        binding.homeDateTextView.text = todaysDate
        initializeListeners()
        // repeatOnLifecycle starts the block each time the view reaches RESUMED and cancels it on
        // pause, so dialog events are only handled while the screen is in front.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeDialogToPresent()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Started as a child coroutine so observeLoading begins at once instead of waiting
                // for the auto-claim observer to return.
                launch { observeAutoClaimSetting() }
                observeLoading()
            }
        }

        // These collectors use the fragment's own lifecycleScope rather than the view's, so they
        // follow the fragment lifecycle.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeClaimableJobs()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                observeAvailability()
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // The third-party account type only drives logging here; the value is read
                // elsewhere straight from viewModel.userThirdPartyAccountType.value.
                viewModel.userThirdPartyAccountType.collect { thirdPartyAccountType ->
                    LoggingManager.logMessage(
                        javaClass.toString(),
                        "👤 userThirdPartyAccountType collected: $thirdPartyAccountType",
                        LoggingManager.LogLevel.INFO
                    )
                    if (thirdPartyAccountType != null) {
                        LoggingManager.logMessage(
                            javaClass.toString(),
                            "🎯 3PC TYPE DETECTED - Processing 3PC onboarding",
                            LoggingManager.LogLevel.INFO
                        )
                    } else {
                        LoggingManager.logMessage(
                            javaClass.toString(),
                            "✅ NO 3PC TYPE - Standard flow, no action needed",
                            LoggingManager.LogLevel.INFO
                        )
                    }
                }
            }
        }

        // Loads the marketplace flag with no follow-up action, then starts the background-check
        // flow once the view is ready.
        setIsMarketplace(null)
        bgCheckStatus()
    }

    /**
     * Wires the dashboard tiles to router calls; the today-jobs tile is wired later in updateView
     * because its action depends on the current job lists.
     */
    private fun initializeListeners() {
        binding.homeRefreshLayout.setOnRefreshListener {
            refresh()
        }
        binding.adjustTeamLinearLayout.setOnClickListener {
            // The adjust-team tile does nothing unless the user's third-party type is CREW.
            if (viewModel.userThirdPartyAccountType.value == ThirdPartyAccountType.CREW) {
                router.navigateTo3PCAdjustTeam()
            }
        }
        binding.jobBoardLConstraintLayout.setOnClickListener {
            reportEvent(HomeAnalyticsType.homeJobBoardOpen)
            // If the marketplace flag is already known, navigation happens at once. Otherwise it
            // is loaded first and navigation runs in the completion callback, and only if the flag
            // then became non-null.
            val isUserMarketplace = viewState.isUserMarketplace
            if (isUserMarketplace != null) {
                router.navigateToJobBoard(isUserMarketplace)
            } else {
                setIsMarketplace {
                    viewState.isUserMarketplace?.let {
                        router.navigateToJobBoard(it)
                    }
                }
            }
        }

        binding.myJobsConstraintLayout.setOnClickListener {
            goToMyJobsBoard()
        }

        binding.homeHeadingLinearLayout.setOnClickListener {
            showMenuOptionsBottomSheet()
        }

        binding.availabilityConstraintLayout.setOnClickListener {
            routeToCorrectAvailability()
        }

        binding.statsRewardsCardView.setOnClickListener {
            reportEvent(HomeAnalyticsType.homeStatsOpen)
            router.navigateToStats()
        }

    }

    /**
     * Resuming enables onboarding navigation and subscribes to the Redux store; onPause reverses
     * both, so onStateChanged only runs while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        analyticsManager.reportScreen(
            context,
            AnalyticsManager.Screens.jobBoard
        )
        viewState.canUserOnboard = true
        // The subscription is kept so onPause can unsubscribe it; every resume makes a new one.
        reduxSubscription = ImageUploadManager.reduxWorker.store.subscribe(this)
    }

    override fun onPause() {
        super.onPause()
        viewState.canUserOnboard = false
        // Pairs with the subscribe in onResume; if onPause ran without a prior onResume, the
        // lateinit read would throw.
        reduxSubscription.unsubscribe()
    }

    lateinit var reduxSubscription: Store.Subscription

    /**
     * Lives for the fragment instance, so the crew onboarding lookup runs at most once per
     * instance, whatever the number of later state changes.
     */
    private var has3PCOnboardingBeenProcessed = false

    /**
     * Redux callback: it reads the current user from the store, chooses the onboarding path,
     * rebuilds ViewState and always ends by calling updateView.
     */
    override fun onStateChanged() {
        LoggingManager.logMessage(
            javaClass.toString(),
            "🔄 onStateChanged() called - Redux state changed",
            LoggingManager.LogLevel.INFO
        )

        val appState = ImageUploadManager.reduxWorker.store.state as AppState
        val userId = appState.torneraState.metaState.currentUserId
        val users = appState.torneraState.userState.users

        // Only a known current user whose record is loaded counts as signed in; any other case
        // falls to the unauthenticated branch below.
        if (userId != null && users.containsKey(userId)) {
            // A new state means any pull-to-refresh started by refresh() has got its answer, so
            // the spinner stops here.
            binding.homeRefreshLayout.isRefreshing = false
            viewState.currentUserId = userId

            val user = users[userId]

            user?.workerStats?.rank?.let {
                viewState.userRank = it
            }

            // Log user details
            val currentUserSkills = user?.skills ?: listOf()
            // Matching ignores case and accepts substrings, so a skill such as "junior_recruiter"
            // also counts as recruit.
            val isRecruit = currentUserSkills.any {
                it.uppercase().contains("RECRUIT")
            }

            LoggingManager.logMessage(
                javaClass.toString(),
                "📋 USER INFO - UserId: $userId, Market: ${user?.marketCode}, IsRecruit: $isRecruit",
                LoggingManager.LogLevel.INFO
            )

            // isCrew decides the first branch; crew users never reach the recruit check below.
            val userIs3PC = ThirdPartyAccountType.isCrew(user)
            val payoutStatus = user?.payoutAccount?.status

            LoggingManager.logMessage(
                javaClass.toString(),
                "📋 USER INFO - Is3PC: $userIs3PC, PayoutStatus: $payoutStatus",
                LoggingManager.LogLevel.INFO
            )

            // UNIFIED ONBOARDING LOGIC - 3 SIMPLE CONDITIONS
            if (userIs3PC) {
                // CONDITION 1: 3PC CREW - Should ONLY be processed once
                if (has3PCOnboardingBeenProcessed) {
                    LoggingManager.logMessage(
                        javaClass.toString(),
                        "⏭️ 3PC CREW - ALREADY PROCESSED - Bypass to prevent loop",
                        LoggingManager.LogLevel.INFO
                    )
                } else {
                    LoggingManager.logMessage(
                        javaClass.toString(),
                        "🎯 3PC CREW - FIRST TIME - Check onboarding status",
                        LoggingManager.LogLevel.INFO
                    )
                    // The flag is set before the lookup, so later state changes skip it even if
                    // getLastOnboardPage returns early because canUserOnboard is false.
                    has3PCOnboardingBeenProcessed = true

                    // Show getLastOnboardPage call details (same as regular path)
                    val canUserOnboard = viewState.canUserOnboard
                    LoggingManager.logMessage(
                        javaClass.toString(),
                        "🔍 getLastOnboardPage called - UserId: $userId, canUserOnboard: $canUserOnboard",
                        LoggingManager.LogLevel.INFO
                    )
                    getLastOnboardPage(userId.toString())
                }

            } else if (TorneraUtils.ONBOARDING_MARKETS.none { it == user?.marketCode } && isRecruit) {
                // CONDITION 2: RECRUIT - Non-onboarding market with RECRUIT skill
                LoggingManager.logMessage(
                    javaClass.toString(),
                    "🎯 RECRUIT - Non-onboarding market recruit, calling getLastOnboardPage",
                    LoggingManager.LogLevel.INFO
                )
                // Recruits outside the onboarding markets are looked up on every state change,
                // with no once-only flag, but canUserOnboard in getLastOnboardPage still limits
                // navigation to the resumed window.
                getLastOnboardPage(userId.toString())

            } else {
                // CONDITION 3: NOTHING - Regular employees and onboarding market recruits
                LoggingManager.logMessage(
                    javaClass.toString(),
                    "✅ NO ONBOARDING - User doesn't match any onboarding conditions",
                    LoggingManager.LogLevel.INFO
                )
            }

            // From here on ViewState is refreshed from the user record; names fall back to empty
            // strings when the user is null.
            viewState.user = user
            // The permission is left null when the user record is missing, and faqPressed then
            // does nothing.
            viewState.hasCompanyAvailabilityPermission = if (users[userId] != null)
                user?.hasCompanyAvailabilityPermission() else null

            viewState.deactivatedUser =
                TorneraUtils.userIsDeactivated(user)
            viewState.userFirstName = user?.firstName ?: ""
            viewState.userLastName = user?.lastName ?: ""
            // An error stored for this user in the Redux user state replaces all job data: the
            // else branch below, which rebuilds job lists, runs only when no such error exists.
            val getUserError = appState.torneraState.userState.getUserError[userId]
            viewState.payoutAccountStatus = user?.payoutAccount?.status

            user?.workerStats?.let {
                viewState.ratings = listOf(
                    it.damageRate,
                    it.removalRate,
                    it.paddingRate,
                    it.lateRate
                )
            }

            // Only the error fields are set on this path, so the job lists keep their earlier
            // contents while updateView shows the error panel.
            if (getUserError != null) {
                viewState.error = getUserError.type
                viewState.errorMessage = getUserError.responseMessage
            } else {
                viewState.error = null
                viewState.errorMessage = null
                // True when the worker counts one or more unread jobs among the user's own jobs.
                viewState.isUnreadMyJobs = unreadJobsWorker.unreadMyJobsCount > 0
                viewState.currentClockedInRole = null
                viewState.currentClockedIn = null
                // Both lists and the clocked-in fields are cleared first because they are rebuilt
                // from scratch below; without this, jobs would be counted again on every state
                // change.
                viewState.todayJobs.clear()
                viewState.myJobs.clear()

                val groupedJobsMap = appState.torneraState.jobState.myGroupedJobs
                val myJobsGrouped =
                    mutableMapOf<String, MutableList<Pair<Job, JobSlot>>>()
                // Builds group key to list of (job, claimed slot) pairs, skipping unknown job ids
                // and jobs where the user claims no slot. Each new pair is placed before the
                // earlier ones, so ids [j1, j2] both claimed give [(j2, s2), (j1, s1)].
                groupedJobsMap.forEach { group ->
                    group.value.forEach { jobId ->
                        appState.torneraState.jobState.jobs[jobId]?.let { job ->
                            TorneraUtils.getSlotClaimed(userId, job, appState)?.let {
                                val jobDetails = mutableListOf(
                                    Pair(job, it)
                                )
                                jobDetails.addAll(myJobsGrouped[group.key] ?: mutableListOf())
                                myJobsGrouped[group.key] = jobDetails
                            }
                        }
                    }
                }

                // Groups whose jobs all fail the lookup are never inserted, so this filter keeps
                // the map free of empty lists before getMainJobFromAssignments is called.
                val nonEmptyJobsMap = myJobsGrouped.filter { it.value.isNotEmpty() }

                // Each group adds at most one job, its main assignment, to each list, so a
                // multi-job group counts once on the dashboard.
                nonEmptyJobsMap.forEach { group ->
                    val jobAssignments =
                        TorneraUtils.getMainJobFromAssignments(group.value)
                    // myJobs leaves out groups whose main assignment is past; today's and
                    // clocked-in checks below are applied on their own.
                    if (!jobAssignments.let {
                                TorneraUtils.isPastJob(
                                    it.first,
                                    it.second
                                )
                            }) {
                        viewState.myJobs.add(jobAssignments.first)
                    }
                    // A group can land in both myJobs and todayJobs; the two counts are
                    // independent.
                    if (jobAssignments.let { isTodayJob(it.first, jobAssignments.second) }) {
                        viewState.todayJobs.add(jobAssignments.first)
                    }
                    // If several groups are clocked in, the last one visited wins, because each
                    // match overwrites currentClockedIn.
                    if (jobAssignments.let { isCurrentClockedInJob(it.second) }) {
                        viewState.currentClockedIn = jobAssignments.first
                        val captain = TorneraUtils.getCaptainJobSlot(jobAssignments.first)
                        captain?.user?.id?.let {
                            // The role is LEAD only when the captain slot's user is the current
                            // user; with no captain the role stays null, and the today tile then
                            // opens job details instead of the resting screen.
                            viewState.currentClockedInRole = if (it == userId) JobRestingFragment.Role.LEAD else JobRestingFragment.Role.NONLEAD
                        }
                    }
                }
            }

        } else {
            // Without a loaded current user the screen is treated as unauthenticated, which makes
            // updateView route to login unless the user chose to log out.
            viewState.deactivatedUser = false
            viewState.error = TorneraError.Type.unauthenticated
            viewState.errorMessage = null
        }

        // Runs on every path, including the error ones, so the view always matches the state just
        // computed.
        updateView(viewState)
    }

    /**
     * Runs the third-party setup for the given user in a coroutine that starts once the fragment
     * is at least created.
     */
    private fun handle3PCOnboardingForSetupAccounts(user: User) {
        LoggingManager.logMessage(
            javaClass.toString(),
            "🔧 handle3PCOnboardingForSetupAccounts called - UserId: ${user.id}",
            LoggingManager.LogLevel.INFO
        )
        lifecycleScope.launchWhenCreated {
            runThirdPartySetup(user)
        }
    }

    /**
     * Returns true, which skips the background-check gate, for onboarding users, users with a
     * third-party type and drivers. While the intro sheet shows it also returns true, but first
     * starts a check if none has been tried. Otherwise the answer is the status stored in shared
     * preferences, and false when there is no context.
     */
    private fun isBGCheckApproved(): Boolean {
        if (!userIsOnboarding && viewModel.userThirdPartyAccountType.value == null && !viewModel.isUserDriver.value) {
            if ((activity as MainActivity).isIntroBottomSheetShowing) {
                if (backgroundCheckAttempts < 1) {
                    runBackgroundCheck()
                }
            } else {
                val context = this.context
                return if (context != null) {
                    ProfileUtils.isBGCheckStatusApproved(SharedPreferencesManager.getBackgroundCheckStatus(context))
                } else {
                    false
                }
            }
        }
        return true
    }

    private fun setBgCheckStatus(status: String) {
        context?.let { SharedPreferencesManager.setBackgroundCheckStatus(it, status) }
    }

    var backgroundCheckAttempts = 0
    /**
     * Entry point of the background-check gate: it dismisses the waiting dialog when approved and
     * otherwise asks the server again.
     */
    fun bgCheckStatus() {
        if (isBGCheckApproved()) {
            dismissBGCheckDialog()
        } else {
            runBackgroundCheck()
        }
    }

    /**
     * Runs once the fragment is at least STARTED. It shows the loading layout, fetches the status,
     * stores it and reports it, then shows or dismisses the waiting dialog.
     */
    private fun runBackgroundCheck() {
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses the block below STARTED, and this check also leaves early
            // if the state fell back before the body ran.
            if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                return@launchWhenStarted
            }
            binding.homeLoadingLayout.visibility = View.VISIBLE

            try {
                backgroundCheckAttempts += 1
                // A null response is stored as the text "null", so the stored status is never
                // empty after a successful call.
                var result = ActionCreators.backgroundCheck().await() ?: "null"
                setBgCheckStatus(result)
                reportEvent(
                    HomeAnalyticsType.homeBGCheckResponse,
                    mutableMapOf(Pair(AnalyticsManager.PropertyKeys.bgCheckResponse, result))
                )
                if (isBGCheckApproved()) {
                    dismissBGCheckDialog()
                } else {
                    showBGCheckDialog()
                }
            } catch (exception: Exception) {
                reportEvent(
                    HomeAnalyticsType.homeBGCheckException,
                    mutableMapOf(
                        Pair(
                            AnalyticsManager.PropertyKeys.bgCheckResponse,
                            exception.toString()
                        )
                    )
                )
                // Retries once on failure. The first failure leaves attempts at 1, which is below
                // 2, so bgCheckStatus runs the check again; a second failure brings attempts to 2
                // and shows the waiting dialog.
                if (isBGCheckApproved()) {
                    dismissBGCheckDialog()
                } else if (backgroundCheckAttempts < 2) {
                    bgCheckStatus()
                } else {
                    showBGCheckDialog()
                }
            }

            // Reached on both the success and the caught-exception paths, so the loading layout is
            // hidden either way.
            binding.homeLoadingLayout.visibility = View.GONE
        }
    }

    /**
     * The dialog's refresh button re-runs the gate and then sets the attempt counter back to zero.
     */
    private fun setupBGCheckDialog() {
        bgCheckDialog = BgCheckWaitingDialog()
        bgCheckDialog?.setRefreshAction {
            bgCheckStatus()
            backgroundCheckAttempts = 0
        }
    }

    /**
     * Posted to the UI thread. The first call builds and shows the dialog through the lazy
     * property; later calls show it again only if it has been closed.
     */
    internal fun showRemovalRateTooHighDialogIfPossible() {
        activity?.runOnUiThread {
            if (!removalTooHighDialog.isShowing) {
                removalTooHighDialog.show()
            }
        }
    }

    /**
     * Non-cancelable tutorial that is shown only when no tutorial with this tag is already added.
     * Dismissing it and turning on auto-claim each build an action object bound to this fragment
     * and invoke it.
     */
    internal fun showMarketplaceAvailabilityTutorialIfPossible() {
        activity?.runOnUiThread {
            val childFragmentManager = childFragmentManager
            val existingDialog =
                childFragmentManager.findFragmentByTag(MARKETPLACE_AVAILABILITY_TUTORIAL_TAG) as? MarketplaceAvailabilityTutorial
            if (existingDialog == null || !existingDialog.isAdded) {
                val dialog = MarketplaceAvailabilityTutorial().apply {
                    isCancelable = false
                    doOnDismiss {
                        RemoveMarketplaceTutorialEvent(this@HomeFragment)()
                    }
                    onTurnOnAutoClaim {
                        ShowMarketplaceTutorialAction(this@HomeFragment, this)()
                    }
                }
                dialog.show(childFragmentManager, MARKETPLACE_AVAILABILITY_TUTORIAL_TAG)
            }
        }
    }

    /**
     * Offers the user's auto-claimed jobs. Tapping through opens the my-jobs board, and any
     * dismissal removes the UnreadMyJobs event so it is not presented again.
     */
    internal fun showUnreadMyJobsDialogIfPossible() {
        activity?.runOnUiThread {
            val childFragmentManager = childFragmentManager
            val existingDialog =
                childFragmentManager.findFragmentByTag(UNREAD_MY_JOBS_DIALOG_TAG) as? UnreadMyJobsAutoClaimedDialog

            if (existingDialog == null || !existingDialog.isAdded) {
                val dialog = UnreadMyJobsAutoClaimedDialog().apply {
                    setCallbackAction {
                        goToMyJobsBoard()
                    }
                    doOnDismiss {
                        viewModel.removeDialogEvent(ShowHomeDialogEvent.UnreadMyJobs)
                    }
                }
                dialog.show(childFragmentManager, UNREAD_MY_JOBS_DIALOG_TAG)
            }
        }
    }

    /**
     * The event is captured so both the open action and the dismissal work on this exact
     * claimable-job event.
     */
    internal fun showNewUnreadClaimableJobIfPossible(event: ShowHomeDialogEvent.UnreadClaimableJob) {
        activity?.runOnUiThread {
            val childFragmentManager = childFragmentManager
            val existingDialog =
                childFragmentManager.findFragmentByTag(UNREAD_NEW_JOB_TO_CLAIM_DIALOG_TAG) as? UnreadNewJobToClaimDialog

            if (existingDialog == null || !existingDialog.isAdded) {
                val dialog = UnreadNewJobToClaimDialog().apply {
                    setCallbackAction {
                        OpenUnreadClaimableJobAction(this@HomeFragment, event)()
                    }
                    doOnDismiss {
                        viewModel.removeDialogEvent(event)
                    }
                }
                dialog.show(childFragmentManager, UNREAD_NEW_JOB_TO_CLAIM_DIALOG_TAG)
            }
        }
    }

    /**
     * showTutorial is true when the shifts tutorial was already recorded as shown or the user is
     * crew. Markets in the pro shift-assignment set get the new board, and an unknown market is
     * checked as an empty code.
     */
    internal fun goToMyJobsBoard() {
        val hasShownNewShiftsTutorial = context?.let { tutorialWorker.hasShownShiftsTutorial(it) }
        val userIsThird = ThirdPartyAccountType.isCrew(viewState.user)
        val showTutorial = ((hasShownNewShiftsTutorial ?: false) || userIsThird)
        val userMarket = viewState.user?.marketCode ?: ""
        // The market check decides between the new my-jobs board, which also gets the marketplace
        // flag with unknown treated as false, and the legacy list.
        if (remoteConfig.isProInShiftAssignmentMarket(userMarket)) {
           router.navigateToMyJobsBoard(showTutorial, viewState.isUserMarketplace ?: false)
        } else {
            router.navigateToMyJobsLegacy()
        }
    }

    /**
     * Safe to call when the dialog was never created, because the null-safe call then does
     * nothing.
     */
    internal fun dismissBGCheckDialog() {
        activity?.runOnUiThread {
            bgCheckDialog?.dismiss()
        }
    }

    /**
     * Waits until resumed and skips the dialog if the activity is finishing. A second showNow is
     * avoided through isAdded, and the refresh spinner is stopped so a refresh tap ends visibly.
     */
    private fun showBGCheckDialog() {
        lifecycleScope.launchWhenResumed {
            activity?.let { activity ->
                if (!activity.isFinishing) {
                    bgCheckDialog ?: run {
                        setupBGCheckDialog()
                    }
                    // A null dialog gives null here, not false, so showNow only runs for an
                    // existing dialog that is not yet added.
                    if (bgCheckDialog?.isAdded == false) {
                        bgCheckDialog?.showNow(childFragmentManager, null)
                    }
                    bgCheckDialog?.stopRefreshSpinner()
                }
            }
        }
    }

    /**
     * Asks the onboarding service for the last page the user reached and opens it. It does nothing
     * unless the fragment is between onResume and onPause.
     */
    internal fun getLastOnboardPage(userId: String) {
        LoggingManager.logMessage(
            javaClass.toString(),
            "🔍 getLastOnboardPage called - UserId: $userId, canUserOnboard: ${viewState.canUserOnboard}",
            LoggingManager.LogLevel.INFO
        )

        if (!viewState.canUserOnboard) {
            LoggingManager.logMessage(
                javaClass.toString(),
                "⏹️ getLastOnboardPage SKIPPED - canUserOnboard is false",
                LoggingManager.LogLevel.INFO
            )
            return
        }

        LoggingManager.logMessage(
            javaClass.toString(),
            "📞 Firebase call - Getting last onboard page from Firebase",
            LoggingManager.LogLevel.INFO
        )

        // canUserOnboard is checked again in the callback because the answer can arrive after
        // onPause. Navigation then waits for RESUMED and needs an attached activity.
        onboardingRemoteService.getLastPage(
            userId, { onboardingPageNumber ->
                if (viewState.canUserOnboard) {
                    lifecycleScope.launchWhenResumed {
                        activity?.let {
                            navigateLastOnboardPage(
                                onboardingPageNumber,
                                userId
                            )
                        }
                    }
                }
            }, lastOnboardPageErrorHandler()
        )
    }

    /**
     * Pull-to-refresh: it reloads the user when known, then the view model and the user's jobs,
     * and loads the marketplace flag when missing. The spinner is stopped when the next Redux
     * state arrives in onStateChanged.
     */
    private fun refresh() {
        binding.homeRefreshLayout.isRefreshing = true
        viewState.currentUserId?.let {
           lifecycleScope.launch(Dispatchers.Main) {
            RefreshUser(it)(this)
           }
        }
        viewModel.refresh()
        lifecycleScope.launch(Dispatchers.Main) {
            RefreshMyJobs()(this)
        }
        // Only when the flag is still unknown, it is loaded and then availability routing runs, so
        // a refresh can open an availability screen.
        viewState.isUserMarketplace ?: run {
            setIsMarketplace {
                routeToCorrectAvailability()
            }
        }
    }

    /**
     * Constructs a SetIsMarketplace action with the optional completion and invokes it in this
     * fragment's lifecycleScope; a null completion means only the load happens.
     */
    private fun setIsMarketplace(completionAction: (() -> Unit)?) {
        lifecycleScope.launch {
            SetIsMarketplace({
                completionAction?.invoke()
            }, this@HomeFragment)(this)
        }
    }

    /**
     * Routing order: carriers always get the legacy screen. Marketplace users who are not admirals
     * get marketplace availability. Everyone else, including users whose marketplace flag is still
     * unknown, gets the standard screen with the pro shift-assignment flag for their market.
     */
    private fun routeToCorrectAvailability() {
        if (activity?.isFinishing == false) {
            if (viewModel.isUserCarrier.value) {
                router.navigateToAvailabilityLegacy()
            } else if (viewState.isUserMarketplace == true) {
                if (!viewModel.isUserAdmiral.value) {
                    router.navigateToMarketplaceAvailability()
                } else {
                    // If user is admiral, then go to old flow.
                    val userMarket = viewState.user?.marketCode ?: ""
                    router.navigateToAvailability(remoteConfig.isProInShiftAssignmentMarket(userMarket))
                }
            } else {
                val userMarket = viewState.user?.marketCode ?: ""
                router.navigateToAvailability(remoteConfig.isProInShiftAssignmentMarket(userMarket))
            }
        }
    }

    /**
     * Any slot not clocked out counts as today when it is clocked in by timestamp or by time-log
     * status, or when its job starts today. For example, clockIn set and clockOut null gives true;
     * any clockOut gives false, even for a job starting today.
     */
    private fun isTodayJob(job: Job, assignedJobSlot: JobSlot): Boolean {
        if (
            (assignedJobSlot.clockIn != null && assignedJobSlot.clockOut == null) ||
            (assignedJobSlot.clockOut == null && (assignedJobSlot.timeLog.status == TimeLogStatus.CLOCKED_IN ||
                    DateUtils.isToday(job.start.time)))
        ) {
            return true
        }
        return false
    }

    /**
     * Unlike isTodayJob, a CLOCKED_IN time-log status counts even when clockOut is set.
     */
    private fun isCurrentClockedInJob(assignedJobSlot: JobSlot): Boolean {
        return (assignedJobSlot.clockIn != null && assignedJobSlot.clockOut == null) || assignedJobSlot.timeLog.status == TimeLogStatus.CLOCKED_IN
    }

    /// PROP: This function is intended to trigger when something changes and this viewController should be redrawn.
    fun updateView(viewState: ViewState) {
        // Drawing happens only while the fragment is attached to an activity, and always on the UI
        // thread because Redux callbacks may arrive off the main thread.
        if (activity != null) {
            if (this.isAdded) {
                val activity = this.requireActivity()
                activity.runOnUiThread {

                    // An error hides nothing else; it shows the error panel, or routes away for
                    // auth errors, and records a failed-load analytics event.
                    if (viewState.error != null) {
                        /// PROP: If the error is because of an authentication error, then route to the login. Otherwise show the error.
                        when (viewState.error) {
                            TorneraError.Type.unauthenticated -> {
                                if (!didUserLogout) {
                                    router.navigateToAuthTokenLogin()
                                }
                            }

                            TorneraError.Type.noConnection -> {
                                binding.errorRefreshLayout.visibility = View.VISIBLE
                                binding.errorTitleTextView.text = StringUtils.getString(R.string.feel_kinda_disconnected)
                                binding.errorMessageTextView.text = StringUtils.getString(R.string.you_are_disconnected)
                            }

                            else -> {
                                binding.errorRefreshLayout.visibility = View.VISIBLE
                                binding.errorTitleTextView.text = StringUtils.getString(R.string.generic_error_title)
                                binding.errorMessageTextView.text = StringUtils.getString(R.string.generic_error_message)
                            }
                        }

                        // User id and error message are added only when present, so the event may
                        // carry neither.
                        val eventProperties = Properties()
                        viewState.currentUserId?.let {
                            eventProperties[AnalyticsManager.PropertyKeys.userId] = it
                        }
                        viewState.errorMessage?.let {
                            eventProperties[AnalyticsManager.PropertyKeys.errorMessage] = it
                        }
                        analyticsManager.reportEvent(
                            context,
                            AnalyticsManager.Events.loadingJobBoardFailed,
                            eventProperties
                        )
                    } else {
                        // Clears any earlier error panel and writes both job counts from the lists
                        // built in onStateChanged.
                        binding.errorRefreshLayout.visibility = View.GONE
                        binding.errorTitleTextView.text = null
                        binding.errorMessageTextView.text = null
                        binding.myJobsCountTextView.text = viewState.myJobs.count().toString()
                        binding.todayJobsCountTextView.text =
                            viewState.todayJobs.count().toString()
                        // The listener is replaced on every redraw so it reads the current lists.
                        // One job opens the resting screen if a clocked-in job and role are known,
                        // otherwise job details as LIVE when clock-in is valid now and UPCOMING if
                        // not. More than one job opens the my-jobs board, and zero does nothing.
                        binding.todayJobsConstraintLayout.setOnClickListener {
                            if (viewState.todayJobs.count() == 1) {
                                if (viewState.currentClockedIn != null && viewState.currentClockedInRole != null) {
                                    router.navigateToResting(
                                        viewState.currentClockedIn?.id!!,
                                        viewState.currentClockedInRole!!
                                    )
                                } else {
                                    val job = viewState.todayJobs.first()
                                    val dummyDate = Date()
                                    val jobType =
                                        if (TorneraUtils.clockInValid(
                                                job.start,
                                                dummyDate
                                            )
                                        ) JobDetailsFragment.Type.LIVE else JobDetailsFragment.Type.UPCOMING
                                    router.navigateToJobDetails(job.id, jobType)
                                }
                            } else if (viewState.todayJobs.count() > 1) {
                                goToMyJobsBoard()
                            }
                        }

                        // INVISIBLE rather than GONE keeps the badge's space in the layout.
                        if (viewState.isUnreadJobs) {
                            binding.unreadJobsTextview.visibility = View.VISIBLE
                        } else {
                            binding.unreadJobsTextview.visibility = View.INVISIBLE
                        }

                        // The review hint shows when any of the four rating rates has the prompt
                        // "Needs work"; null ratings or prompts count as not matching.
                        val showNeedsWork =
                            viewState.ratings?.any { it?.prompt == "Needs work" } == true
                        binding.reviewTextView.visibility = if (showNeedsWork) View.VISIBLE else View.GONE
                        binding.reviewImageView.visibility =
                            if (showNeedsWork) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /**
     * Makes the payouts card visible with its title, icon and a tap that opens payments; nothing
     * happens when there is no context.
     */
    internal fun setupPayouts() {
        context?.let {
            binding.payoutsCardView.visibility = View.VISIBLE
            binding.payoutsTitleTextView.text = StringUtils.getString(R.string.payouts)
            binding.payoutsIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    it,
                    R.drawable.icon_payouts
                )
            )
            binding.payoutsConstraintLayout.setOnClickListener {
                router.navigateToPayments()
            }
        }
    }

    fun showMenuOptionsBottomSheet() {
        activity?.let {
            val menuDialog = HomeMenuDialog()
            menuDialog.setCallback(this)
            // The menu dialog's id is used as its fragment tag.
            menuDialog.show(it.supportFragmentManager, menuDialog.id.toString())
        }
    }

    /**
     * Plain holder of everything updateView draws. Its fields are vars and its lists are mutable,
     * because onStateChanged edits one instance in place rather than replacing it.
     */
    data class ViewState(
        var user: User? = null,
        var currentUserId: UUID? = null,
        var userFirstName: String = "",
        var userLastName: String = "",
        var deactivatedUser: Boolean = false,
        var error: TorneraError.Type? = null,
        var errorMessage: String? = null,
        var payoutAccountStatus: PayoutAccountStatus? = null,
        var myJobs: MutableList<Job> = mutableListOf(),
        var todayJobs: MutableList<Job> = mutableListOf(),
        var currentClockedIn: Job? = null,
        var currentClockedInRole: JobRestingFragment.Role? = null,
        var hasCompanyAvailabilityPermission: Boolean? = null,
        var ratings: List<Rating?>? = null,
        var userRank: String = "",
        var canUserOnboard: Boolean = false,
        var isUserMarketplace: Boolean? = null,
        var isUnreadJobs: Boolean = false,
        var isUnreadMyJobs: Boolean = false,
    )

    /**
     * Home menu callbacks: each reports its analytics event before navigating.
     */
    override fun supportPressed() {
        reportEvent(HomeAnalyticsType.homeMenuSupport)
        router.navigateToSupport()
    }

    override fun inboxPressed() {
        reportEvent(HomeAnalyticsType.homeMenuInbox)
        router.navigateToInbox()
    }

    override fun faqPressed() {
        reportEvent(HomeAnalyticsType.homeMenuFAQ)
        // Does nothing until the company-availability permission is known, and passes its negation
        // to the FAQ screen.
        viewState.hasCompanyAvailabilityPermission?.let {
            router.navigateToFAQ(
                !it
            )
        }
    }

    /**
     * The flag is set before navigating so a later unauthenticated state does not also open the
     * auth-token login.
     */
    override fun logoutPressed() {
        reportEvent(HomeAnalyticsType.homeMenuSignOut)
        didUserLogout = true
        router.navigateToLogin()
    }

    /**
     * Builds analytics properties from the user id and current time, copies in any extras (an
     * extra with the same key replaces the base value), maps the local enum to the analytics event
     * and sends it when a context exists.
     */
    fun reportEvent(
        homeAnalyticsType: HomeAnalyticsType,
        extraProperties: MutableMap<String, Any> = mutableMapOf()
    ) {
        val properties = Properties()
        // A null user id becomes the text "NULL" here, because toString on null gives "null"
        // before uppercasing.
        properties[AnalyticsManager.PropertyKeys.userId] =
            viewState.currentUserId.toString().uppercase()
        properties[AnalyticsManager.PropertyKeys.timestamp] = Date().toString()

        if (extraProperties.isNotEmpty()) {
            for (extra in extraProperties) {
                properties[extra.key] = extra.value
            }
        }

        // The when covers every enum value, so adding a HomeAnalyticsType without a mapping fails
        // to compile.
        val type = when (homeAnalyticsType) {
            HomeAnalyticsType.dashBoardView -> AnalyticsManager.Events.dashBoardView
            HomeAnalyticsType.dashBoardMenuDrawer -> AnalyticsManager.Events.dashBoardMenuDrawer
            HomeAnalyticsType.homeMenuFAQ -> AnalyticsManager.Events.homeMenuFAQ
            HomeAnalyticsType.homeMenuInbox -> AnalyticsManager.Events.homeMenuInbox
            HomeAnalyticsType.homeMenuSupport -> AnalyticsManager.Events.homeMenuSupport
            HomeAnalyticsType.homeStatsOpen -> AnalyticsManager.Events.homeStatsOpen
            HomeAnalyticsType.homeJobBoardOpen -> AnalyticsManager.Events.homeJobBoardOpen
            HomeAnalyticsType.homeMenuSignOut -> AnalyticsManager.Events.homeMenuSignOut
            HomeAnalyticsType.homeBGCheckResponse -> AnalyticsManager.Events.homeBackgroundCheckResponse
            HomeAnalyticsType.homeBGCheckException -> AnalyticsManager.Events.homeBackgroundCheckException
        }

        context?.let {
            analyticsManager.reportEvent(
                it,
                type,
                properties
            )
        }
    }

    /**
     * The home screen never shows the action bar.
     */
    override fun shouldShowActionBar(): Boolean {
        return false
    }

}
