/*
 * Drives the resting screen of a job, where a crew member clocks out and is then sent to the
 * job-end flow. clockOut checks a time window for non-lead roles and dispatches a clock-out action
 * to the Redux store. It awaits the Deferred result, records analytics and hands off to
 * routeToJobEndScreen. A TorneraError shows a generic error dialog instead. Every method reads the
 * shared viewState snapshot and uses router for navigation, so both lateinit fields must be set
 * before any of them runs. A successful captain pass goes to the same end-screen routing as a
 * successful clock-out.
 */
package com.tornera.tornera.scenes.resting

import android.os.Bundle
import android.widget.Toast
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.location.models.Location
import com.tornera.bellhopsredux.state.price.models.Price
import com.tornera.bellhopsredux.state.reservation.models.Reservation
import com.tornera.bellhopsredux.state.user.models.Address
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeZone
import org.joda.time.Hours
import org.joda.time.LocalDateTime
import redux.api.Store
import java.io.Serializable
import java.time.Instant
import java.util.UUID

/**
 * Acts as the store subscriber and as the callback target for the time picker, the QR scan prompt
 * and the captain leave-early flow, so outcomes from those screens come back through the overrides
 * below.
 */
class JobRestingFragment : BaseFragment(), Store.Subscriber, TimePickerDialogFragmentInterface,
    ScanPromptInterface, CaptainLeaveEarlyInterface {

    /**
     * Must be assigned before any navigation, or the first call to qrScanCallbackSecondaryAction
     * or routeToJobEndScreen throws UninitializedPropertyAccessException.
     */
    lateinit var router: JobRestingRouterInterface

    private lateinit var reduxWorker: ReduxWorkerInterface
    /**
     * Snapshot built by the secondary ViewState constructor; clockOut, qrTimeKeepingProperties and
     * routeToJobEndScreen all read it, so it must be set before they run.
     */
    private lateinit var viewState: ViewState

    /**
     * Serializable so the whole value can be stored in the fragment's arguments Bundle.
     */
    data class Props(val jobId: UUID, val role: Role) : Serializable

    enum class Role {
        LEAD, NONLEAD;
    }

    companion object Static {
        /**
         * Wraps props in a fresh Bundle under the "props" key and sets it as the fragment's
         * arguments.
         */
        fun newInstance(props: Props): JobRestingFragment {
            val fragment = JobRestingFragment()
            val bundle = Bundle()
            bundle.putSerializable("props", props)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Must be initialised before clockOut, which reads role, and before routing, which reads
     * jobId.
     */
    lateinit var props: Props

    /**
     * Event kinds passed to reportEvent; the QR values pair with qrTimeKeepingProperties.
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
        // QR Time keeping analytics
        QRClockOutSuccess,
        QRClockOutFailure,
        QREndJobSuccess,
        QREndJobFailure
    }

    /**
     * Only a LEAD skips the time-window check; any other role outside it gets a toast and nothing
     * is dispatched.
     */
    suspend fun clockOut() {
        val jobClips: Map<UUID, Reservation.JobClip>? = viewState.job?.reservation?.jobClips
        val currentTime = LocalDateTime.now()
        // End time is the second job clip's end time.
        val endTimeJobClips = TorneraUtils.getDriverItineraryJobClips(jobClips ?: hashMapOf())
        // With two or more itinerary clips the second clip's end is used, otherwise the job's own
        // end; if both are missing the value is null and the same-day and three-hour checks both
        // fail.
        val endTimeLocalDateTime: LocalDateTime? =
            if (endTimeJobClips.size >= 2) {
                LocalDateTime(endTimeJobClips[1].end)
            } else {
                viewState.job?.end?.let { LocalDateTime(it) }
            }

        // PRO should be in clock-out range, LEAD will not be required to be in range.
        val isDriverLongDistance = viewState.job?.reservation?.longDistance == true
        // A driver who is present on a long-distance reservation passes regardless of date or
        // hour.
        val isDriverWithinLongDistance = viewState.isDriverPresent && isDriverLongDistance

        // Counts whole hours from end to now, so earlier times are negative and pass: end 17:00,
        // now 19:30 gives 2 and passes, now 21:10 gives 4 and fails.
        val isDriverWithin3Hours = endTimeLocalDateTime != null &&
            Hours.hoursBetween(endTimeLocalDateTime, currentTime).hours <= 3

        // Compares calendar dates only, so clocking out past midnight after a late end fails even
        // within three hours.
        val isDriverClockingOutOnDay =
            endTimeLocalDateTime?.toLocalDate() == currentTime.toLocalDate()

        val clockOutRequirements = if (isDriverWithinLongDistance) {
            true
        } else {
            isDriverClockingOutOnDay && isDriverWithin3Hours
        }

        // Runs on the Main dispatcher because this suspend function may be called off the main
        // thread and a Toast needs the UI thread.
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

        // An assigned slot with a non-null id is required to proceed, though the action itself
        // carries the ids of every assignment.
        viewState.assignedJobSlot?.let { assignment ->
            assignment.id?.let { jobSlotId ->
                val currentDateTimeUTC = Instant.now().toString()

                // A dispatch result that is not a Deferred raises a plain Exception; only
                // TorneraError is caught here, so that one reaches the caller.
                try {
                    (reduxWorker.store.dispatch(
                        ActionCreators.clockOutJobSlot(
                            viewState.assignments.map { it.second.id }.toMutableList(),
                            currentDateTimeUTC,
                            viewState.endTimeZone.id
                        )
                    ) as? Deferred<*> ?: throw Exception()).await()

                    // Analytics are sent only after the await succeeds, and the navigation follows
                    // them.
                    reportEvent(
                        RestingAnalyticsType.QRClockOutSuccess,
                        qrTimeKeepingProperties()
                    )
                    routeToJobEndScreen()
                } catch (e: TorneraError) {
                    qrScanCallbackFailed()
                    reportEvent(
                        RestingAnalyticsType.QRClockOutFailure,
                        qrTimeKeepingProperties()
                    )
                }
            }
        }
    }

    /**
     * Builds the shared analytics payload: every assignment's slot id, the reservation id or an
     * empty string, and the PODS flag, false when unknown.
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
        router.navigateToCaptainPass(props.jobId)
    }

    /**
     * Does nothing when the fragment has no context; otherwise shows a non-cancellable dialog
     * closed only by its OK button.
     */
    override fun qrScanCallbackFailed() {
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

    /**
     * A successful captain pass ends in the same routing as a successful clock-out.
     */
    override fun captainPassSuccess() {
        routeToJobEndScreen()
    }

    /**
     * Returns silently when there is no assigned slot or the slot has no id, so no navigation
     * happens.
     */
    private fun routeToJobEndScreen() {
        val assignedJobSlot = viewState.assignedJobSlot ?: return
        val clippedJobSlotId = assignedJobSlot.id ?: return

        val assignmentIds = viewState.assignments.map { it.second.id }.toMutableList()
        // A missing pay amount becomes 0.0, so a job with a payout strategy but no amount still
        // gets a formatted zero.
        var payoutAmount = viewState.assignedJobSlot?.pay?.amount ?: 0.0f
        // A null payout strategy sends an empty pay string.
        val formattedPay = when (viewState.job?.payoutStrategy) {
            null -> ""
            else -> TorneraUtils.formatPayoutAmount(payoutAmount)
        }

        // Acting leads go to customer rating with two extra values, the first location's city and
        // the user's market code; everyone else goes straight to job completion.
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

    override fun colorForStatusBar(): Int = R.color.blue_darkestPeriwinkle
    override fun shouldShowActionBar() = false

    /**
     * Immutable snapshot of store values for one job; the lazy members below are computed on first
     * read and then kept.
     */
    class ViewState(
        val props: Props,
        val startDate: LocalDateTime?,
        val venueId: String?,
        val venueNumber: String?,
        val startAddress: String?,
        val endAddress: String?,
        val isVenueBooking: Boolean?,
        val venuePlacedTime: String?,
        val venueMinutesToActivate: String?,
        val optInSMS: Boolean?,
        val startTimeZone: DateTimeZone,
        val assignedJobSlot: JobSlot?,
        val bellhopId: String?,
        val leadBellhopId: String?,
        val isUserLead: Boolean?,
        val assignments: List<Pair<Job, JobSlot>>,
        val locations: List<Location>,
        val payouts: List<Price.JobPayout>,
        val multiDateJobClips: List<Reservation.JobClip>?,
        val resting: Boolean?,
        val canadian: Boolean?,
        val promoState: PromoState?,

        val endTimeZone: DateTimeZone,

        val clipId: UUID?,
        val job: Job?,
        val addresses: List<Address>?,
        val jobClips: List<Reservation.JobClip>?,
        val services: List<Reservation.Service>?,
        val isDriverPresent: Boolean,
        val assignmentJobLoading: Boolean?,
        val userID: String?,
        val isOnJob: Boolean?,
        val isLogoutProhibited: Boolean?,
        val didTimekeepingInfoFail: Boolean?,
        val navigatedToQRCodeScanner: Boolean
    ) {
        /**
         * Copies the constructor parameters into properties so the lazy blocks can capture them.
         */
        val job_ = job
        val name by lazy {
            job_?.customer?.let { "${it.firstName} ${it.lastName}" }
        }
        val services_ = services
        val serviceNames by lazy {
            services_?.mapNotNull { it.serviceType }
        }
        val userID_ = userID
        /**
         * Null when the current user is not among the job's tornera.
         */
        val bellhopFirstName by lazy {
            job_?.tornera?.find { it.id == userID_ }?.firstName
        }
        val bellhopLastName by lazy {
            job_?.tornera?.find { it.id == userID_ }?.lastName
        }
        /**
         * && binds tighter than ||, so this is lead, or captain, or (isUserLead and explicitly not
         * a non-lead captain); with no job the last test compares null to false and fails.
         */
        val userIsActingLead by lazy {
            (
                    job_?.userIsLead(userID_) == true
                            || (job_?.userIsCaptain(userID_) == true)
                            || isUserLead == true
                            && job_?.userIsCaptainNonLead(userID_) == false
                    )
        }
        /**
         * Null when there is no reservation or no customerPods value; a zero-length value gives
         * false and any other length gives true.
         */
        val jobIsPODSMove by lazy {
            job_?.reservation?.customerPods?.let {
                when (it.length) {
                    0 -> false
                    else -> true
                }
            }
        }

        /**
         * Evaluated eagerly at construction; user simply returns that stored value.
         */
        val user_ = job?.currentUser()
        val user by lazy {
            user_
        }

        /**
         * Reads each field from the store once; missing locations and payouts become empty lists,
         * and didTimekeepingInfoFail comes from failedClockAssignment.
         */
        constructor(store: Store<AppState>, props: Props) : this(
            props = props,
            startDate = store.startDate,
            venueId = store.venueId,
            venueNumber = store.venueNumber,
            startAddress = store.startAddress,
            endAddress = store.endAddress,
            isVenueBooking = store.isVenueBooking,
            venuePlacedTime = store.venuePlacedTime,
            venueMinutesToActivate = store.venueMinutesToActivate,
            optInSMS = store.optInSMS,
            startTimeZone = store.startTimeZone,
            assignedJobSlot = store.assignedJobSlot,
            bellhopId = store.bellhopId,
            leadBellhopId = store.leadBellhopId,
            isUserLead = store.isUserLead,
            assignments = store.assignments,
            locations = store.locations ?: listOf(),
            payouts = store.payouts ?: listOf(),
            multiDateJobClips = store.multiDateJobClips.values.toList(),
            resting = store.resting,
            canadian = store.canadian,
            promoState = store.promoState,

            endTimeZone = store.endTimeZone,

            clipId = store.clipId,
            job = store.job.value,
            addresses = store.addresses,
            jobClips = store.jobClips.values.toList(),
            services = store.services,
            isDriverPresent = store.isDriverPresent,
            assignmentJobLoading = store.assignmentJobLoading,
            userID = store.userID,
            isOnJob = store.isOnJob,
            isLogoutProhibited = store.isLogoutProhibited,
            didTimekeepingInfoFail = store.failedClockAssignment,
            navigatedToQRCodeScanner = store.navigatedToQRCodeScanner
        )
    }
}
