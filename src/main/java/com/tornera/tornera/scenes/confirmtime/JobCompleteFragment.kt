/*
 * Shows a completion screen with the estimated earnings and two exits: rate the team now or leave
 * for the home tab. Props travel serialized in the arguments bundle under the "props" key, written
 * by newInstance and read back in onCreate, which runs before onCreateView reads them. Tapping the
 * rate button shows a blocking dialog and dispatches a job-reviews fetch through the redux worker.
 * On success the router opens the review screen; on failure a snackbar appears and the user can
 * tap again. Back presses are swallowed for as long as the fragment is active.
 */
package com.tornera.tornera.scenes.confirmtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.dialogs.LoadingBlockDialog
import com.tornera.tornera.utils.TorneraUtils
import com.tornera.tornera.utils.StringUtils
import com.tornera.tornera.workers.ReduxWorker
import com.tornera.tornera.workers.ReduxWorkerInterface
import com.tornera.bellhopsredux.actions.ActionCreators
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.google.android.material.snackbar.Snackbar
import java.io.Serializable
import java.util.UUID

class JobCompleteFragment : BaseFragment() {

    lateinit var jobCompleteLayout: ConstraintLayout
    lateinit var jobCompleteEstimatedEarningsTextView: TextView
    lateinit var jobCompleteRateTeamButton: Button
    lateinit var jobCompleteRateLaterTextView: TextView
    lateinit var loadingBlockDialog: LoadingBlockDialog

    data class Props (
            val jobId:                  UUID,
            val jobSlotId:              UUID,
            val assignedJobSlotIds:     List<UUID>,
            val reservationId:          String,
            val estimatedEarnings:      String,
            val assignedJobSlot:        JobSlot,
            val leadProId:              String,
            val proFirstName:           String,
            val proLastName:            String)  : Serializable

    lateinit var props:     Props

    /**
     * Taken from the shared worker when the fragment is constructed; the !! throws at that point
     * if no shared instance exists yet. It is a var, so a different ReduxWorkerInterface can be
     * assigned.
     */
    var reduxWorker:        ReduxWorkerInterface = ReduxWorker.sharedInstance!!
    lateinit var router:    JobCompleteRouterInterface

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the arguments or the "props" entry are missing, so the fragment has
        // to be created through newInstance or given the same key.
        props = arguments?.getSerializable("props") as Props
        router = JobCompleteRouter(this)

        // Back navigation is disabled on this screen
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        }
        // The fragment is the lifecycle owner here, so the empty handler only intercepts back
        // while this fragment is started, and it is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_job_complete, container, false)

        jobCompleteLayout = view.findViewById(R.id.confirmTimeJobCompleteLayout)
        jobCompleteEstimatedEarningsTextView = view.findViewById(R.id.jobCompleteEstimatedEarningsTextView)
        jobCompleteEstimatedEarningsTextView.text = props.estimatedEarnings
        jobCompleteRateTeamButton = view.findViewById(R.id.jobCompleteRateTeamButton)
        jobCompleteRateTeamButton.setOnClickListener { getReviewsAndLaunchFlow() }
        jobCompleteRateLaterTextView = view.findViewById(R.id.jobCompleteDoLaterTextView)
        jobCompleteRateLaterTextView.setOnClickListener { router.navigateToMyJobs() }
        // A new dialog is built each time the view is created, using the current activity.
        loadingBlockDialog = LoadingBlockDialog(activity)

        return view
    }

    private fun getReviewsAndLaunchFlow() {
        loadingBlockDialog.show()
        // The slot id list is handed over as a new mutable list made from the props list.
        val action = ActionCreators.getJobReviews(props.assignedJobSlotIds.toMutableList(), props.reservationId)
        // Each callback dismisses the loading dialog before doing anything else, so the screen is
        // unblocked whether the fetch succeeds or fails.
        reduxWorker.dispatchAction(activity, action,
            { getReviewsSuccess() },
            { getReviewsFailure() }
        )
    }

    private fun getReviewsSuccess() {
        loadingBlockDialog.dismiss()
        router.moveToReview(props.jobId, props.jobSlotId, props.reservationId)
    }

    private fun getReviewsFailure() {
        loadingBlockDialog.dismiss()
        // The snackbar is attached to the root layout and nothing is retried automatically.
        TorneraUtils.createSnackbar(jobCompleteLayout, StringUtils.getString(R.string.generic_error_message), Snackbar.LENGTH_SHORT)
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    override fun titleForActionBar(): String {
        return ""
    }

    companion object Static {

        /**
         * Packs props into a fresh arguments bundle under the same key that onCreate reads.
         */
        fun newInstance(props: Props): JobCompleteFragment {
            val fragment = JobCompleteFragment()

            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }
}
