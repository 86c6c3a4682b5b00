/*
 * Shows a list of job opportunities with a progress bar and a toolbar whose back arrow pops the
 * fragment back stack. onCreate builds the view model, the router and the adapter. onCreateView
 * inflates the layout and sets up the toolbar, and onViewCreated binds the list and the progress
 * bar. It then collects viewModel.jobOpportunities while the fragment is started, switching
 * between loading, list and error states. onResume and onPause report paired open and close
 * analytics events.
 */
package com.tornera.tornera.scenes.messagehub.jobopportunities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.BaseFragment
import com.tornera.tornera.R
import com.tornera.tornera.scenes.messagehub.jobopportunities.model.JobOpportunityUiModel
import com.tornera.tornera.scenes.messagehub.recyclerview.MessageOppAdapter
import com.tornera.tornera.utils.AnalyticsManager
import com.tornera.tornera.utils.StringUtils
import com.tornera.bellhopsredux.networking.LoadingEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class JobOppListFragment : BaseFragment() {
    internal lateinit var adapter: MessageOppAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var progressBar: ProgressBar
    private lateinit var toolbar: Toolbar
    internal lateinit var viewModel: JobOppListViewModel
    private lateinit var router: Router

    companion object {
        fun newInstance(): JobOppListFragment {
            return JobOppListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoping the view model to this fragment keeps it, and any load in progress, across
        // configuration changes.
        viewModel = ViewModelProvider(this)[JobOppListViewModel::class.java]
        router = RouterImpl(WeakReference(this))

        // The adapter is created here rather than in onViewCreated, so one instance outlives view
        // recreation and is reattached to each new RecyclerView. A click opens the details, marks
        // the item as seen and then logs the view event.
        adapter = MessageOppAdapter(requireContext()) {
            router.gotoDetails(it)
            viewModel.markAsSeen(it)
            viewModel.reportEvent(AnalyticsManager.Events.commsOpportunityViewJob)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = LayoutInflater.from(context).inflate(R.layout.job_opp_list, container, false)
        toolbar = root.findViewById(R.id.toolbar)

        context?.let { safeContext ->
            toolbar.navigationIcon =
                ContextCompat.getDrawable(safeContext, R.drawable.back_arrow)
        }
        return root
    }

    /**
     * This relies on onCreateView having already assigned toolbar, since reading an unset lateinit
     * property throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (view.findViewById(R.id.recyclerView) as RecyclerView).also {
            recyclerView = it
        }

        (view.findViewById(R.id.progressBar) as ProgressBar).also {
            progressBar = it
        }

        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

        toolbar.title = StringUtils.getString(R.string.job_opportunities)
        toolbar.setNavigationOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // repeatOnLifecycle cancels collection when the fragment stops and restarts it on start,
        // so the flow is collected again after each return to the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest drops the handling of an older event if a newer one arrives before
                // it finishes.
                viewModel.jobOpportunities.collectLatest { event ->
                    when (event) {
                        is LoadingEvent.Loading -> {
                            progressBar.visibility = View.VISIBLE
                            recyclerView.visibility = View.GONE
                        }

                        is LoadingEvent.Success<*> -> {
                            progressBar.visibility = View.GONE
                            recyclerView.visibility = View.VISIBLE
                            // Success is matched with a star projection, so its data must be cast
                            // to the list type before submitting it to the adapter.
                            adapter.submitList(event.data as List<JobOpportunityUiModel>?)
                        }

                        is LoadingEvent.Error -> {
                            progressBar.visibility = View.GONE
                            // The list stays visible on error, so any items submitted earlier
                            // remain on screen beneath the toast.
                            recyclerView.visibility = View.VISIBLE

                            Toast.makeText(
                                requireContext(),
                                getString(R.string.unable_to_fetch_communication),
                                Toast.LENGTH_LONG
                            )
                                .show()
                        }
                    }
                }
            }
        }
    }

    /**
     * This fragment draws its own toolbar, so the host action bar is turned off.
     */
    override fun shouldShowActionBar(): Boolean = false

    override fun colorForStatusBar(): Int = R.color.blue_actually_darkest_Periwinkle

    override fun onResume() {
        super.onResume()
        viewModel.reportEvent(AnalyticsManager.Events.commsOpportunityOpen)
    }

    override fun onPause() {
        // The close event is reported before super.onPause so it pairs with the open event sent in
        // onResume.
        viewModel.reportEvent(AnalyticsManager.Events.commsOpportunityClose)
        super.onPause()
    }
}
