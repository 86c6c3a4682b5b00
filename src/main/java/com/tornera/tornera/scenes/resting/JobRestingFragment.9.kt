package com.tornera.tornera.scenes.resting

import android.os.Bundle
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import java.io.Serializable
import java.util.Date
import java.util.UUID
import redux.api.Store

class JobRestingFragment : BaseFragment(), Store.Subscriber, TimePickerDialogFragmentInterface, ScanPromptInterface, CaptainLeaveEarlyInterface {

    companion object Static {
        /**
         * Passes data through arguments rather than a constructor, because the system recreates
         * fragments with the no-argument constructor.
         */
        fun newInstance(props: Props): JobRestingFragment {
            val fragment = JobRestingFragment()
            val args = Bundle()
            // The "props" key has to match the key used when reading the arguments back; Props is
            // Serializable so it can go into the Bundle and survive fragment recreation.
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }

    enum class Role {
        LEAD, NONLEAD
    }

    enum class JobAction {
        EDIT_LIVE_JOB, CLOCK_OUT
    }

    /**
     * NONE and COUNT are separate states, so code that switches on this enum has to handle both.
     */
    enum class ModuleStatus {
        DONE, IN_PROGRESS, COUNT, NONE
    }

    enum class ModuleType {
        PRE_MOVE, WALKTHROUGH, NOTES, ISSUES, NONE
    }

    enum class PickerAction {
        EDIT_CLOCK_IN_ON_CLOCKED_IN, EDIT_CLOCK_IN_ON_CLOCK_OUT, EDIT_CLOCK_OUT_ON_CLOCK_OUT
    }

    data class TimeClockViewModel (var title: String = "",
                                   var editButtonTitle: String = "",
                                   var jobStartTime: String = "",
                                   var clockedInTime: Date? = null)

    data class Pro(var currentUser: Boolean = false,
                   var firstName: String = "",
                   var initials: String= "",
                   var fullName: String = "",
                   var id: UUID? = null,
                   var phoneNumber: String = "",
                   var pictureUrl: String? = null)

    /**
     * Both fields must stay Serializable because the whole object is stored in the fragment's
     * arguments Bundle.
     */
    data class Props(val jobId: UUID, val role: JobRestingFragment.Role) : Serializable

    data class CustomerContactAnalyticsModel (var userId: UUID? = null,
                                              var bellhopName: String = "",
                                              var customerName: String = "",
                                              var jobId: UUID? = null,
                                              var jobDateTime: String = "")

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

    /**
     * Only safe to read once it has been assigned; fragments should be built through newInstance
     * so the "props" argument exists.
     */
    lateinit var props: JobRestingFragment.Props

}
