/*
 * Shows the job board by turning the view model's state and the paged list's load states into a
 * choice among five layouts: deactivated account, unfulfilled requirements, empty board, error and
 * loading. onViewCreated combines viewModel.state with jobBoardListAdapter.loadStateFlow and hands
 * each pair to a set…State method, which sets those layouts' visibility and fills its own views.
 * Taps on jobs, requirement rows and dialog buttons go to the router built in onCreate.
 * Pull-to-refresh resubmits the user through the view model, and a fragment result under a fixed
 * key shows a success or failure snackbar and pops the back stack.
 */
package com.tornera.tornera.scenes.jobboard

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tornera.tornera.MainActivity
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentJobBoardBinding
import com.tornera.tornera.globals.Requirement
import com.tornera.tornera.scenes.jobdetails.JobDetailsFragment
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.statemanagement.dataOrNull
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.kmp.presentation.model.JobBoardUiModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialFadeThrough
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import redux.api.Store
import java.io.Serializable
import java.util.Properties
import java.util.UUID

@AndroidEntryPoint
class JobBoardFragment :
    Hilt_JobBoardFragment<FragmentJobBoardBinding>(),
    JobBoardRequirementsListItemDelegate {

    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    private var remoteConfig: RemoteConfigInterface? = null

    /**
     * Scoped to this fragment, so the same view model and its state survive view recreation while
     * the fragment lives.
     */
    internal val viewModel: JobBoardViewModel by viewModels()
    lateinit var reduxSubscription: Store.Subscription
    /**
     * Built fresh in each onViewCreated with an empty list and refilled by
     * setUnfulfilledRequirementsState.
     */
    private lateinit var jobBoardRequirementsListAdapter: JobBoardRequirementsListAdapter
    /**
     * Set in onCreate from the arguments written by newInstance; jobBoardListAdapter reads it, so
     * props must be set before that adapter is first touched.
     */
    lateinit var props: Props
    /**
     * Created in onCreate with this fragment, so every navigation call here runs against this
     * fragment's host.
     */
    lateinit var router: JobBoardRouterInterface

    /**
     * Lazy because it needs props.isMarketplace, which exists only after onCreate; its first use
     * is in onViewCreated, and it lives as long as the fragment, across view recreations. A tapped
     * job opens job details as CLAIMABLE, passing the row's view along with the job id.
     */
    internal val jobBoardListAdapter by lazy {
        JobBoardListAdapter(props.isMarketplace) { jobId, view ->
            router.navigateToJobDetails(jobId, JobDetailsFragment.Type.CLAIMABLE, view)
        }
    }
    private lateinit var onRefreshListener: SwipeRefreshLayout.OnRefreshListener
    /**
     * Built at most once by setupEmptyStateDialog and reused on later empty-board emissions, so
     * its title and message come from the first build.
     */
    private var unfulfilledRequirementDialog: AlertDialog? = null

    /**
     * One tip chosen by setupProTips; the onboarding-market empty state reads it, so it must be
     * set before the first Success state renders.
     */
    private lateinit var proTip: ProTip
    private var proTips = mutableListOf<ProTip>()

    /**
     * Serializable so it can travel in the arguments Bundle through putSerializable.
     */
    data class Props(
        val isMarketplace: Boolean
    ) : Serializable

    data class ProTip(
        var header: String? = null,
        var message: String? = null
    )

    /**
     * Built only when the board has finished loading with no items; header and message fill the
     * empty view or the dialog, and the action texts label the dialog's buttons.
     */
    data class EmptyJobBoardState(
        val header: String? = null,
        val message: String? = null,
        val positiveActionText: String? = null,
        val negativeActionText: String? = null,
        val userId: UUID? = null
    )

    companion object Static {
        /**
         * Stores props under the "props" key, which is the key onCreate reads back.
         */
        fun newInstance(props: Props): JobBoardFragment {
            val fragment = JobBoardFragment()
            val args = Bundle()

            args.putSerializable("props", props)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        router = JobBoardRouter(this)
        // The cast to a non-null Props throws if the fragment was created without the "props"
        // argument, so instances are expected to come from newInstance.
        props = arguments?.getSerializable("props") as Props
        enterTransition = MaterialFadeThrough()
        // Reuses the same fade-through instance for exit as for enter.
        exitTransition = enterTransition
        sharedElementReturnTransition = MaterialContainerTransform()
        remoteConfig = RemoteConfig
        // Registered with this fragment as lifecycle owner, so the result is delivered only while
        // the fragment is at least STARTED. A missing "success" flag reads as false, which shows
        // the failure snackbar, and the back stack is popped in either case.
        parentFragmentManager.setFragmentResultListener("str`ipe_result_key", this) { _, result ->
            showExpressSuccess(result.getBoolean("success"))
            parentFragmentManager.popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // Starts empty; the requirement rows arrive through setUnfulfilledRequirementsState.
        jobBoardRequirementsListAdapter = JobBoardRequirementsListAdapter(
            context,
            R.layout.item_job_board_requirement,
            arrayListOf()
        )

        binding.jobBoardListView.adapter = jobBoardListAdapter
        binding.jobRequirementsListView.adapter = jobBoardRequirementsListAdapter

        // Collection runs only while the view is STARTED and restarts on each return to STARTED,
        // re-rendering the current state.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // combine emits only after both flows have emitted once. The initial null lets the
                // view model's state render before the adapter reports any load state, and the map
                // to a nullable type lets that null type-check.
                combine(
                    viewModel.state,
                    jobBoardListAdapter.loadStateFlow
                        .map { it as CombinedLoadStates? }
                        .onStart { emit(null) }
                ) { state, loadStates -> Pair(state, loadStates) }.collectLatest { (state, loadStates) ->
                    when (state) {
                        is JobBoardState.Deactivated -> setDeactivatedState(state.user)
                        is JobBoardState.Error -> setErrorState(state.exception, state.userId)
                        JobBoardState.Refreshing -> setRefreshingState()
                        is JobBoardState.Success -> {
                            // A failed paged refresh takes precedence over the Success data.
                            // Errors that are not TorneraError are shown as the unknown type, so
                            // the generic title and message appear.
                            if (loadStates?.refresh is LoadState.Error) {
                                // An explicit cast is needed because refresh is a property of a
                                // library class, so the check above cannot smart-cast it.
                                val error = loadStates.refresh as LoadState.Error
                                setErrorState(error.error as? TorneraError ?: TorneraError(TorneraError.Type.unknown), state.userId)
                            } else {
                                setSuccessState(
                                    state.data,
                                    loadStates,
                                    state.userId,
                                    state.isRecruit,
                                    state.isMarketplace,
                                    state.isInOnboardingMarket,
                                    state.hasAvailabilityForPastTwoWeeks
                                )
                            }
                        }
                        is JobBoardState.UnfulfilledRequirements -> {
                            setUnfulfilledRequirementsState(state.requirements)
                        }
                    }
                }
            }
        }

        // Runs before the collector first renders, because repeatOnLifecycle waits for STARTED,
        // which comes after onViewCreated, so proTip is set before setSuccessState can read it.
        setupProTips()
        setRefreshListeners()
        // Clears any swipe spinner left over from an earlier view.
        stopRefreshing()
    }

    /**
     * Like each set…State method, it first sets all five layouts' visibility so that only one
     * state's layout shows.
     */
    internal fun setDeactivatedState(user: User) {
        binding.jobBoardDeactivatedRefreshLayout.visibility = View.VISIBLE
        binding.jobRequirementsLayout.visibility = View.GONE
        binding.emptyJobsLayout.visibility = View.GONE
        binding.jobBoardErrorLayout.visibility = View.GONE
        binding.jobBoardLoadingLayout.visibility = View.GONE

        // A null first name is replaced by an empty string, so the format always gets an argument.
        binding.deactivatedAccountDescriptionTextView.text = String.format(
            StringUtils.getString(R.string.deactivated_account_description_format),
            user.firstName ?: ""
        )

        binding.deactivatedAccountContactTextView.setOnClickListener {
            // Does nothing when no HQ email address is available; otherwise the router opens an
            // email with the fixed subject and an empty body.
            TorneraManager.hqEmailAddress()?.let { emailAddress ->
                val emailAddressSubject = getString(R.string.deactivated_account_email_subject)
                val emailAddressBody = ""
                router.emailRecipient(
                    emailAddress,
                    emailAddressSubject,
                    emailAddressBody
                )
            }
        }
    }

    /**
     * Shows the error layout and reports a loadingJobBoardFailed event for every error type,
     * including unauthenticated, which also routes to login.
     */
    internal fun setErrorState(error: TorneraError, userId: UUID?) {
        binding.jobBoardDeactivatedRefreshLayout.visibility = View.GONE
        binding.jobRequirementsLayout.visibility = View.GONE
        binding.emptyJobsLayout.visibility = View.GONE
        binding.jobBoardErrorLayout.visibility = View.VISIBLE
        binding.jobBoardLoadingLayout.visibility = View.GONE

        when (error.type) {
            TorneraError.Type.unauthenticated -> {
                router.navigateToLogin()
            }
            // Only a missing connection gets its own wording; every other type falls to the
            // generic title and message.
            TorneraError.Type.noConnection -> {
                binding.jobBoardErrorTitleTextView.text =
                    StringUtils.getString(R.string.feel_kinda_disconnected)
                binding.jobBoardErrorMessageTextView.text =
                    StringUtils.getString(R.string.you_are_disconnected)
            }
            else -> {
                binding.jobBoardErrorTitleTextView.text =
                    StringUtils.getString(R.string.generic_error_title)
                binding.jobBoardErrorMessageTextView.text =
                    StringUtils.getString(R.string.generic_error_message)
            }
        }

        val properties = Properties()

        // Added only when present, because java.util.Properties is a Hashtable, which rejects null
        // values.
        userId?.let { properties.put(AnalyticsManager.PropertyKeys.userId, it) }
        properties.put(AnalyticsManager.PropertyKeys.errorMessage, error.responseMessage)
        analyticsManager.reportEvent(
            context,
            AnalyticsManager.Events.loadingJobBoardFailed,
            properties
        )
    }

    /**
     * Also used by setSuccessState while the first page is still unknown or loading.
     */
    internal fun setRefreshingState() {
        binding.jobBoardDeactivatedRefreshLayout.visibility = View.GONE
        binding.jobRequirementsLayout.visibility = View.GONE
        binding.emptyJobsLayout.visibility = View.GONE
        binding.jobBoardErrorLayout.visibility = View.GONE
        binding.jobBoardLoadingLayout.visibility = View.VISIBLE
    }

    /**
     * The empty layout is the one layout this method does not set up front; the empty check below
     * decides it. The method suspends in submitData, so it must be called from a coroutine, as the
     * collector does.
     */
    internal suspend fun setSuccessState(
        data: PagingData<JobBoardUiModel>,
        loadStates: CombinedLoadStates?,
        userId: UUID?,
        isRecruit: Boolean,
        isMarketplace: Boolean,
        isInOnboardingMarket: Boolean,
        hasAvailabilityForPastTwoWeeks: Boolean
    ) {
        binding.jobBoardDeactivatedRefreshLayout.visibility = View.GONE
        binding.jobRequirementsLayout.visibility = View.GONE
        binding.jobBoardErrorLayout.visibility = View.GONE
        binding.jobBoardLoadingLayout.visibility = View.GONE

        val notLoading = loadStates?.refresh is LoadState.NotLoading
        // itemCount reflects data the adapter already holds, because submitData runs only at the
        // end of this method.
        val noData = jobBoardListAdapter.itemCount < 1
        // The board counts as empty only after refresh has finished with zero items. For example,
        // a refresh still in Loading gives null here even with no items, so the empty view stays
        // hidden.
        val loadingEmpty = if (notLoading && noData) {
            // Branch order decides overlaps: a recruit in an onboarding market gets the pro tip,
            // not the recruit message.
            when {
                isInOnboardingMarket -> {
                    EmptyJobBoardState(
                        proTip.header,
                        proTip.message,
                        null,
                        null,
                        userId
                    )
                }

                isRecruit -> {
                    EmptyJobBoardState(
                        getString(R.string.complete_your_recruit_move),
                        getString(R.string.new_recruit_job_board),
                        getString(R.string.ok),
                        null,
                        userId
                    )
                }

                // Reads the pro-tip views' current text, so writing it back below leaves the shown
                // tip unchanged.
                isMarketplace -> {
                    EmptyJobBoardState(
                        binding.proTipHeaderTextView.text.toString(),
                        binding.proTipMessageTextView.text.toString(),
                        "",
                        "",
                        userId
                    )
                }

                else -> {
                    // activity?.getString yields null when the fragment is detached, which leaves
                    // those fields null.
                    EmptyJobBoardState(
                        activity?.getString(R.string.my_jobs_empty_need_availability_title),
                        activity?.getString(R.string.my_jobs_empty_need_availability_prompt),
                        activity?.getString(R.string.submit),
                        activity?.getString(R.string.close),
                        userId
                    )
                }
            }
        } else {
            null
        }

        // Each render that finds the board empty reports a jobBoardEmpty event, so repeated
        // emissions report it again.
        loadingEmpty?.let { empty ->
            binding.emptyJobsLayout.visibility = View.VISIBLE

            val properties = Properties()

            empty.userId?.let { properties.put(AnalyticsManager.PropertyKeys.userId, it) }
            analyticsManager.reportEvent(context, AnalyticsManager.Events.jobBoardEmpty, properties)

            // Onboarding and marketplace boards show the message inline; every other empty board
            // can show the availability dialog instead.
            if (isInOnboardingMarket || isMarketplace) {
                binding.proTipHeaderTextView.text = empty.header
                binding.proTipMessageTextView.text = empty.message
            } else {
                // The dialog appears only when the user has given no availability in the past two
                // weeks and the fragment still has an activity.
                if (!hasAvailabilityForPastTwoWeeks && activity != null) {
                    val requirement = Requirement()
                    requirement.requirementName = "has_work_availability_answered_recently"
                    requirement.appText = StringUtils.getString(R.string.availability)
                    requirement.fulfilled = false

                    // Built once per fragment instance; later empty renders reuse the stored
                    // dialog.
                    if (unfulfilledRequirementDialog == null) {
                        setupEmptyStateDialog(
                            empty.header,
                            empty.message,
                            isRecruit,
                            empty.positiveActionText,
                            empty.negativeActionText
                        )
                    }

                    unfulfilledRequirementDialog?.show()
                }
            }
        } ?: run {
            binding.emptyJobsLayout.visibility = View.GONE
        }

        // Runs after the empty check so that an unknown or loading first page ends in the loading
        // layout, which also hides the empty layout.
        if (loadStates?.refresh == null || loadStates.refresh is LoadState.Loading) {
            setRefreshingState()
        }

        // Submitted last, so the layouts above are set before this call suspends; the next render
        // of collectLatest cancels it.
        jobBoardListAdapter.submitData(data)
    }

    internal fun setUnfulfilledRequirementsState(requirements: List<Requirement>) {
        binding.jobBoardDeactivatedRefreshLayout.visibility = View.GONE
        binding.jobRequirementsLayout.visibility = View.VISIBLE
        binding.emptyJobsLayout.visibility = View.GONE
        binding.jobBoardErrorLayout.visibility = View.GONE
        binding.jobBoardLoadingLayout.visibility = View.GONE

        // Rows are rebuilt on each render, each given this fragment as the delegate for its
        // button.
        jobBoardRequirementsListAdapter.clear()
        jobBoardRequirementsListAdapter.addAll(
            requirements.map { JobBoardRequirementListItem(this, it, requireContext()) }
        )

        // Counts requirements whose fulfilled is true; a null fulfilled counts as not fulfilled.
        // For example, three requirements with two marked true set the text to 2 and 3 and the
        // progress bar to 2 of max 3.
        val unfulfilledRequirements = requirements.count { requirement -> requirement.fulfilled == true }
        val totalRequirements = requirements.size

        binding.jobRequirementsLayout.visibility = View.VISIBLE
        binding.jobRequirementsCompletedTextView.text = StringUtils.getString(
            R.string.job_requirements_completed,
            unfulfilledRequirements,
            totalRequirements
        )
        binding.jobRequirementsMessageTextView.text = StringUtils.getString(
            R.string.job_requirements_message,
            totalRequirements
        )

        binding.jobRequirementsProgressBar.max = totalRequirements
        binding.jobRequirementsProgressBar.progress = unfulfilledRequirements

        jobBoardRequirementsListAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()

        // Reported on every resume, not just the first.
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.jobBoard)
    }

    override fun onStop() {
        super.onStop()

        // The nullable cast lets a detached fragment skip hiding, but a host activity of any other
        // type throws.
        val mainActivity = activity as MainActivity?

        mainActivity?.supportActionBar?.hide()
    }

    /**
     * Does nothing without an activity, leaving unfulfilledRequirementDialog null, so the later
     * show call has no effect.
     */
    private fun setupEmptyStateDialog(
        header: String?,
        message: String?,
        isRecruit: Boolean,
        positiveActionText: String?,
        negativeActionText: String?
    ) {
        activity?.let { activity ->
            val builder = MaterialAlertDialogBuilder(activity, R.style.Widget_App_AlertDialogTheme)

            // Not cancelable, so the dialog closes only through one of its buttons.
            builder.setTitle(header)
                .setMessage(message)
                .setCancelable(false)

            // Recruits get only a positive button, which closes the dialog and navigates back.
            if (isRecruit) {
                builder.setPositiveButton(positiveActionText) { dialog: DialogInterface?, _: Int ->
                    dialog?.dismiss()
                    router.navigateBack()
                }
            } else {
                builder.setPositiveButton(positiveActionText) { dialog: DialogInterface?, _: Int ->
                    dialog?.dismiss()
                    val requirement = Requirement()
                    requirement.requirementName = "has_work_availability_answered_recently"
                    requirement.appText = StringUtils.getString(R.string.availability)
                    requirement.fulfilled = false
                    // This builds the same availability requirement as the empty-state path, so
                    // the tap reaches the availability branch of unmetRequirementButtonPressed,
                    // which acts for the loaded user.
                    unmetRequirementButtonPressed(requirement)
                }
                    .setNegativeButton(negativeActionText) { dialog: DialogInterface?, _: Int ->
                        dialog?.dismiss()
                        router.navigateBack()
                    }
            }
            // builder.show both creates and shows the dialog; keeping it lets setSuccessState
            // reuse it instead of building another.
            unfulfilledRequirementDialog = builder.show()
        }
    }

    /**
     * This acts for the user of the UnfulfilledRequirements state, or else the loaded user (as the
     * empty board's dialog needs), when the requirement is unfulfilled. Without a user, or for an
     * unknown requirement name, the tap does nothing.
     */
    override fun unmetRequirementButtonPressed(requirement: Requirement) {
        ((viewModel.state.value as? JobBoardState.UnfulfilledRequirements)?.user
            ?: dataOrNull(viewModel.userSubmittable.flow.value))
            ?.let { user ->
                if (requirement.fulfilled == false) {
                    // Only these three names act; any other name falls through and nothing
                    // happens.
                    when (requirement.requirementName) {
                        "has_work_availability_answered_recently" -> {
                            // Users with assign permission go to the legacy availability screen,
                            // all others to the newer one.
                            if (TorneraUtils.userHasAssignPermission(user)) {
                                router.navigateToLegacyAvailability()
                            } else {
                                router.navigateToAvailability()
                            }
                        }

                        "payout_profile_complete" -> {
                            // The status may be null and is passed as is; missing names, email or
                            // phone become empty strings below.
                            val status = user.payoutAccount?.status
                            val digitsPhone = user.phone?.let { StringUtils.extractPhoneDigits(it) }

                            router.navigateToStripeExpress(
                                status,
                                user.firstName ?: "",
                                user.lastName ?: "",
                                user.email ?: "",
                                digitsPhone ?: ""
                            )
                        }

                        "phone_verified" -> {
                            // Routes to My Info so the phone can be verified there.
                            router.navigateToMyInfo()
                        }
                    }
                }
            }
    }

    override fun titleForActionBar(): String {
        return StringUtils.getString(R.string.job_board)
    }

    private fun setRefreshListeners() {
        onRefreshListener = SwipeRefreshLayout.OnRefreshListener {
            val properties = Properties()

            // Records how many items the adapter holds before the refresh starts.
            properties.put(AnalyticsManager.PropertyKeys.numberOfJobs, jobBoardListAdapter.itemCount)
            analyticsManager.reportEvent(context, AnalyticsManager.Events.jobBoardRefresh, properties)

            refresh()
        }
        binding.jobBoardRefreshLayout.setOnRefreshListener(onRefreshListener)
    }

    private fun refresh() {
        // Starts a new load through the view model; the spinner is cleared at once, so refresh
        // progress shows only through the states the view model emits.
        viewModel.userSubmittable.submit()
        stopRefreshing()
    }

    private fun stopRefreshing() {
        binding.jobBoardRefreshLayout.isRefreshing = false
    }

    /**
     * The list is not cleared, so each view recreation appends the same 14 tips again; since every
     * tip is repeated equally, the random pick stays uniform.
     */
    private fun setupProTips() {
        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_game_plan_header),
            StringUtils.getString(R.string.pro_tip_game_plan_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_on_time_header),
            StringUtils.getString(R.string.pro_tip_on_time_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_padding_wrapping_header),
            StringUtils.getString(R.string.pro_tip_padding_wrapping_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_run_over_header),
            StringUtils.getString(R.string.pro_tip_run_over_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_weekends_header),
            StringUtils.getString(R.string.pro_tip_weekends_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_back_to_back_header),
            StringUtils.getString(R.string.pro_tip_back_to_back_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_truck_balanced_header),
            StringUtils.getString(R.string.pro_tip_truck_balanced_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_moving_pros_header),
            StringUtils.getString(R.string.pro_tip_moving_pros_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_challenge_header),
            StringUtils.getString(R.string.pro_tip_challenge_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_connect_header),
            StringUtils.getString(R.string.pro_tip_connect_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_protect_header),
            StringUtils.getString(R.string.pro_tip_protect_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_show_up_ready_header),
            StringUtils.getString(R.string.pro_tip_show_up_ready_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_work_hard_header),
            StringUtils.getString(R.string.pro_tip_work_hard_message)
        ))

        proTips.add(ProTip(
            StringUtils.getString(R.string.pro_tip_have_fun_header),
            StringUtils.getString(R.string.pro_tip_have_fun_message)
        ))

        // Picks one tip at random; the list is never empty here because the 14 tips were just
        // added.
        proTip = proTips.shuffled()[0]
    }

    /**
     * Called from the fragment result listener, which fires only while the fragment is STARTED, so
     * the binding's root layout exists to host the snackbar.
     */
    private fun showExpressSuccess(success: Boolean) {
        if (success) {
            Snackbar.make(
                binding.jobBoardRootLayout,
                StringUtils.getString(R.string.stripe_dashboard_success),
                Snackbar.LENGTH_LONG
            ).show()
        } else {
            Snackbar.make(
                binding.jobBoardRootLayout,
                StringUtils.getString(R.string.stripe_dashboard_fail),
                Snackbar.LENGTH_LONG
            ).show()
        }
    }
}
