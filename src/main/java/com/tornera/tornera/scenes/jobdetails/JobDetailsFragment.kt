/*
 * Shows one job's details as a scrolling list with a context-dependent bottom button, and carries
 * out the actions the list and button offer: clock-in, claiming, removal, assignment, contact and
 * review. In onCreate the job id and type from the fragment arguments are pushed into the view
 * model. While the view is resumed the fragment collects the view model's job state and renders it
 * through the adapter and setBottomButtonState. Most action handlers launch a coroutine and
 * re-read the current available state with getJobAvailableState. They then pass a view model flow
 * through withStatus and branch on its actionResult before moving on through the router. Clock-in
 * is gated in a fixed order: contract approval, then fine location permission, then the
 * expectations screen, then legacy or QR clock-in.
 */
package com.tornera.tornera.scenes.jobdetails

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentJobDetailsBinding
import com.tornera.tornera.dialogs.ConfirmationDialog
import com.tornera.tornera.dialogs.JobDetailsBottomDialog
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.scenes.jobdetails.JobDetailsContract.BottomButtonAction
import com.tornera.tornera.scenes.jobdetails.JobDetailsContract.ClockInType
import com.tornera.tornera.scenes.jobdetails.JobDetailsContract.ContactUser
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsBillOfLadingListItemInterface
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsCustomerListItemListener
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsJobNotesListItemListener
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsLocationsListItem.JobDetailsLocationsListItemLocationCardListener
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsPayListItemListener
import com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem.JobDetailsBellhopTeamListItemListener
import com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots.JobDetailsThirdPartyCrewSlotListItemListener
import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.scenes.jobdetails.model.ProSpot
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.scenes.thirdpartycrewworkerlist.selectworker.ThirdPartyCrewWorkerListSelectBottomSheet
import com.tornera.tornera.storage.entities.JobRestingStateModel
import com.tornera.tornera.uikit.TextLocalizedClause
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.utils.ThrottleOnClickListener
import com.tornera.tornera.utils.statemanagement.RefreshLoadingState
import com.tornera.tornera.utils.toReduxTorneraError
import com.tornera.tornera.workers.LocationWorker
import com.tornera.tornera.workers.LocationWorkerListenerInterface
import com.tornera.tornera.workers.NoticesWorker
import com.tornera.tornera.workers.NoticesWorkerInterface
import com.tornera.tornera.workers.PermissionsWorker
import com.tornera.tornera.workers.ProfileWorker
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.UnreadJobsWorker
import com.tornera.tornera.workers.UnreadJobsWorkerInterface
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.user.models.Address
import com.tornera.bellhopsredux.util.DateUtils
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.ThirdPartyWorkerModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialSharedAxis
import dagger.hilt.android.AndroidEntryPoint
import io.intercom.android.sdk.Intercom
import java.io.Serializable
import java.util.Date
import java.util.UUID
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import redux.api.Store

/**
 * Implements each list item listener so the single adapter built below can route every row's
 * clicks back here. It also takes permission results, location updates, the worker picked in the
 * crew sheet and the QR prompt callbacks.
 */
