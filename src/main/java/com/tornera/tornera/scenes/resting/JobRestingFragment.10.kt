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
import kotlin.Pair
import redux.api.Store
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import java.util.UUID

/**
 * Fragment that receives store updates as a Store.Subscriber and acts as the callback target for
 * the time picker dialog, the scan prompt and the captain leave-early flow.
 */
class JobRestingFragment : BaseFragment(), Store.Subscriber,
    TimePickerDialogFragmentInterface, ScanPromptInterface, CaptainLeaveEarlyInterface {

    /**
     * Input for the time picker. Every field is nullable with a null default, so callers fill only
     * what the chosen action needs.
     */
    data class TimePickerViewModel(
        var action: PickerAction? = null,
        var jobStartTime: Date? = null,
        var jobStartTimeZone: TimeZone? = null,
        var jobEndTimeZone: TimeZone? = null,
        var clockedInTime: Date? = null,
        var clockedOutTime: Date? = null,
        var currentTime: Date? = null
    )

    /**
     * Each value pairs the time being edited with the moment it is edited. Editing clock-in can
     * happen either while clocked in or at clock-out.
     */
    enum class PickerAction {
        EDIT_CLOCK_IN_ON_CLOCKED_IN,
        EDIT_CLOCK_IN_ON_CLOCK_OUT,
        EDIT_CLOCK_OUT_ON_CLOCK_OUT,
    }

    /**
     * Immutable snapshot of the screen. Each default stands for "not loaded yet": empty strings,
     * false flags, null models and an empty assignment list.
     */
    class ViewState(
        val assignedJobSlot: JobSlot? = null,
        val isDriverPresent: Boolean = false,
        val assignments: List<Pair<Job, JobSlot>> = ArrayList(),
        val bellhopFirstName: String = "",
        val bellhopLastName: String = "",
        val customerContactAnalyticsModel: CustomerContactAnalyticsModel? = null,
        val authError: Boolean = false,
        val errorTitle: String = "",
        val errorMessage: String = "",
        val errorViewVisible: Boolean = false,
        val gettingJob: Boolean = false,
        val jobStartTime: Date? = null,
        val job: Job? = null,
        val leadBellhopId: String = "",
        val submittingTimeLog: Boolean = false,
        val service: Service? = null,
        val timeClockViewModel: TimeClockViewModel? = null,
        val timePickerViewModel: TimePickerViewModel? = null,
        val homeAddress: Address? = null,
        val teamPhoneNumbers: String = "",
        val userId: UUID? = null,
        val startTimeZone: TimeZone = TimeZone.getDefault(),
        val endTimeZone: TimeZone = TimeZone.getDefault(),
        val hasPayoutsReadPermission: Boolean = false,
        val estimatedPayoutAmount: String = "",
        val pricingStrategy: PricingStrategy = PricingStrategy.UNKNOWN__,
        val bonus: Float? = null,
        val travelBonus: Float? = null,
        val pro: Pro? = null,
        val date: String = "",
        val time: String = "",
        val isEventReported: Boolean = false,
        val user: User? = null,
        val userIsActingLead: Boolean = false,
        val jobIsPODSMove: Boolean? = null,
        val isHourlyLabor: Boolean? = null,
        val isPackingService: Boolean? = null,
        val doesJobHaveTruck: Boolean? = null,
        val isProAloneOnJob: Boolean = false,
    )
}
