/*
 * Shows a resting-screen tile for the pre-move step of one job, whose UUID arrives in Props
 * through the fragment arguments. onCreate reads the props, and onCreateView inflates and styles
 * the tile, then calls updateState. updateState loads the job's resting state on an IO coroutine,
 * then on the main thread chooses DONE or NONE and applies the matching visibility through
 * setupTileStateFor. While pre-move is incomplete, tapping the tile asks the parent
 * JobRestingFragment's router to open the pre-move flow.
 */
package com.tornera.tornera.scenes.resting.modules

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.resting.JobRestingFragment
import com.tornera.tornera.storage.AppDatabase
import java.io.Serializable
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreMoveRestingModuleFragment : BaseFragment() {
    /**
     * Props is Serializable so it can sit in the arguments Bundle under "props" and be restored
     * when the fragment is recreated.
     */
    data class Props(
        val jobId: UUID
    ) : Serializable
    companion object Static {
        /**
         * Stores props under the "props" key, which onCreate reads back, so the two keys must
         * match.
         */
        fun newInstance(props: Props): PreMoveRestingModuleFragment {
            val fragment = PreMoveRestingModuleFragment()

            val args = Bundle()
            args.putSerializable("props", props)

            fragment.arguments = args
            return fragment
        }
    }

    lateinit var props: Props
    private lateinit var restingStatusTextView: TextView
    private lateinit var topIconImageView: ImageView
    private lateinit var bottomIconImageView: ImageView
    private lateinit var bottomInfoTextView: TextView
    private lateinit var restingFlowStateTextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast is to a non-null type, so a fragment built without newInstance throws here.
        props = arguments?.getSerializable("props") as Props
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.item_resting_screen_module, container, false)
        restingFlowStateTextView = view.findViewById<TextView>(R.id.restingFlowStateTextView)
        restingStatusTextView = view.findViewById<TextView>(R.id.restingStatusTextView)
        topIconImageView = view.findViewById<ImageView>(R.id.topIconImageView)
        bottomIconImageView = view.findViewById<ImageView>(R.id.bottomIconImageView)
        bottomInfoTextView = view.findViewById<TextView>(R.id.bottomInfoTextView)

        // updateState only launches coroutines and returns, so the styling below runs before any
        // tile state is applied.
        updateState()

        // Skipped when the fragment has no context, leaving the tile unstyled.
        context?.let { context ->
            view.background = ContextCompat.getDrawable(context, R.drawable.resting_pre_move_tile)
            topIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_up))
            restingFlowStateTextView.text = activity?.getString(R.string.pre_move)
            restingFlowStateTextView.setTextColor(ContextCompat.getColor(context, R.color.resting_premove_text))
            bottomInfoTextView.setTextColor(ContextCompat.getColor(context, R.color.neutral_snow))
            bottomIconImageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.generic_checkmark_green))
        }

        return view
    }

    /**
     * DONE and NONE map to their own layouts, and any other ModuleStatus hides all three status
     * views.
     */
    fun setupTileStateFor(moduleStatus: JobRestingFragment.ModuleStatus) {
        when(moduleStatus) {
            JobRestingFragment.ModuleStatus.DONE -> {
                doneTileStateView()
            }
            JobRestingFragment.ModuleStatus.NONE -> {
                undoneTileStateView()
            }
            else -> {
                unknownState()
            }
        }
    }

    /**
     * Done state: shows the checkmark and the "done" label, and hides the info text.
     */
    fun doneTileStateView() {
        bottomIconImageView.visibility = View.VISIBLE
        bottomInfoTextView.visibility = View.GONE
        restingStatusTextView.visibility = View.VISIBLE
        restingStatusTextView.text = activity?.getString(R.string.done)
    }

    /**
     * Undone state: shows only the info text, which asks for completion.
     */
    fun undoneTileStateView() {
        bottomIconImageView.visibility = View.GONE
        bottomInfoTextView.visibility = View.VISIBLE
        restingStatusTextView.visibility = View.GONE

        bottomInfoTextView.text = activity?.getString(R.string.needs_completion)
    }

    fun unknownState() {
        bottomIconImageView.visibility = View.GONE
        bottomInfoTextView.visibility = View.GONE
        restingStatusTextView.visibility = View.GONE
    }

    fun updateState() {
        // Starts as NONE and becomes DONE only when the stored state marks pre-move complete.
        var status = JobRestingFragment.ModuleStatus.NONE
        val context = context
        context?.let { context ->
            val jobRestingStateDAO = AppDatabase.getDatabase(context).jobRestingStateDAO()
            // The DAO query runs on the IO dispatcher, and the view changes are relaunched on Main
            // because views must be touched on the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                val jobRestingState = jobRestingStateDAO.getJobRestingState(props.jobId.toString())
                // With no stored row for this job, nothing is applied, so the tile keeps its
                // layout defaults and gets no click listener.
                jobRestingState?.let { jobRestingState ->
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (jobRestingState.preMoveComplete) {
                            status = JobRestingFragment.ModuleStatus.DONE
                            // An empty listener replaces any earlier one, so a completed tile no
                            // longer navigates.
                            view?.setOnClickListener { }
                        } else {
                            // The cast requires this fragment to be a child of JobRestingFragment,
                            // and walkthroughComplete is passed on to the router.
                            view?.setOnClickListener {
                                (parentFragment as JobRestingFragment).router.navigateToPreMove(jobRestingState.walkthroughComplete)
                            }
                        }
                        setupTileStateFor(status)
                    }
                }
            }
        }
    }
    override fun shouldShowActionBar(): Boolean {
        return false
    }
}
