/*
 * Shows a paged, refreshable list of the signed-in user's payouts. The account code is read from
 * the Redux store each time it is needed. Scrolling to the end asks the view model for the next
 * page, while pull to refresh and the retry button both call refresh. States come back through a
 * collector into render, which switches the visible view. Tapping a row adds
 * PayoutNewDetailsFragment on top for that payout's status and date.
 */
package com.tornera.tornera.scenes.payoutsummaries.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tornera.tornera.redux.state.AppState
import com.tornera.tornera.R
import com.tornera.tornera.databinding.FragmentPayoutsSummariesBinding
import com.tornera.tornera.scenes.payoutdetails.fragment.PayoutNewDetailsFragment
import com.tornera.tornera.scenes.payoutsummaries.PayoutsViewModel
import com.tornera.tornera.scenes.payoutsummaries.adapter.PayoutsAdapter
import com.tornera.tornera.scenes.payoutsummaries.decoration.PayoutItemDecoration
import com.tornera.tornera.workers.ReduxWorker
import kotlinx.coroutines.launch

/**
 * Lists the current user's payouts by month; a row opens that payout's details.
 */
class PayoutSummariesFragment : Fragment() {

    companion object {
        fun newInstance(): PayoutSummariesFragment = PayoutSummariesFragment()
    }

    /**
     * One owner, made on first use, serves both the view model store lookup and the factory
     * lookup.
     */
    private val ownerDelegate = lazy(LazyThreadSafetyMode.NONE, ViewModelStoreOwnerLambda(FragmentOwnerLambda(this)))
    private val viewModel: PayoutsViewModel by createViewModelLazy(
        PayoutsViewModel::class,
        ViewModelStoreLambda(ownerDelegate),
        ViewModelFactoryLambda(this, ownerDelegate)
    )

    private lateinit var binding: FragmentPayoutsSummariesBinding
    private lateinit var adapter: PayoutsAdapter

    /**
     * The account code is the current user's UUID in lower case, as for the other account calls.
     */
    private val userId: String
        get() = (ReduxWorker.sharedInstance!!.store.state as AppState).torneraState.metaState.currentUserId.toString().lowercase()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPayoutsSummariesBinding.inflate(inflater, container, false)
        adapter = PayoutsAdapter { status, date -> navigateToPayoutDetails(status, date) }
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(PayoutItemDecoration(requireContext()))
        // canScrollVertically(1) is false once the list cannot move further down, so every scroll
        // callback at the bottom requests the next page; the view model may get repeated calls for
        // the same end of the list.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) viewModel.loadNextPage(userId)
            }
        })
        // Pull to refresh and the retry button both call refresh with the same account code.
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh(userId) }
        binding.retryBtn.setOnClickListener { viewModel.refresh(userId) }
        binding.root.isClickable = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val collector = PayoutSummariesStateCollector(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { collector.collect(it) }
        }
        // After recreation the initial load is skipped, and the list is filled from the state the
        // view model still holds.
        if (savedInstanceState == null) viewModel.loadInitial(userId)
    }

    /**
     * Each state shows exactly one of the progress bar, the error group or the list, and the empty
     * text appears only for Content with no items. The refresh spinner is stopped for every state,
     * Loading included.
     */
    fun render(state: PayoutsViewModel.UiState) {
        binding.swipeRefresh.isRefreshing = false
        binding.progress.visibility = if (state is PayoutsViewModel.UiState.Loading) View.VISIBLE else View.GONE
        binding.errorGroup.visibility = if (state is PayoutsViewModel.UiState.Error) View.VISIBLE else View.GONE
        binding.recycler.visibility = if (state is PayoutsViewModel.UiState.Content) View.VISIBLE else View.GONE
        binding.emptyText.visibility =
            if (state is PayoutsViewModel.UiState.Content && state.items.isEmpty()) View.VISIBLE else View.GONE
        when (state) {
            is PayoutsViewModel.UiState.Content -> adapter.submitList(state.items)
            is PayoutsViewModel.UiState.Error -> binding.errorText.text = state.message
            PayoutsViewModel.UiState.Loading -> Unit
        }
    }

    private fun navigateToPayoutDetails(status: String, date: Int) {
        val fragment = PayoutNewDetailsFragment.newInstance(userId, status, date)
        // add keeps this list in place under the details screen, and the back stack entry lets
        // back remove the details screen; with no activity nothing happens.
        activity?.supportFragmentManager?.beginTransaction()?.add(R.id.container, fragment)?.addToBackStack("PayoutDetails")?.commit()
    }
}
