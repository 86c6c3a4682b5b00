/*
 * Shows one walkthrough tile on the resting screen. The tile's job id comes from a Props value
 * stored in the fragment arguments. onCreateView inflates and styles the tile, then calls
 * updateState. updateState loads the job's resting state on an IO coroutine, then returns to the
 * main thread to choose a status and click behaviour. setupTileStateFor then switches the views to
 * done, not-started or hidden. Tapping an unfinished tile reports an analytics event and navigates
 * through the parent JobRestingFragment.
 */
package com.tornera.tornera.scenes.resting.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.storage.AppDatabase

import java.io.Serializable
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WalkthroughRestingModuleFragment : BaseFragment() {

    /**
     * Props implements Serializable so that newInstance can place it in the arguments Bundle.
     */
    data class Props(val jobId: UUID) : Serializable

    private lateinit var topIconImageView: ImageView
    private lateinit var restingFlowStateTextView: TextView
    private lateinit var restingStatusTextView: TextView
    private lateinit var bottomIconImageView: ImageView
    private lateinit var bottomInfoTextView: TextView
    lateinit var props: Props

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "props" key must match the key used in newInstance, because updateState later reads
        // props.jobId.
        props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.item_resting_screen_module, container, false)

        restingFlowStateTextView = view.findViewById(R.id.restingFlowStateTextView)
        restingStatusTextView = view.findViewById(R.id.restingStatusTextView)
        topIconImageView = view.findViewById(R.id.topIconImageView)
        bottomIconImageView = view.findViewById(R.id.bottomIconImageView)
        bottomInfoTextView = view.findViewById(R.id.bottomInfoTextView)

        // Styling runs only while a context is available; without one the views keep their layout
        // defaults.
        context?.let { context ->
            view.background = ContextCompat.getDrawable(context, R.drawable.resting_walkthrough_tile)
            topIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_walk))
            restingFlowStateTextView.text = activity?.getString(R.string.walk)
            restingFlowStateTextView.setTextColor(ContextCompat.getColor(context, R.color.resting_walkthrough_text))
            bottomInfoTextView.setTextColor(ContextCompat.getColor(context, R.color.neutral_snow))

            bottomIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.generic_checkmark_blue))
        }

        // This must come after the views are bound, since the main-thread block in updateState
        // changes them and sets listeners on view.
        updateState()

        return view
    }

    /**
     * DONE and NONE map to their own views; any other status hides the bottom icon, info text and
     * status text.
     */
    fun setupTileStateFor(moduleStatus: JobRestingFragment.ModuleStatus) {
        when (moduleStatus) {
            JobRestingFragment.ModuleStatus.DONE -> doneTileStateView()
            JobRestingFragment.ModuleStatus.NONE -> undoneTileStateView()
            else -> unknownState()
        }
    }

    fun doneTileStateView() {
        val context = context
        // If the fragment is detached, nothing is changed.
        if (context != null) {
            bottomIconImageView.visibility = View.VISIBLE
            bottomInfoTextView.visibility = View.GONE
            restingStatusTextView.visibility = View.VISIBLE

            restingStatusTextView.text = activity?.getString(R.string.done)
            restingStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.neutral_smoke_fade))
        }
    }

    fun undoneTileStateView() {
        val context = context
        if (context != null) {
            bottomIconImageView.visibility = View.GONE
            bottomInfoTextView.visibility = View.GONE
            restingStatusTextView.visibility = View.VISIBLE

            restingStatusTextView.text = activity?.getString(R.string.start)
            restingStatusTextView.setTextColor(ContextCompat.getColor(context, R.color.neutral_snow))
        }
    }

    /**
     * No context is needed here, because only visibility changes.
     */
    fun unknownState() {
        bottomIconImageView.visibility = View.GONE
        bottomInfoTextView.visibility = View.GONE
        restingStatusTextView.visibility = View.GONE
    }

    override fun shouldShowActionBar(): Boolean {
        return false
    }

    /**
     * status starts as NONE and becomes DONE only when walkthroughComplete is true. If the DAO
     * returns no row for the job, the tile gets no status view and no click listener.
     */
    fun updateState() {
        var status: JobRestingFragment.ModuleStatus = JobRestingFragment.ModuleStatus.NONE
        context?.let { context ->
            val jobRestingStateDAO = AppDatabase.getDatabase(context).jobRestingStateDAO()
            GlobalScope.launch(Dispatchers.IO) {
                // The query runs on Dispatchers.IO to keep database access off the main thread;
                // the job id is passed as its string form.
                val jobRestingState = jobRestingStateDAO.getJobRestingState(props.jobId.toString())
                jobRestingState?.let { jobRestingState ->
                    withContext(Dispatchers.Main) {

                        if (jobRestingState.walkthroughComplete) {
                            status = JobRestingFragment.ModuleStatus.DONE
                            // The empty listener replaces any earlier one, so tapping a completed
                            // tile does nothing.
                            view?.setOnClickListener {  }
                        } else {
                            view?.setOnClickListener {
                                // parentFragment is cast directly, so this tile is expected to sit
                                // inside a JobRestingFragment.
                                val fragment = parentFragment as JobRestingFragment
                                fragment.reportEvent(JobRestingFragment.RestingAnalyticsType.WALKTHROUGH)
                                val jobIsPODSMove = fragment.viewState.jobIsPODSMove
                                // The event is reported on every tap, but navigation happens only
                                // when jobIsPODSMove is non-null.
                                jobIsPODSMove?.let { isPODSMove ->
                                    fragment.router.navigateToWalkthrough(isPODSMove)
                                }
                            }
                        }
                        // This runs inside the Main context because it changes views.
                        setupTileStateFor(status)
                    }
                }
            }
        }
    }

    companion object Static {

        /**
         * Wraps props in a new arguments Bundle under the key that onCreate reads.
         */
        fun newInstance(props: Props): WalkthroughRestingModuleFragment {
            val fragment = WalkthroughRestingModuleFragment()
            val args = Bundle()
            args.putSerializable("props", props)
            fragment.arguments = args
            return fragment
        }
    }
}
