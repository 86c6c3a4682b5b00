/*
 * Applies each PayoutDetailsViewModel.UiState emitted by a flow to the fragment's views. Every
 * branch sets both the progress indicator and the error group, so each state fully replaces the
 * visibility left by the previous one.
 */
package com.tornera.tornera.scenes.payoutdetails.fragment

import android.view.View
import com.tornera.tornera.scenes.payoutdetails.PayoutDetailsViewModel
import com.tornera.tornera.scenes.payoutdetails.mapper.toUiItems
import kotlinx.coroutines.flow.FlowCollector

internal class PayoutNewDetailsStateCollector(
  private val fragment: PayoutNewDetailsFragment,
) : FlowCollector<PayoutDetailsViewModel.UiState> {
  override suspend fun emit(value: PayoutDetailsViewModel.UiState) {
    when (value) {
      is PayoutDetailsViewModel.UiState.Loading -> {
        fragment.binding.progress.visibility = View.VISIBLE
        fragment.binding.errorGroup.visibility = View.GONE
      }
      is PayoutDetailsViewModel.UiState.Content -> {
        fragment.binding.progress.visibility = View.GONE
        fragment.binding.errorGroup.visibility = View.GONE
        // requireContext throws if the fragment is not attached. The details are mapped to rows
        // that replace the adapter's list.
        fragment.adapter.submitList(value.payoutDetails.toUiItems(fragment.requireContext()))
      }
      is PayoutDetailsViewModel.UiState.Error -> {
        // The adapter list is not cleared here, so rows from an earlier Content state stay
        // submitted.
        fragment.binding.progress.visibility = View.GONE
        fragment.binding.errorGroup.visibility = View.VISIBLE
        fragment.binding.errorText.text = value.message
      }
    }
  }
}
