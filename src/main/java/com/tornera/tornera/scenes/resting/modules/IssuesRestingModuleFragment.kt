/*
 * Builds one tile of a job's resting screen that shows the job's issue count and opens the issues
 * screen when tapped. newInstance stores Props in the arguments bundle, onCreate reads them back,
 * and onCreateView inflates and colours the tile before loading the job's resting state from the
 * database on an IO coroutine. The result goes to setupTileStateFor on the main thread, which
 * picks between the count layout and the empty layout. The tile must be hosted inside a
 * JobRestingFragment, whose router handles the tap.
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

class IssuesRestingModuleFragment : BaseFragment() {

    private lateinit var restingFlowStateTextView: TextView
    private lateinit var restingStatusTextView: TextView
    private lateinit var topIconImageView: ImageView
    private lateinit var bottomIconImageView: ImageView
    private lateinit var bottomInfoTextView: TextView

    /**
     * Set in onCreate from the arguments; reading it before then throws because it is lateinit.
     */
    lateinit var props: Props

    data class Props(
        val jobId: UUID
    ) : Serializable

    companion object Static {
        fun newInstance(props: Props): IssuesRestingModuleFragment {
            return IssuesRestingModuleFragment().apply {
                val bundle = Bundle()
                // Uses the same "props" key that onCreate reads; Props is Serializable so it can
                // travel in the bundle and be restored when the fragment is recreated.
                bundle.putSerializable("props", props)

                this.arguments = bundle
            }
        }
    }

    /// LifeCycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails if the fragment was built without newInstance, since a missing bundle entry cannot
        // be cast to Props.
        this.props = arguments?.getSerializable("props") as Props
    }
    override fun shouldShowActionBar(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.item_resting_screen_module, container,false)
        // The cast needs the parent fragment to be a JobRestingFragment; any other parent makes
        // the tap throw.
        view.setOnClickListener {
            (this.parentFragment as JobRestingFragment).router.navigateToIssues()
        }

        this.restingFlowStateTextView = view.findViewById(R.id.restingFlowStateTextView)
        this.restingStatusTextView = view.findViewById(R.id.restingStatusTextView)
        this.topIconImageView = view.findViewById(R.id.topIconImageView)
        this.bottomIconImageView = view.findViewById(R.id.bottomIconImageView)
        this.bottomInfoTextView = view.findViewById(R.id.bottomInfoTextView)

        // Without an attached context, the tile keeps the layout's default look.
        context?.let { context ->
            view.background =
                ContextCompat.getDrawable(context, R.drawable.resting_issues_tile)
            this.topIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.icon_issues_pink
                )
            )

            restingFlowStateTextView.text = activity?.getString(R.string.issues)
            this.restingFlowStateTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.resting_issues_text
                )
            )
            this.bottomInfoTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.resting_issues_text
                )
            )
            this.bottomIconImageView.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.generic_checkmark_red
                )
            )
        }

        view.setOnClickListener {
            (this.parentFragment as JobRestingFragment).router.navigateToIssues()
        }

        // Starts as COUNT and switches to NONE only when the stored count is zero. For example, an
        // issuesCount of 3 keeps COUNT and shows "3", while 0 gives the empty layout.
        var moduleStatus = JobRestingFragment.ModuleStatus.COUNT

        context?.let {
            val dao = AppDatabase.getDatabase(it).jobRestingStateDAO()
            // The database read runs off the main thread; if no row exists for the job,
            // setupTileStateFor is never called and the tile keeps its initial styling.
            GlobalScope.launch(Dispatchers.IO) {
                val jobRestingState = dao.getJobRestingState(props.jobId.toString())
                jobRestingState?.let {
                    // View updates must happen on the main thread, so the result is switched back
                    // before the tile changes.
                    withContext(Dispatchers.Main) {
                        if (it.issuesCount == 0) moduleStatus = JobRestingFragment.ModuleStatus.NONE
                        setupTileStateFor(moduleStatus, it.issuesCount)
                    }
                }
            }
        }

        return view
    }

    /// Functions

    fun setupTileStateFor(moduleStatus: JobRestingFragment.ModuleStatus, count: Int) {
        // Every status other than COUNT falls through to the empty layout.
        when (moduleStatus) {
            JobRestingFragment.ModuleStatus.COUNT -> countTileStateView(count)
            else -> noneTileStateView()
        }
    }

    /**
     * Hides the count and the bottom icon; the info text ends up invisible but still takes its
     * space in the layout.
     */
    fun noneTileStateView() {
        this.bottomIconImageView.visibility = View.GONE
        this.bottomInfoTextView.visibility = View.VISIBLE
        this.bottomInfoTextView.visibility = View.INVISIBLE
        this.restingStatusTextView.visibility = View.GONE
    }

    fun countTileStateView(count: Int) {
        context?.let {
            this.bottomIconImageView.visibility = View.GONE
            this.bottomInfoTextView.visibility = View.INVISIBLE
            this.bottomInfoTextView.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.resting_issues_text
                )
            )
            // The status text shows the raw number in the snow colour, while the bottom icon stays
            // hidden and the info text stays invisible.
            this.restingStatusTextView.text = count.toString()
            this.restingStatusTextView.visibility = View.VISIBLE
            this.restingStatusTextView.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.neutral_snow
                )
            )
        }
    }
}
