package com.tornera.tornera.scenes.resting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.tornera.scenes.walkthroughflow.WalkthroughLandingFragment
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.RemoteConfig
import com.tornera.tornera.utils.RemoteConfigInterface
import com.google.android.material.imageview.ShapeableImageView
import redux.api.Store

class JobRestingFragment : BaseFragment(), Store.Subscriber, TimePickerDialogFragmentInterface, ScanPromptInterface, CaptainLeaveEarlyInterface {

    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var errorRefreshLayout: SwipeRefreshLayout
    private lateinit var errorRefreshLayoutTitleTextView: TextView
    private lateinit var errorRefreshLayoutMessageTextView: TextView
    private lateinit var premoveRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var walkthroughRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var notesRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var issuesRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var timeWorkedTextView: TextView
    private lateinit var restingBottomButton: Button
    private lateinit var restingHaveToLeaveEarlyTextView: TextView
    private lateinit var viewState: ViewState
    lateinit var userImageView: ShapeableImageView
    lateinit var userTextView: TextView
    lateinit var payoutsTextView: TextView
    lateinit var proNameTextView: TextView
    lateinit var avatarMenuCardConstraintLayout: ConstraintLayout
    lateinit var avatarMenuCardView: CardView
    lateinit var supportMenuConstraintLayout: ConstraintLayout
    lateinit var supportMenuCardView: CardView
    lateinit var editStartTimeTextView: TextView
    private lateinit var moreInfoImageView: ImageView
    lateinit var restingJobDetailsLinearLayout: LinearLayout
    lateinit var restingScanQRLinearLayout: LinearLayout
    lateinit var faqTextView: TextView
    private lateinit var contactHQTextView: TextView
    lateinit var jobIdTextView: TextView
    lateinit var jobTypeTextView: TextView
    lateinit var jobDateTextView: TextView
    lateinit var jobTimeTextView: TextView
    lateinit var rowOneRestingActions: LinearLayout
    private lateinit var supportMenuLinearLayout: LinearLayout

    private lateinit var remoteConfig: RemoteConfigInterface

    // ROOT LAYOUT
    private lateinit var rootLayout: ConstraintLayout

    // BACK BUTTON
    private lateinit var backImageView: ImageView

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

    enum class Role {
        LEAD,
        NONLEAD,
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_resting_redesign, container, false)
        remoteConfig = RemoteConfig

        rootLayout = view.findViewById(R.id.restingRootLayout)
        timeWorkedTextView = view.findViewById(R.id.restingTimeWorkedTextView)
        swipeRefreshLayout = view.findViewById(R.id.restingRefreshLayout)
        swipeRefreshLayout.setOnRefreshListener {
            refreshJob()
        }

        // top row of actions
        rowOneRestingActions = view.findViewById(R.id.rowOneRestingActions)

        // Resting Screen Modules
        premoveRestingScreenModuleConstraintLayout = view.findViewById(R.id.premoveRestingScreenModuleConstraintLayout)
        walkthroughRestingScreenModuleConstraintLayout =
            view.findViewById(R.id.walkthroughRestingScreenModuleConstraintLayout)
        notesRestingScreenModuleConstraintLayout = view.findViewById(R.id.notesRestingScreenModuleConstraintLayout)
        issuesRestingScreenModuleConstraintLayout = view.findViewById(R.id.issuesRestingScreenModuleConstraintLayout)
        // Child fragments are set up and the resting state is requested here, while later views
        // are still unbound. The viewState read in the click handlers below is lateinit and is
        // only touched once a tap happens.
        setupChildrenFragments()
        // The state request is made before the remaining views are looked up.
        getJobRestingState()

        // QR CODE
        restingScanQRLinearLayout = view.findViewById(R.id.restingScanQRLinearLayout)
        restingScanQRLinearLayout.setOnClickListener {
            // Built fresh on each tap, so clips added since the last store update are picked up.
            val qrCodeRefs = arrayListOf<String>()
            /* Collect the ids of the reservation's job clips */
            viewState.job?.reservation?.jobClips?.values?.forEach { jobClip ->
                qrCodeRefs.add(jobClip.id.toString())
            }
            /* Fall back to the job id */
            if (qrCodeRefs.isEmpty()) {
                // Runs only when the job is null, the reservation is null or it has no job clips,
                // so the bottom sheet always gets at least one ref.
                qrCodeRefs.add(props.jobId.toString())
            }
            router.displayQRCodeBottomSheet(refs = qrCodeRefs)
        }

        // JOB DETAILS
        restingJobDetailsLinearLayout = view.findViewById(R.id.restingJobDetailsLinearLayout)
        restingJobDetailsLinearLayout.setOnClickListener {
            // Details taps report a separate analytics type for leads and for pros.
            val clickAnalyticType =
                if (props.role == Role.LEAD) RestingAnalyticsType.DETAILS_LEAD else RestingAnalyticsType.DETAILS_PRO
            reportEvent(clickAnalyticType)
            router.displayDetailsBottomSheet(props.jobId)
        }

