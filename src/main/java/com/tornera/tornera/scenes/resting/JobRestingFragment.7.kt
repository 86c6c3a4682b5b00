package com.tornera.tornera.scenes.resting

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.ScanQRCodePromptDialog.ScanPromptType
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.tornera.scenes.resting.modules.IssuesRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.NotesRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.PreMoveRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.WalkthroughRestingModuleFragment
import com.tornera.tornera.utils.AnalyticsManager.Events
import com.tornera.tornera.utils.AnalyticsManager.PropertyKeys
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import java.util.Date
import java.util.LinkedHashMap
import java.util.Properties
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import redux.api.Store

/**
 * This fragment is the resting screen for a job. It hosts role-dependent module fragments, reports
 * analytics, and drives the QR-based clock-out and end-job flows.
 */
class JobRestingFragment :
    BaseFragment(),
    Store.Subscriber,
    TimePickerDialogFragmentInterface,
    ScanPromptInterface,
    CaptainLeaveEarlyInterface {
    private var premoveRestingModuleFragment: PreMoveRestingModuleFragment? = null
    private var walkthroughRestingModuleFragment: WalkthroughRestingModuleFragment? = null

    private lateinit var reduxWorker: ReduxWorkerInterface
    private lateinit var viewState: ViewState
    lateinit var router: JobRestingRouterInterface

    private lateinit var fragments: List<Fragment>
    private lateinit var premoveRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var walkthroughRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var notesRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var issuesRestingScreenModuleConstraintLayout: ConstraintLayout

    enum class Role {
        LEAD,
        NONLEAD,
    }

    enum class ModuleType {
        PRE_MOVE,
        WALKTHROUGH,
        NOTES,
        ISSUES,
        NONE,
    }

    /**
     * Each value here selects one analytics event in reportEvent.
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

    fun setupChildrenFragments() {
        // An empty list means the children have not been attached yet, so this branch runs only on
        // the first setup. Later calls take the else branch and only refresh the existing modules
        // instead of adding duplicates.
        if (fragments.isEmpty()) {
            // Only a lead gets the pre-move and walkthrough modules. Every other role sees just
            // the issues and notes modules.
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
            // These are nullable because a non-lead never creates them. The safe calls turn the
            // refresh into a no-op for that role.
            premoveRestingModuleFragment?.updateState()

            walkthroughRestingModuleFragment?.updateState()
        }
    }

    /**
     * The default extra map is empty, which adds nothing beyond the standard properties.
     */
    fun reportEvent(
        eventType: RestingAnalyticsType,
        extraProperties: Map<String, Any> = LinkedHashMap(),
    ) {
        // No event is reported while the fragment is detached and context is null.
        context?.let { context ->
            val analyticsPropertiesBundle = Properties()
            // Missing service or job values are sent as empty strings, so these keys are always
            // present.
            analyticsPropertiesBundle[PropertyKeys.typeOfJob] =
                viewState.service?.name ?: ""
            analyticsPropertiesBundle[PropertyKeys.jobId] =
                viewState.job?.id ?: ""
            // The timestamp is the device's local Date.toString() text at report time.
            analyticsPropertiesBundle[PropertyKeys.timestamp] =
                Date().toString()
            // isPods is added only when the flag is known. A null flag leaves the key out
            // entirely.
            viewState.jobIsPODSMove?.let {
                analyticsPropertiesBundle[PropertyKeys.isPods] = it
            }
            // Extra properties are copied after the defaults, so an extra with the same key
            // overrides the default value. For example, passing jobId = "x" replaces the job's id.
            if (extraProperties.isNotEmpty()) {
                extraProperties.forEach {
                    analyticsPropertiesBundle[it.key] = it.value
                }
            }

            // Each analytics type maps to exactly one event name.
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

                // ISSUES and OnJobIssuesView both report the same onJobIssuesView event.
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
        // Acting leads must scan a QR code to clock out, which routes through the bottom sheet.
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
     * Any successful scan result ends the job. The scanned contents are not inspected here.
     */
    override fun qrScanCallbackPrimaryAction(qrContents: String) =
        runWithLoadingBlockDialog {
            endJob()
        }

    /**
     * The dialog is shown on the calling thread before the coroutine starts, so it is already up
     * while the block runs.
     */
    private fun runWithLoadingBlockDialog(block: suspend () -> Unit) {
        loadingBlockDialog.show()
        // The block runs on Dispatchers.Default so network and store work stays off the main
        // thread. The coroutine is tied to lifecycleScope and is cancelled with the fragment's
        // lifecycle.
        lifecycleScope.launch(Dispatchers.Default) {
            block()
            // Dismissing touches the UI, so it has to hop back to the main thread. This line is
            // reached only if block returns normally.
            withContext(Dispatchers.Main) {
                loadingBlockDialog.dismiss()
            }
        }
    }

    /**
     * The order matters here: clockOut is awaited before the end-job action is dispatched. The
     * success event is reported only after the dispatched work completes.
     */
    private suspend fun endJob() {
        try {
            val endJobAction = ActionCreators.endJob(props.jobId)
            clockOut()
            // The store's dispatch result must be a Deferred for the wait to be possible. Any
            // other result throws a plain Exception, which the TorneraError catch below does not
            // handle.
            val deferred = reduxWorker.store.dispatch(endJobAction) as? Deferred<*> ?: throw Exception()
            deferred.await()
            reportEvent(RestingAnalyticsType.QREndJobSuccess, qrTimeKeepingProperties())
        } catch (e: TorneraError) {
            qrScanCallbackFailed()
            reportEvent(RestingAnalyticsType.QREndJobFailure, qrTimeKeepingProperties())
        }
    }

    companion object Static {
        /**
         * Props are assigned right after construction, before the fragment is attached. Code that
         * reads props assumes this factory was used.
         */
        fun newInstance(props: Props): JobRestingFragment {
            val fragment = JobRestingFragment()
            fragment.props = props
            return fragment
        }
    }
}
