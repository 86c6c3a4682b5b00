package com.tornera.tornera.scenes.resting

import androidx.constraintlayout.widget.ConstraintLayout
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.tornera.storage.AppDatabase
import com.tornera.tornera.storage.JobRestingStateDAO
import com.tornera.tornera.storage.entities.JobRestingStateModel
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.UnreadJobsWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.google.android.material.snackbar.BaseTransientBottomBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import redux.api.Store

class JobRestingFragment: BaseFragment(), Store.Subscriber, TimePickerDialogFragmentInterface, ScanPromptInterface, CaptainLeaveEarlyInterface {

    // region Private Properties

    private var reduxSubscription: Store.Subscription? = null

    private lateinit var rootLayout: ConstraintLayout

    // endregion

    // region Public Properties

    lateinit var router: JobRestingRouterInterface

    // endregion

    // region Workers

    private lateinit var reduxWorker: ReduxWorkerInterface

    private lateinit var unreadJobsWorker: UnreadJobsWorkerInterface

    // endregion

    // region View State

    lateinit var viewState: ViewState

    // endregion

    // region Enum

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
        QREndJobFailure
    }

    // endregion

    // region Utilities

    fun requiresClockOut() {
        // The blocking dialog is shown before either branch; beginClockOut dismisses it before
        // starting the QR flow.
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
        // Without a loaded job this goes through the clock-out path rather than to the captain
        // pass.
        if (viewState.job != null) {

            // Job
            router.navigateToCaptainPass(props.jobId)
        } else {

            // No Job
            getJobAndClockOut()
        }
    }

    private fun navigateToLocations(viewState: ViewState) {

        // Maps only opens when both the job and the home address are known; otherwise this does
        // nothing.
        val job = viewState.job ?: return
        val originAddressString: String?
        val destinationAddresses: MutableList<String> = mutableListOf()
        val homeAddress = viewState.homeAddress ?: return

        // The home address is the origin, and each job location becomes a destination in list
        // order.
        originAddressString = TorneraUtils.formatFullAddress(homeAddress)

        for (location in job.locations) {
            destinationAddresses.add(TorneraUtils.formatFullAddress(location.address))
        }

        // This throws if the fragment has no context at this point.
        router.openMaps(context!!, originAddressString, destinationAddresses)
    }

    // endregion

    // region Resting State

    private fun fetchJobRestingState() {
        var jobRestingStateDAO: JobRestingStateDAO? = null
        context?.let {
            jobRestingStateDAO = AppDatabase.getDatabase(it).jobRestingStateDAO()
            GlobalScope.launch(Dispatchers.IO) {
                // Resting states are keyed by the job id as a string, the same key used when
                // inserting.
                val jobRestingState = jobRestingStateDAO?.loadState(props.jobId.toString())

                // Create the resting state when none has been stored for this job yet
                if (jobRestingState?.createdNewTab != true) {
                    // A null result means no state is stored for this job yet, and it fails the
                    // check just like a stored createdNewTab of false, so both lead to creating a
                    // fresh state.
                    createJobRestingState()
                }
            }
        }
    }

    private fun createJobRestingState() {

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
                // Click names are tracked when the job is hourly labor, packing service or a PODS
                // move; a single true flag is enough.
                val shouldTrackClickName = viewState.isHourlyLabor!! || viewState.isPackingService!! || viewState.jobIsPODSMove!!
                // A new state always starts with createdNewTab false and a count of zero.
                val jobRestingState = JobRestingStateModel(jobId, shouldTrackClickName, false, 0, false)
                jobRestingStateDAO?.insert(jobRestingState)
                setJobRestingState(jobRestingState)
                setRestingStateCreated(true)
                updateView(viewState)
            }
        }
    }

    // endregion

    // region Setup

    internal fun beginClockOut() {
        reportEvent(RestingAnalyticsType.OnJobEndJobView)
        loadingBlockDialog.dismiss()
        qrCodeClockOutFlow()
    }

    internal fun getJobFailure() {
        TorneraUtils.createSnackbar(rootLayout, StringUtils.getString(R.string.generic_error_message), BaseTransientBottomBar.LENGTH_SHORT)
    }

    // endregion

    // region Reduxed In

    private fun getJobAndClockOut() {
        // The job is fetched before clocking out, and beginClockOut runs only on success.
        this.reduxWorker.dispatchAction(activity, ActionCreators.Static.getJob(props.jobId),
                { beginClockOut() },
                { getJobFailure() })
    }

    // endregion

    // region Lifecycle

    override fun onResume() {
        super.onResume()

        // Analytics
        analyticsManager.reportScreen(context, AnalyticsManager.Screens.jobResting)

        // Redux
        this.reduxSubscription = this.reduxWorker.store.subscribe(this)

        // Unread Jobs
        activity?.let {
            // The job is only marked as read while an activity is attached.
            this.unreadJobsWorker.markJobAsRead(props.jobId, false, it)
        }

        setupChildrenFragments()

        refreshJob()
    }

    override fun onPause() {
        super.onPause()

        stopClockedInTimer()

        // Redux
        reduxSubscription?.unsubscribe()
    }

    override fun onDetach() {
        super.onDetach()

        // The timer is stopped and the subscription released here as well as in onPause.
        stopClockedInTimer()

        // Redux
        reduxSubscription?.unsubscribe()
    }

    // endregion

}
