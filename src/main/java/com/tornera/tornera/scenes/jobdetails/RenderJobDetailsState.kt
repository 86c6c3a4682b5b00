/*
 * Sets the visibility of the job details views from the loading state of the job data. It shows
 * content with a refresh spinner, a full error view, or hides the layout during the first load.
 */
package com.tornera.tornera.scenes.jobdetails

import androidx.core.view.isVisible
import com.tornera.tornera.scenes.jobdetails.model.JobState
import com.tornera.tornera.utils.statemanagement.RefreshLoadingState

internal  fun JobDetailsFragment.renderJobDetailsState(
    state: JobDetailsContract.State
) {
    // Only the three handled variants change the views. Any other RefreshLoadingState leaves them
    // exactly as the previous state set them.
    when (val jobData = state.jobData) {
        is RefreshLoadingState.Data -> {
            // Data can arrive while a refresh is still running, so the spinner follows isLoading
            // instead of being cleared.
            binding.jobDetailsSwipeRefreshLayout.isRefreshing = jobData.isLoading
            binding.jobDetailsSwipeRefreshLayout.isVisible = true
            binding.jobDetailsRecyclerView.isVisible = true
            binding.jobDetailsErrorView.isVisible = false

            val error = jobData.error
            val jobState = jobData.data

            // A Data state whose job is neither Available nor Unavailable shows the list but calls
            // neither display function.
            if (jobState is JobState.Available) {
                displayJobAvailableState(jobState)
            } else if (jobState == JobState.Unavailable) {
                displayJobUnavailableState()
            }
        }
        is RefreshLoadingState.Initial.Error -> {
            // The unavailable banner and the bottom button are hidden so nothing left from an
            // earlier Data state stays on screen with the error view.
            binding.jobDetailsNoLongerAvailableView.isVisible = false
            binding.jobDetailsBottomButton.isVisible = false

            binding.jobDetailsSwipeRefreshLayout.isVisible = true
            binding.jobDetailsRecyclerView.isVisible = false
            binding.jobDetailsErrorView.isVisible = true
        }
        // The whole refresh layout is hidden during the first load. The list and error views keep
        // their previous visibility.
        RefreshLoadingState.Initial.Loading -> {
            binding.jobDetailsSwipeRefreshLayout.isVisible = false
            binding.jobDetailsNoLongerAvailableView.isVisible = false
            binding.jobDetailsBottomButton.isVisible = false
        }
        else -> {}
    }
}
