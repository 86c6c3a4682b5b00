/*
 * Switches the home screen between its loading layout and its actions layout as the view model's
 * loading flag changes.
 */
package com.tornera.tornera.scenes.home

import android.view.View
import kotlinx.coroutines.flow.collectLatest

/**
 * Observer for showing/hiding loading state in HomeFragment
 */
suspend fun HomeFragment.observeLoading() {
    viewModel.isLoading.collectLatest { isLoading ->
        if (isLoading) {
            // Both layouts are set together, so only one of them is visible at a time.
            binding.apply {
                this.homeLoadingLayout.visibility = View.VISIBLE
                this.homeActionsLinearLayout.visibility = View.GONE
            }
        } else {
            binding.apply {
                this.homeLoadingLayout.visibility = View.GONE
                this.homeActionsLinearLayout.visibility = View.VISIBLE
            }
        }
    }
}
