/*
 * Declares the state a resting-screen fragment keeps while it is subscribed to a redux Store, plus
 * a ViewState data class that bundles every rendered value into one immutable snapshot. The
 * fragment also implements callbacks for time picking, scan prompts and leaving early. The shown
 * code holds only fields: an injected store and scan parameters, alert and map handles, the list
 * adapter, nullable subscription handles and scan progress. Because ViewState is a data class,
 * snapshots get structural equality and copy(), so one snapshot can be compared with the next.
 */
package com.tornera.tornera.scenes.resting

import com.apollographql.apollo.tornera.type.PricingStrategy
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.service.models.Service
import com.tornera.bellhopsredux.state.user.models.Address
import com.tornera.bellhopsredux.state.user.models.User
import java.util.Date
import java.util.TimeZone
import java.util.UUID

import kotlin.Pair

import redux.api.Store

class JobRestingFragment : BaseFragment(), Store.Subscriber, TimePickerDialogFragmentInterface, ScanPromptInterface, CaptainLeaveEarlyInterface {

    /**
     * Resolved through the inject() property delegate rather than being built by the fragment
     * itself.
     */
    private val store: Store by inject()
    /**
     * Nullable, so any reader has to handle the case where no snapshot has been assigned yet.
     */
    private var viewState: ViewState? = null

    /**
     * Reading this lateinit property before it has been assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var alertFragment: AlertFragment
    /**
     * Starts false, and stashedAlertInfo starts null, so no alert is shown or held back at
     * creation.
     */
    private var alertIsDisplaying: Boolean = false
    private var stashedAlertInfo: Bundle? = null

    private var mapFragment: SingleMarkerMapFragment? = null
    /**
     * Lateinit like alertFragment, so it must be assigned before its first use.
     */
    private lateinit var adapter: BellhopAdapter

    var packetOnTheWayBtn: Button? = null

    /**
     * Each of these three handles is null while nothing is held.
     */
    private var statusDispatcherDisposable : Disposable? = null
    private var jobDaoSubscription: Subscription<JobState>? = null
    private var timeClockUpdateSubscription: Subscription<TimeClockState>? = null

    @VisibleForTesting
    var canScanPermissionSetting = AppSettings.CanScanSetting.ENABLED
    private val scanParams by inject<ScanParams>()
    /**
     * Scan tracking starts with no requested scans and no image UUID.
     */
    private var currentScanStatus = ScanStatus.NoScansRequested
    private var currentScanImageUUID: UUID? = null

    /**
     * Null until a job id is stored here.
     */
    private var jobIdForISERest: UUID? = null

    // Everything the resting screen renders, as one immutable snapshot.
    data class ViewState(val assignedJobSlot: JobSlot?,
                         val isDriverPresent: Boolean,
                         val assignments: List<Pair<Job, JobSlot>>,
                         val bellhopFirstName: String,
                         val bellhopLastName: String,
                         val customerContactAnalyticsModel: CustomerContactAnalyticsModel?,
                         val authError: Boolean,
                         val errorTitle: String,
                         val errorMessage: String,
                         val errorViewVisible: Boolean,
                         val gettingJob: Boolean,
                         val jobStartTime: Date?,
                         val job: Job?,
                         val leadBellhopId: String,
                         val submittingTimeLog: Boolean,
                         val service: Service?,
                         val timeClockViewModel: TimeClockViewModel?,
                         val timePickerViewModel: TimePickerViewModel?,
                         val homeAddress: Address?,
                         val teamPhoneNumbers: String,
                         val userId: UUID?,
                         val startTimeZone: TimeZone,
                         val endTimeZone: TimeZone,
                         val hasPayoutsReadPermission: Boolean,
                         val estimatedPayoutAmount: String,
                         val pricingStrategy: PricingStrategy,
                        val bonus:Float?,
                        val travelBonus : Float?,
                        val pro: Pro?,
                        val date: String,
                        val time: String,
                        val isEventReported: Boolean,
                        val user: User?,
                        val userIsActingLead: Boolean,
                        val jobIsPODSMove: Boolean?,
                        val isHourlyLabor: Boolean?,
                        val isPackingService: Boolean?,
                        val doesJobHaveTruck: Boolean?,
                        val isProAloneOnJob: Boolean)

}