        // Auto clockout
        restingBottomButton = view.findViewById(R.id.restingBottomButton)
        restingBottomButton.setOnClickListener {
            // With no job loaded yet the tap does not do nothing: the elvis branch fetches the job
            // and clocks out in one step.
            viewState.job?.let {
                // The PODS check comes first: an acting lead on a PODS move goes to the post-move
                // walkthrough rather than clocking out, even when a time clock view model exists.
                // A null jobIsPODSMove counts as not PODS.
                if (viewState.jobIsPODSMove == true && viewState.userIsActingLead) {
                    // A loading job maps to PODS_LOADING; every other job maps to PODS_UNLOADING.
                    val serviceType =
                        if (TorneraUtils.jobIsLoading(it)) WalkthroughLandingFragment.ServiceType.PODS_LOADING
                        else WalkthroughLandingFragment.ServiceType.PODS_UNLOADING
                    router.navigateToPostMove(props.jobId, serviceType, viewState.isProAloneOnJob)
                } else if (viewState.timeClockViewModel != null) {
                    // The blocking dialog goes up before clock-out starts, so repeat taps are
                    // blocked while it runs.
                    loadingBlockDialog.show()
                    beginClockOut()
                }
            } ?: run {
                getJobAndClockOut()
            }
        }

        // Lead leave early
        restingHaveToLeaveEarlyTextView = view.findViewById(R.id.restingHaveToLeaveEarly)
        // The role is read once, when the view is created. A pro who is not the lead gets no
        // listener, and the view stays INVISIBLE, so it keeps its layout space.
        if (props.role == Role.LEAD) {
            restingHaveToLeaveEarlyTextView.setOnClickListener {
                requiresLeaveEarly()
            }
        } else {
            restingHaveToLeaveEarlyTextView.visibility = View.INVISIBLE
        }

        // Job Header
        backImageView = view.findViewById(R.id.backButton)
        backImageView.setOnClickListener {
            router.navigateBack()
        }

        // AVATAR MENU

        // containers
        avatarMenuCardConstraintLayout = view.findViewById(R.id.avatarMenuCardConstraintLayout)

        // These views are looked up inside the avatar menu container, not the whole view, so the
        // ids only need to be unique within that card.
        payoutsTextView = avatarMenuCardConstraintLayout.findViewById(R.id.payoutsTextView)
        proNameTextView = avatarMenuCardConstraintLayout.findViewById(R.id.proNameTextView)
        editStartTimeTextView = avatarMenuCardConstraintLayout.findViewById(R.id.editStartTimeTextView)

        // Job Header elements
        userImageView = view.findViewById(R.id.userImageView)
        userTextView = view.findViewById(R.id.userTextView)
        userTextView.setOnClickListener {
            toggleAvatarMenuCardConstraintLayoutDisplay()
        }

        supportMenuConstraintLayout = view.findViewById(R.id.supportMenuConstraintLayout)
        supportMenuConstraintLayout.setOnClickListener {
            toggleSupportMenuConstraintLayoutDisplay()
        }
        // Job Details
        jobIdTextView = supportMenuConstraintLayout.findViewById(R.id.jobIdTextView)
        jobTypeTextView = supportMenuConstraintLayout.findViewById(R.id.jobTypeTextView)
        jobDateTextView = supportMenuConstraintLayout.findViewById(R.id.jobDateTextView)
        jobTimeTextView = supportMenuConstraintLayout.findViewById(R.id.jobTimeTextView)

        // Cards
        supportMenuCardView = supportMenuConstraintLayout.findViewById(R.id.supportMenuCardView)
        avatarMenuCardView = avatarMenuCardConstraintLayout.findViewById(R.id.avatarMenuCardView)

        // Layouts
        supportMenuLinearLayout = supportMenuCardView.findViewById(R.id.supportMenuLinearLayout)

        // Menu Tools
        moreInfoImageView = view.findViewById(R.id.moreInfoImageView)
        // The more-info icon and the support menu container share one toggle, so each tap flips
        // the menu's state.
        moreInfoImageView.setOnClickListener {
            toggleSupportMenuConstraintLayoutDisplay()
        }

        // How It works
        faqTextView = view.findViewById(R.id.faqTextView)
        faqTextView.isClickable = true
        faqTextView.setOnClickListener {
            // The FAQ tap neither reports nor navigates while the fragment is detached from its
            // context.
            if (context != null) {
                reportEvent(RestingAnalyticsType.FAQ)
                router.navigateToFAQ()
            }
        }

        // Contact HQ
        contactHQTextView = view.findViewById(R.id.contactHQTextView)
        contactHQTextView.isClickable = true
        contactHQTextView.setOnClickListener {
            showContactDialog(viewState.teamPhoneNumbers)
        }

        errorRefreshLayout = view.findViewById(R.id.jobRestingErrorRefreshLayout)
        // A pull on the error layout calls refreshOrder, but a pull on the main layout calls
        // refreshJob.
        errorRefreshLayout.setOnRefreshListener {
            refreshOrder()
        }
        // The error layout starts hidden and is shown only when a state change calls for it.
        errorRefreshLayout.visibility = View.GONE
        errorRefreshLayoutMessageTextView = view.findViewById(R.id.jobRestingErrorMessageTextView)
        errorRefreshLayoutTitleTextView = view.findViewById(R.id.jobRestingErrorTitleTextView)
        // The dialog is shown before the view is returned and stays up until a state update
        // dismisses it.
        loadingBlockDialog.show()

        return view
    }

}