@AndroidEntryPoint
class JobDetailsFragment :
    Hilt_JobDetailsFragment<FragmentJobDetailsBinding>(),
    JobDetailsPayListItemListener,
    JobDetailsCustomerListItemListener,
    JobDetailsLocationsListItemLocationCardListener,
    JobDetailsBellhopTeamListItemListener,
    JobDetailsBillOfLadingListItemInterface,
    JobDetailsJobNotesListItemListener,
    JobDetailsThirdPartyCrewSlotListItemListener,
    ActivityCompat.OnRequestPermissionsResultCallback,
    LocationWorkerListenerInterface,
    ThirdPartyCrewWorkerListSelectBottomSheet.SelectWorkerListener,
    ScanPromptInterface {

    override var title: String = ""
    override fun shouldShowActionBar() = false

    /**
     * Travels in the fragment arguments under the key "props", so it must stay Serializable for
     * newInstance and onCreate to round-trip it.
     */
    data class Props(
        val jobId: UUID,
        val type: Type
    ) : Serializable

    /**
     * The type chosen by the caller. Only CLAIMABLE changes behaviour in this class: it marks the
     * job read as claimable and blocks group texting.
     */
    enum class Type {
        PAST,
        UPCOMING,
        CLAIMABLE,
        LIVE,
        SHIFT
    }

    /**
     * Resolved when the fragment is constructed. The !! throws there if the shared ReduxWorker has
     * not been created yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    lateinit var router: JobDetailsRouterInterface
    lateinit var permissionsWorker: PermissionsWorker
    lateinit var remoteConfig: RemoteConfigInterface
    lateinit var profileWorker: ProfileWorker
    /**
     * Set from the arguments in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var props: Props
    var reduxSubscription: Store.Subscription? = null
    var noticesWorker: NoticesWorkerInterface =
        NoticesWorker.sharedInstance
    var unreadJobsWorker: UnreadJobsWorkerInterface =
        UnreadJobsWorker.sharedInstance
    private var removeBottomSheetDialog: BottomSheetDialog? = null

    /**
     * Ties the permission request made through showLocationPermissionsDialog, and the repeat
     * request from the denial dialog, to the check in onRequestPermissionsResult; other request
     * codes are ignored there.
     */
    private val LOCATION_PERMISSION_REQUEST_CODE = 1

    /**
     * Scoped to this fragment by viewModels, so the flows emitted into in onCreate and collected
     * in onViewCreated belong to the same instance.
     */
    internal val viewModel by viewModels<JobDetailsViewModel>()

    companion object Static {
        // The only place that writes the "props" argument that onCreate casts back. A fragment
        // created without it fails in onCreate.
        fun newInstance(props: Props): JobDetailsFragment {
            return JobDetailsFragment().apply {
                arguments = Bundle().apply { putSerializable("props", props) }
            }
        }
    }

    /**
     * Built lazily on first access in onViewCreated, with this fragment passed as all seven
     * listeners.
     */
    val adapter: JobDetailsAdapter by lazy {
        JobDetailsAdapter(
            payListener = this,
            customerListener = this,
            locationsListener = this,
            bellhopTeamListener = this,
            billOfLadingListener = this,
            jobNotesListener = this,
            thirdPartyCrewListener = this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the "props" argument is missing or of another type, so the fragment
        // cannot start without newInstance-style arguments.
        props = arguments?.getSerializable("props") as Props
        router = JobDetailsRouter(this)
        permissionsWorker = PermissionsWorker()
        remoteConfig = RemoteConfig
        profileWorker = ProfileWorker.sharedInstance
        setTransitionAnimation()

        // The job expectations screen reports back through this result key. A true
        // "checked_expectation_key" records the check and replays the bottom button action, which
        // then passes the expectations gate and goes on to clock in.
        parentFragmentManager.setFragmentResultListener(
            "expectation_result",
            this
        ) { _, bundle ->
            if (bundle.getBoolean("checked_expectation_key")) {
                viewModel.podsJobExpectationsChecked.update { true }
                bottomButtonAction()
            }
        }

        // Emitted after the result listener is set up. The view model derives its job state from
        // these two values; tryEmit's Boolean result is not checked.
        viewModel.jobType.tryEmit(props.type)
        viewModel.jobId.tryEmit(props.jobId)
    }

    /**
     * The container transform matches the shared element by transition name, which onViewCreated
     * sets to the job id. The X-axis shared-axis transitions cover leaving and returning.
     */
    private fun setTransitionAnimation() {
        sharedElementEnterTransition = MaterialContainerTransform()
        reenterTransition = MaterialSharedAxis(MaterialSharedAxis.X, false)
        exitTransition = MaterialSharedAxis(MaterialSharedAxis.X, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.jobDetailsRecyclerView.adapter = adapter
        // An anonymous subclass of LinearLayoutManager with no overrides, so it lays the list out
        // vertically like the base class.
        binding.jobDetailsRecyclerView.layoutManager = object : LinearLayoutManager(context) {}
        binding.backToJobBoardButton.setOnClickListener(
            object : ThrottleOnClickListener() {
                override fun onThrottledClick(view: View) {
                    router.moveToJobBoard()
                }
            }
        )

        // Both refresh containers trigger the same reload, so the no-longer-available view can
        // bring the job back without leaving the screen.
        binding.jobDetailsNoLongerAvailableView.setOnRefreshListener { refreshJob() }
        binding.jobDetailsSwipeRefreshLayout.setOnRefreshListener { refreshJob() }

        // Created only when the fragment has a context; stays null otherwise.
        context?.let { removeBottomSheetDialog = BottomSheetDialog(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the fragment is resumed. It is cancelled on pause and
            // restarted on each resume, so state changes made while paused are rendered on return.
            this@JobDetailsFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // A pull to refresh stops its spinner once the reload of the job has settled.
                launch {
                    viewModel.jobDataRefreshable.flow.collect {
                        // Stops both spinners when a data state has finished loading or the first
                        // load failed. A data state still loading leaves them spinning.
                        if ((it as? RefreshLoadingState.Data)?.isLoading == false || it is RefreshLoadingState.Initial.Error) {
                            binding.jobDetailsSwipeRefreshLayout.isRefreshing = false
                            binding.jobDetailsNoLongerAvailableView.isRefreshing = false
                        }
                    }
                }
                // collectLatest cancels rendering of an older state when a newer one arrives.
                // States other than Available and Unavailable leave the views as they are.
                viewModel.jobDetailsState.collectLatest {
                    when (it) {
                        is JobState.Available -> displayJobAvailableState(it)
                        is JobState.Unavailable -> displayJobUnavailableState()
                        else -> Unit
                    }
                }
            }
        }
        // Gives the root view the job id as its transition name, so the container transform set in
        // onCreate can pair it with the view that launched the screen.
        binding.jobDetailsFrameLayout.transitionName = props.jobId.toString()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from another screen reports the screen again and
        // marks the job read again.
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.jobDetails)

        activity?.let {
            unreadJobsWorker.markJobAsRead(
                jobId = props.jobId,
                isClaimable = props.type == Type.CLAIMABLE,
                activity = it
            )
        }

        // Initialises and registers this fragment as a location listener on each resume; no
        // matching unregister happens in this class.
        LocationWorker.initializeLocationWorker(requireContext())
        LocationWorker.registerListener(this)
    }

    /**
     * A null action hides the button. Otherwise the text and tint follow the action type, and the
     * click listener is replaced on every render.
     */
    private fun setBottomButtonState(action: BottomButtonAction?) {
        binding.jobDetailsBottomButton.apply {
            visibility = action?.let { View.VISIBLE } ?: View.GONE
            action?.let {
                when (action) {
                    is BottomButtonAction.ClockIn -> {
                        text = StringUtils.getString(R.string.begin_clock_in)
                        backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.bellhop_green)
                    }

                    is BottomButtonAction.ContactCustomer -> {
                        text = StringUtils.getString(R.string.contact_customer)
                        backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.lightBlue)
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.Black))
                    }

                    BottomButtonAction.ReviewTeam -> {
                        text = StringUtils.getString(R.string.review_team)
                        backgroundTintList =
                            ContextCompat.getColorStateList(requireContext(), R.color.Green)
                    }
                }
                // The listener does not capture the action rendered here: bottomButtonAction looks
                // up the current one when tapped.
                setOnClickListener { bottomButtonAction() }
            }
        }
    }

    /**
     * Reads the bottom button action from the latest available job state, not from the rendered
     * one. The expectations result and the permission grant rely on this when they call it again.
     * A null action does nothing.
     */
    private fun bottomButtonAction() {
        lifecycleScope.launch {
            viewModel.getJobAvailableState().bottomButtonAction?.run {
                when (this) {
                    is BottomButtonAction.ClockIn -> handleClockInAction(this)
                    is BottomButtonAction.ContactCustomer -> showContactDialog(this.contactUser)
                    BottomButtonAction.ReviewTeam -> reviewMovePressed()
                }
            }
        }
    }

    /**
     * Gates are checked in this order. Without contract approval only a toast shows; without fine
     * location the permission dialog opens; if expectations are still due the expectations screen
     * opens; otherwise clock-in runs by type. For example, an approved contract with location
     * granted and expectations already checked goes straight to legacyClockIn or the QR scanner.
     */
    private fun handleClockInAction(action: BottomButtonAction.ClockIn) {
        if (action.contractApproved) {
            if (permissionsWorker.fineLocationGranted(context)) {
                if (checkExpectationsRequired()) {
                    viewModel.reportEvent(
                        AnalyticsManager.Events.preMoveExpectationsView,
                        setOf(AnalyticsManager.PropertyKeys.isPods)
                    )
                    router.moveToJobExpectation()
                } else {
                    when (action.type) {
                        ClockInType.Legacy -> legacyClockIn()
                        is ClockInType.QrCode -> router.displayQRScanner(
                            scanPromptType = action.type.promptType,
                            jobId = props.jobId,
                            leadName = action.type.leadName,
                            startTime = action.type.jobStartDate,
                            reservationId = action.type.reservationId,
                            isAssignedAsDriver = action.type.isAssignedAsDriver
                        )
                    }
                }
            } else {
                TorneraUtils.showLocationPermissionsDialog(
                    context,
                    this,
                    LOCATION_PERMISSION_REQUEST_CODE
                )
            }
        } else {
            Toast.makeText(requireContext(), R.string.job_contract_not_approved, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Returns true only when the notices worker says the expectation notice should show and the
     * view model has not yet recorded a completed check. After the expectation_result listener
     * sets podsJobExpectationsChecked, this returns false, so the next tap clocks in.
     */
    private fun checkExpectationsRequired(): Boolean {
        if (!noticesWorker.showJobExpectationNotice(requireContext())) {
            return false
        }
        return if (!viewModel.podsJobExpectationsChecked.value) {
            noticesWorker.showJobExpectationNotice(requireContext())
        } else {
            false
        }
    }

    private fun legacyClockIn() {
        performClockIn(viewModel.legacyClockIn())
    }

    private fun qrCodeClockIn() {
        performClockIn(viewModel.qrClockIn())
    }

    /**
     * Shared by both clock-in paths. A null actionResult ends the coroutine with no toast or
     * navigation.
     */
    private fun performClockIn(action: Flow<LoadingEvent<Unit>>) {
        lifecycleScope.launch {
            when (withStatus(action).actionResult) {
                is LoadingEvent.Error -> clockInFailure()
                is LoadingEvent.Success -> clockInSuccess()
                null -> return@launch
            }
        }
    }

    /**
     * Returns early if the fragment is detached. It is also public, so the QR scanner callbacks
     * can reach it through qrScanCallbackFailed's sibling path.
     */
    fun clockInSuccess() {
        if (activity == null || !isAdded) return

        lifecycleScope.launch {
            viewModel.reportEvent(
                AnalyticsManager.Events.clockInSuccessful,
                setOf(AnalyticsManager.PropertyKeys.jobId, AnalyticsManager.PropertyKeys.isPods)
            )

            val jobDetails = viewModel.getJobAvailableState()

            // The walkthrough event is reported only for the captain, in addition to the general
            // success event above.
            if (jobDetails.currentUserIsCaptain) {
                viewModel.reportEvent(
                    AnalyticsManager.Events.leadStartsWalkthrough,
                    setOf(
                        AnalyticsManager.PropertyKeys.jobId,
                        AnalyticsManager.PropertyKeys.userId,
                        AnalyticsManager.PropertyKeys.isPods,
                        AnalyticsManager.PropertyKeys.timestamp
                    )
                )
            }

            val job = jobDetails.job
            val id = jobDetails.job.id

            // The resting state's second field is true when any of these three checks holds. For
            // example, an hourly labour job that is not a packing or PODS job still gives true.
            val needsBOL = TorneraUtils.jobIsHourlyLabor(job)
            val needsBolBreaks = TorneraUtils.jobIsPackingService(job)
            val needsTimeline = TorneraUtils.jobIsPODSMove(job)

            context?.let { ctx ->
                val restingState = JobRestingStateModel(
                    id.toString(),
                    needsBOL || needsBolBreaks || needsTimeline,
                    false,
                    0,
                    false,
                )
                // The save runs on the IO dispatcher and is awaited, so it completes before
                // navigateToClockedIn is called. It is skipped when the context is already gone,
                // but navigation still happens.
                withContext(Dispatchers.IO) {
                    saveJobRestingState(ctx, restingState)
                }
            }
            // The captain goes on as LEAD; everyone else goes on as NONLEAD.
            router.navigateToClockedIn(
                id,
                if (jobDetails.currentUserIsCaptain) JobRestingFragment.Role.LEAD else JobRestingFragment.Role.NONLEAD
            )
        }
    }

    /**
     * Public so qrScanCallbackFailed can report a failed scan the same way as a failed clock-in
     * request. It reports the failure event and shows a toast, and does nothing once detached.
     */
    fun clockInFailure() {
        if (activity == null || !isAdded) return

        viewModel.reportEvent(
            AnalyticsManager.Events.clockInFailed,
            setOf(AnalyticsManager.PropertyKeys.jobId, AnalyticsManager.PropertyKeys.isPods)
        )

        Toast.makeText(requireContext(), R.string.error_clock_in, Toast.LENGTH_LONG).show()
    }

    internal fun displayJobAvailableState(state: JobState.Available) {
        // Renders the list and the bottom button from the same state object, so they always
        // reflect one emission.
        adapter.submitList(state.uiItems)
        setBottomButtonState(state.bottomButtonAction)
    }

    /**
     * Hides the list and button and shows the no-longer-available view. An Available state
     * rendered afterwards does not restore these visibilities.
     */
    internal fun displayJobUnavailableState() {
        binding.apply {
            jobDetailsNoLongerAvailableView.visibility = View.VISIBLE
            jobDetailsSwipeRefreshLayout.visibility = View.GONE
            jobDetailsBottomButton.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only answers the location request this fragment made; any other request code returns at
        // once.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) return

        if (permissionsWorker.fineLocationGranted(context)) {
            // A grant replays the bottom button action, which re-runs every clock-in gate from the
            // start.
            bottomButtonAction()
        } else {
            context?.let {
                MaterialAlertDialogBuilder(it, R.style.Widget_App_AlertDialogTheme)
                    .setMessage(StringUtils.getString(R.string.cant_clock_in_need_location_permissions))
                    .setCancelable(false)
                    .setPositiveButton(StringUtils.getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                        // OK asks for permission again; the dialog cannot be cancelled, so Cancel
                        // is the way out when the system denies at once.
                        requestPermissions(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                            LOCATION_PERMISSION_REQUEST_CODE
                        )
                    }
                    .setNegativeButton(StringUtils.getString(R.string.cancel), null)
                    .setTitle(StringUtils.getString(R.string.location_permissions_title))
                    .create()
                    .show()
            }
        }
    }

    /**
     * The spinners are stopped by the jobDataRefreshable collector in onViewCreated, not here.
     */
    private fun refreshJob() {
        viewModel.refreshJob()
    }

    /**
     * Builds a new bottom sheet on each call. The email button is always hidden. The call button
     * text uses the contact's name and the message button text uses the phone number.
     */
    private fun showContactDialog(contactUser: ContactUser) {
        val ctx = context ?: return

        BottomSheetDialog(ctx).apply {
            setContentView(R.layout.bottom_sheet)
            show()

            val buttonCall: Button? = findViewById(R.id.buttonBottomSheetCall)
            val buttonSMS: Button? = findViewById(R.id.buttonBottomSheetMessage)
            val buttonEmail: Button? = findViewById(R.id.buttonBottomSheetEmail)

            buttonEmail?.visibility = View.GONE

            buttonCall?.text = String.format(
                StringUtils.getString(R.string.bottom_sheet_call_format),
                contactUser.name
            )
            buttonSMS?.text = String.format(
                StringUtils.getString(R.string.bottom_sheet_message_format),
                contactUser.phoneNumber
            )

            val analyticsPropertyKeys = setOf(
                AnalyticsManager.PropertyKeys.jobId,
                AnalyticsManager.PropertyKeys.timestamp
            )

            // The analytics event depends on who is called. A bellhop adds their id, name and role
            // as extra values, while a customer sends only job id and timestamp. The phone call
            // starts after the event either way.
            buttonCall?.setOnClickListener {
                when (contactUser) {
                    is ContactUser.Bellhop -> viewModel.reportEvent(
                        name = AnalyticsManager.Events.calledOtherBellhop,
                        propertyKeys = setOf(
                            AnalyticsManager.PropertyKeys.userId,
                            AnalyticsManager.PropertyKeys.jobId,
                            AnalyticsManager.PropertyKeys.jobDateTime
                        ),
                        additionalValues = mapOf(
                            AnalyticsManager.PropertyKeys.contactedBellhopId to contactUser.id,
                            AnalyticsManager.PropertyKeys.contactedBellhopName to contactUser.name,
                            AnalyticsManager.PropertyKeys.contactedBellhopRole to contactUser.role
                        )
                    )

                    is ContactUser.Customer -> viewModel.reportEvent(
                        name = AnalyticsManager.Events.calledCustomer,
                        propertyKeys = analyticsPropertyKeys
                    )
                }
                router.call(contactUser.phoneNumber)
            }
            buttonSMS?.setOnClickListener {
                // Sending is a suspend call, so it runs in the fragment's lifecycle scope rather
                // than in the click handler itself.
                lifecycleScope.launch {
                    sendContactSms(contactUser, analyticsPropertyKeys)
                }
            }
        }
    }

    /**
     * Runs the unclaim flow with RemoveBellhopErrorUiConfig as the failure display. Only a success
     * shows the snackbar and moves to My Jobs; any other result takes no further step here.
     */
    private fun removeBellhopFromJob() {
        lifecycleScope.launch {
            withStatus(viewModel.unclaimJob(), failureConfig = RemoveBellhopErrorUiConfig)
                .run {
                    when (actionResult) {
                        is LoadingEvent.Success -> {
                            Snackbar.make(
                                binding.jobDetailsRecyclerView,
                                R.string.job_removal_successful_message,
                                Snackbar.LENGTH_LONG
                            ).show()

                            router.moveToMyJobs()
                        }

                        else -> Unit
                    }
                }
        }
    }

    /**
     * Removal is allowed only when the job start is more hours away than the absolute remote
     * unassignment window, which defaults to 72. For example, a null window and a start 100 hours
     * away gives 100 > 72, so the confirm dialog shows. A window of -48 is treated as 48. Inside
     * the window only an informational dialog shows, and its result is ignored.
     */
    private fun requestRemovalFromJob() {
        lifecycleScope.launch {
            with(viewModel.getJobAvailableState()) {
                val canRemove =
                    DateUtils.hoursBetween(
                        Date(),
                        job.start
                    ) > abs(remoteConfig.getUnassignmentWindow() ?: 72)

                val uiConfig =
                    if (canRemove) {
                        // Profile stats are looked up with the user id upper-cased. Missing stats
                        // or a missing removal rate show "N/A" in both placeholders instead of a
                        // percentage.
                        val lastProfileStats =
                            profileWorker.lastProfileStats(
                                requireContext(),
                                user.id.toString().uppercase()
                            )

                        ConfirmationDialog.UiConfig(
                            titleClause = TextLocalizedClause(R.string.confirm_removal),
                            subtitleClause =
                            TextLocalizedClause(
                                R.string.remove_me_confirmation_desc,
                                listOf(
                                    lastProfileStats?.removalRate?.let { it.ratingValue * 100 }
                                        ?: "N/A",
                                    lastProfileStats?.removalRate?.let { it.threshold * 100 } ?: "N/A"
                                )
                            ),
                            primaryButtonTextClause = TextLocalizedClause(R.string.confirm),
                            secondaryButtonTextClause = TextLocalizedClause(R.string.cancel)
                        )
                    } else {
                        ConfirmationDialog.UiConfig(
                            titleClause = TextLocalizedClause(R.string.cant_remove_from_job),
                            subtitleClause =
                            TextLocalizedClause(
                                R.string.cant_remove_not_within_time_frame
                            ),
                            primaryButtonTextClause = TextLocalizedClause(R.string.ok)
                        )
                    }

                awaitConfirmationAction(uiConfig).run {
                    if (canRemove) {
                        when (this) {
                            // Confirming removes the user directly when self-unassignment is
                            // enabled remotely. Otherwise it opens a support message, so no
                            // unclaim request is made from this screen in that case.
                            ConfirmationDialog.Result.PrimaryActionClick ->
                                if (remoteConfig.inSelfUnassignmentEnabled()) {
                                    removeBellhopFromJob()
                                } else {
                                    sendIntercomRemovalMessage()
                                }

                            ConfirmationDialog.Result.SecondaryActionClick ->
                                viewModel.reportEvent(
                                    AnalyticsManager.Events.jobAlertRemovalCancel,
                                    setOf(AnalyticsManager.PropertyKeys.timestamp)
                                )

                            ConfirmationDialog.Result.Cancelled -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the messenger composer prefilled with the job's reservation id, so support can act on
     * the request.
     */
    private fun sendIntercomRemovalMessage() {
        lifecycleScope.launch {
            Intercom.client().displayMessageComposer(
                StringUtils.getString(
                    R.string.request_removal_support_message,
                    viewModel.getJobAvailableState().reservationId
                )
            )
        }
    }

    override fun unclaimButtonPressed() {
        requestRemovalFromJob()
    }

    override fun proSelected(
        spot: ProSpot,
        view: View
    ) {
        // Tapping the current user's own spot, or their child's, or an empty spot, shows nothing.
        // A missing pro id or slot skill becomes an empty string in the contact.
        val contactUser =
            spot.pro?.takeUnless { it.currentUserOrChild }?.let { pro ->
                ContactUser.Bellhop(pro.id?.toString() ?: "", spot.jobSlot?.skill ?: "", pro.fullName, pro.phoneNumber)
            } ?: return

        showContactDialog(contactUser)
    }

    /**
     * Does nothing for claimable jobs. Otherwise it collects the phone numbers of every other pro
     * on the team, each followed by ";". For example, two teammates A and B give "A;B;".
     */
    override fun groupTextSelected() {
        lifecycleScope.launch {
            viewModel.jobType.first().takeUnless { it == Type.CLAIMABLE } ?: return@launch

            router.sendGroupSMS(
                (viewModel.getJobAvailableState().proTeam?.spots ?: emptyList())
                    .filterNotNull()
                    .mapNotNull { spot -> spot.pro?.takeUnless { it.currentUserOrChild } }
                    .joinToString(separator = "") { "${it.phoneNumber};" }
            )
        }
    }

    override fun groupCommsSelected() {
        lifecycleScope.launch {
            router.navigateToJobConversation(viewModel.getJobAvailableState().reservationCode)
        }
    }

    override fun customerClicked(
        customerFullName: String,
        customerPhoneNumber: String
    ) {
        showContactDialog(ContactUser.Customer(customerFullName, customerPhoneNumber))
    }

    override fun supportClicked() {
        router.navigateToSupport()
    }

    /**
     * Claiming needs confirmation first. A slot with no job slot id is not claimed even after the
     * user confirms.
     */
    override fun claimPressed(spot: ProSpot) {
        lifecycleScope.launch {
            awaitConfirmationAction(
                ConfirmationDialog.UiConfig(
                    titleClause = TextLocalizedClause(R.string.claim_confirm_title),
                    subtitleClause = TextLocalizedClause(R.string.claim_confirm_message_format),
                    primaryButtonTextClause = TextLocalizedClause(R.string.confirm),
                    secondaryButtonTextClause = TextLocalizedClause(R.string.cancel)
                )
            ).run {
                when (this) {
                    ConfirmationDialog.Result.PrimaryActionClick ->
                        spot.jobSlot?.id?.toString()?.let {
                            claimJob(it)
                        }

                    ConfirmationDialog.Result.SecondaryActionClick,
                    ConfirmationDialog.Result.Cancelled -> Unit
                }
            }
        }
    }

    /**
     * Success and the overlapping-job and job-no-longer-available errors all return to the job
     * board. For a job that is no longer available, the unread job board is first updated from the
     * current store state. Other errors stay on this screen, shown through ClaimErrorUiConfig.
     */
    private fun claimJob(slotId: String) {
        lifecycleScope.launch {
            withStatus(
                action = viewModel.claimSlot(slotId),
                successConfig = ClaimSuccessUiConfig,
                failureConfig = ClaimErrorUiConfig
            ).run {
                when (actionResult) {
                    is LoadingEvent.Error -> {
                        if ((actionResult as LoadingEvent.Error).error.toReduxTorneraError().type ==
                            TorneraError.Type.jobNoLongerAvailable
                        ) {
                            activity?.let {
                                UnreadJobsWorker.sharedInstance
                                    .updateUnreadJobBoard(
                                        reduxWorker.store.state as AppState,
                                        it
                                    )
                            }
                        }

                        when ((actionResult as LoadingEvent.Error).error.toReduxTorneraError().type) {
                            TorneraError.Type.overlappingJob,
                            TorneraError.Type.jobNoLongerAvailable -> router.moveToJobBoard()
                            else -> Unit
                        }
                    }

                    is LoadingEvent.Success -> router.moveToJobBoard()

                    else -> Unit
                }
            }
        }
    }

    override fun unassignPressed(spot: ProSpot) {
        // A spot without a job slot id is sent with an empty string as the slot id.
        lifecycleScope.launch { withStatus(viewModel.unassignSlot(spot.jobSlot?.id?.toString() ?: "")) }
    }

    /**
     * The sheet reports the chosen worker through onThirdPartyWorkerSelected, which assigns that
     * worker to all slots.
     */
    override fun onReassignCrewClick() {
        ThirdPartyCrewWorkerListSelectBottomSheet()
            .apply { listener = this@JobDetailsFragment }
            .show(childFragmentManager, ThirdPartyCrewWorkerListSelectBottomSheet::class.simpleName)
    }

    override fun onUnassignCrewClick() {
        lifecycleScope.launch { withStatus(viewModel.unassignAllSlots()) }
    }

    override fun onThirdPartyWorkerSelected(worker: ThirdPartyWorkerModel) {
        // Uses the worker's code as the user id for the assignment.
        assignThirdPartyWorkerLead(worker.code)
    }

    override fun assignPressed(
        spot: ProSpot,
        view: View
    ) {
        // Spots without a job slot show no popup.
        spot.jobSlot?.let { jobSlot -> showAssignDriverPopup(view, jobSlot.id) }
    }

    private fun assignThirdPartyWorkerLead(id: String) {
        val successMessage = getString(R.string.third_party_worker_assigned_success)
        assignToSlots(
            userId = id,
            successAnalyticsName = "My Jobs - Job Details - Reassign",
            failureAnalyticsName = "Crew Lead - Assign - Failed",
            successMessage = successMessage,
            failureMessage = WorkerLeadErrorMessage
        )
    }

    private fun assignDriver(
        id: String,
        jobSlotId: String
    ) {
        val successMessage = getString(R.string.driver_assigned_success)
        assignToSlots(
            userId = id,
            slotId = jobSlotId,
            successAnalyticsName = "Job Details - Assign Driver - Success",
            failureAnalyticsName = "Job Details - Assign Driver - Failure",
            successMessage = successMessage,
            failureMessage = { getString(R.string.driver_assigned_failure) }
        )
    }

    /**
     * A slotId assigns the user to that one slot; null assigns them to all slots through
     * assignToAllSlots. The result decides between the success text and failureMessage applied to
     * the error. A null actionResult shows nothing.
     */
    private fun assignToSlots(
        userId: String,
        slotId: String? = null,
        successAnalyticsName: String,
        failureAnalyticsName: String,
        successMessage: String,
        failureMessage: (TorneraError) -> String,
    ) {
        lifecycleScope.launch {
            val toastMessage =
                slotId?.let { id ->
                    viewModel.assignJobSlots(
                        userId = userId,
                        slotIds = listOf(id),
                        successAnalyticsName = successAnalyticsName,
                        failureAnalyticsName = failureAnalyticsName
                    )
                }
                    ?: viewModel.assignToAllSlots(
                        userId = userId,
                        successAnalyticsName = successAnalyticsName,
                        failureAnalyticsName = failureAnalyticsName
                    )

            toastMessage
                .let {
                    val message =
                        when (val result = withStatus(it).actionResult) {
                            is LoadingEvent.Success -> successMessage
                            is LoadingEvent.Error -> failureMessage(result.error.toReduxTorneraError())
                            null -> return@launch
                        }
                    // The message is shown on the main dispatcher because it updates the UI.
                    withContext(Dispatchers.Main) {
                        showAssignToSlotsMessage(message)
                    }
                }
        }
    }

    /**
     * Lists carrier drivers by full name and maps the tapped title back to a driver. With
     * duplicate names the first matching driver is always assigned. A driver without an id is not
     * assigned. Returning true marks the click as handled.
     */
    private fun showAssignDriverPopup(
        view: View,
        jobSlotId: UUID
    ) {
        lifecycleScope.launch {
            val jobDetails = viewModel.getJobAvailableState()

            // show popup menu with carrier driver names
            val popupMenu = PopupMenu(requireContext(), view)
            jobDetails.carrierDrivers.forEach { popupMenu.menu.add(it.fullName) }
            popupMenu.setOnMenuItemClickListener { item ->
                jobDetails.carrierDrivers.firstOrNull { it.fullName == item.title.toString() }?.id?.let {
                    assignDriver(it.toString(), jobSlotId.toString())
                }
                true
            }
            popupMenu.show()
        }
    }

    /**
     * Loads reviews first. An error shows a generic snackbar. A success opens the review screen
     * only when the user has an assigned slot; otherwise nothing happens.
     */
    override fun reviewMovePressed() {
        lifecycleScope.launch {
            when (withStatus(viewModel.getReviews()).actionResult) {
                is LoadingEvent.Error -> TorneraUtils.createSnackbar(
                    binding.jobDetailsFrameLayout,
                    StringUtils.getString(R.string.generic_error_message),
                    Snackbar.LENGTH_SHORT
                )

                is LoadingEvent.Success -> viewModel.getJobAvailableState().let { job ->
                    job.assignedSlot?.let { router.moveToReview(job.job.id, it.id, job.reservationCode) }
                }

                null -> return@launch
            }
        }
    }

    /**
     * When shown inside the job details bottom dialog, that dialog is closed before moving to the
     * bill of lading.
     */
    override fun viewBillOfLadingClicked() {
        (parentFragment as? JobDetailsBottomDialog)?.closeDialog()
        router.moveToBillOfLading(props.jobId)
    }

    override fun locationClicked(
        originAddress: Address,
        address: Address
    ) {
        router.openMaps(requireContext(), originAddress, address)
    }

    override fun specialInstructionsPressed() {
        // Opens nothing when no special instructions URL is configured.
        TorneraManager.specialInstructionsUrl()?.let { router.openUrl(it) }
    }

    /**
     * The scanned contents are not used; a successful scan simply continues the clock-in for the
     * current job state.
     */
    override fun qrScanCallbackPrimaryAction(qrContents: String) = proceedToClockIn()

    /**
     * When hasClockInPast holds for the job start and the current time, only a wait dialog shows.
     * Otherwise the scanner reopens with the captain-is-lead prompt and an empty lead name.
     */
    override fun qrScanCallbackSecondaryAction() {
        lifecycleScope.launch {
            with(viewModel.getJobAvailableState()) {
                val hasClockInPast = TorneraUtils.hasClockInPast(job.start, Date())
                if (hasClockInPast) {
                    awaitConfirmationAction(
                        ConfirmationDialog.UiConfig(
                            titleClause = TextLocalizedClause(R.string.please_wait),
                            primaryButtonTextClause = TextLocalizedClause(R.string.close)
                        ),
                        true
                    )
                } else {
                    router.displayQRScanner(
                        scanPromptType = ScanQRCodePromptDialog.ScanPromptType.CLOCK_IN_CAPTAIN_IS_LEAD,
                        jobId = props.jobId,
                        startTime = this.job.start,
                        reservationId = this.reservationId,
                        leadName = "",
                        isAssignedAsDriver = this.isUserDriver
                    )
                }
            }
        }
    }

    /**
     * Re-reads the state at scan time. If the bottom button is no longer a clock-in action, it
     * stops without clocking in; otherwise it picks the request matching the clock-in type.
     */
    private fun proceedToClockIn() {
        lifecycleScope.launch {
            with(viewModel.getJobAvailableState()) {
                val clockInType =
                    (bottomButtonAction as? BottomButtonAction.ClockIn)?.type ?: return@launch
                when (clockInType) {
                    ClockInType.Legacy -> legacyClockIn()
                    is ClockInType.QrCode -> qrCodeClockIn()
                }
            }
        }
    }

    /**
     * A failed scan is reported and toasted exactly like a failed clock-in request.
     */
    override fun qrScanCallbackFailed() = clockInFailure()

    override fun locationUpdated(location: Location) {}
}
