package com.tornera.tornera.scenes.resting

import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.dialogs.ScanPromptInterface
import com.tornera.tornera.dialogs.TimePickerDialogFragment
import com.tornera.tornera.dialogs.TimePickerDialogFragmentInterface
import com.tornera.tornera.scenes.captainleaveearly.CaptainLeaveEarlyInterface
import com.tornera.tornera.scenes.resting.modules.IssuesRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.NotesRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.PreMoveRestingModuleFragment
import com.tornera.tornera.scenes.resting.modules.WalkthroughRestingModuleFragment
import com.tornera.tornera.storage.entities.JobRestingStateModel
import com.tornera.tornera.utils.RemoteConfigInterface
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.tornera.workers.ReviewedJobsWorker
import com.tornera.tornera.workers.ReviewedJobsWorkerInterface
import com.tornera.tornera.workers.UnreadJobsWorker
import com.tornera.tornera.workers.UnreadJobsWorkerInterface
import com.tornera.tornera.workers.WalkthroughWorker
import com.tornera.tornera.workers.WalkthroughWorkerInterface
import com.google.android.material.imageview.ShapeableImageView
import redux.api.Store

class JobRestingFragment:
    BaseFragment(),
    Store.Subscriber,
    TimePickerDialogFragmentInterface,
    ScanPromptInterface,
    CaptainLeaveEarlyInterface {

    internal lateinit var timePickerDialogFragment: TimePickerDialogFragment
    internal lateinit var supportMenuConstraintLayout: ConstraintLayout
    lateinit var restingJobDetailsLinearLayout: LinearLayout
    private lateinit var restingHaveToLeaveEarlyTextView: TextView
    private lateinit var notesRestingScreenModuleConstraintLayout: ConstraintLayout
    private var notesRestingModuleFragment: NotesRestingModuleFragment? = null
    private lateinit var walkthroughRestingScreenModuleConstraintLayout: ConstraintLayout
    private var walkthroughRestingModuleFragment: WalkthroughRestingModuleFragment? = null
    private lateinit var issuesRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var premoveRestingScreenModuleConstraintLayout: ConstraintLayout
    private lateinit var moreInfoImageView: ImageView
    private lateinit var supportMenuLinearLayout: LinearLayout
    private lateinit var contactHQTextView: TextView
    private lateinit var rootLayout: ConstraintLayout
    var timerHandler: Handler? = null
    /**
     * Conversion factor for the timer: for example, 5 seconds scheduled on timerHandler becomes 5
     * * 1000 = 5000 ms.
     */
    val MillisecondsPerSecond = 1000
    private var timerRunnable: Runnable? = null
    lateinit var router: JobRestingRouterInterface
    lateinit var loadingBlockDialog: LoadingBlockDialog
    private var remoteConfig: RemoteConfigInterface? = null
    lateinit var props: Props

    private var premoveRestingModuleFragment: PreMoveRestingModuleFragment? = null
    internal lateinit var supportMenuCardView: CardView
    private lateinit var backImageView: ImageView
    lateinit var faqTextView: TextView
    internal lateinit var avatarMenuCardConstraintLayout: ConstraintLayout
    internal lateinit var avatarMenuCardView: CardView
    internal lateinit var editStartTimeTextView: TextView
    internal lateinit var errorRefreshLayout: SwipeRefreshLayout
    internal lateinit var errorRefreshLayoutMessageTextView: TextView
    internal lateinit var errorRefreshLayoutTitleTextView: TextView
    internal lateinit var jobDateTextView: TextView
    internal lateinit var jobIdTextView: TextView
    internal lateinit var jobTimeTextView: TextView
    internal lateinit var jobTypeTextView: TextView
    internal lateinit var payoutsTextView: TextView
    internal lateinit var proNameTextView: TextView
    internal lateinit var restingBottomButton: Button
    internal lateinit var restingScanQRLinearLayout: LinearLayout
    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    internal lateinit var timeWorkedTextView: TextView
    internal lateinit var userImageView: ShapeableImageView
    internal lateinit var userTextView: TextView
    /// The view state. The single source of truth for the view controller.
    var viewState = ViewState()

    // The redux store subscription.
    var reduxSubscription: Store.Subscription? = null
    /**
     * Together with hasPreviouslyPromptedNavigation, these flags keep one-time work from repeating
     * when the state is delivered more than once.
     */
    var restingStateCreated = false
    var hasPreviouslyPromptedNavigation = false
    var jobRestingState: JobRestingStateModel? = null
    private var issuesRestingModuleFragment: IssuesRestingModuleFragment? = null
    var fragments: MutableList<Fragment> = mutableListOf()

    lateinit var rowOneRestingActions: LinearLayout

    /**
     * The force-unwrap throws when the fragment is constructed if the shared redux worker is not
     * available yet.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.getSharedInstance()!!
    var walkthroughWorker: WalkthroughWorkerInterface = WalkthroughWorker.getSharedInstance()
    var reviewedJobsWorker: ReviewedJobsWorkerInterface = ReviewedJobsWorker.getSharedInstance()
    var unreadJobsWorker: UnreadJobsWorkerInterface = UnreadJobsWorker.getSharedInstance()

    companion object Static {

        // Props travel in the arguments bundle, not a constructor, so the framework can recreate
        // the fragment with the same props after a configuration change or process death.
        fun newInstance(props: Props): JobRestingFragment {
            val fragment = JobRestingFragment()

            val args = Bundle()
            // Props must be Serializable for putSerializable; the same "props" key is read back in
            // onCreate.
            args.putSerializable("props", props)

            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built in onCreate from the activity, so the dialog is ready before any view or redux
        // callback can need it.
        loadingBlockDialog = LoadingBlockDialog(activity)

        // The cast is non-null, so a fragment built without the "props" argument (not through
        // newInstance) throws here instead of continuing with missing props.
        val props = arguments?.getSerializable("props") as Props
        this.props = props
        // The router gets this fragment, so it must be created after props is set if routing reads
        // them.
        router = JobRestingRouter(this)

        // Passing true enables the callback at once, so every back press while this screen is
        // active goes to the router instead of the default back handling.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true /* enabled by default */) {
            override fun handleOnBackPressed() {
                router.navigateBack()
            }
        }
        // Registering with this fragment as the lifecycle owner ties the callback to the fragment:
        // it is only active while the fragment is at least started and is removed when the
        // fragment is destroyed, so back presses elsewhere do not reach this router.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }
}
