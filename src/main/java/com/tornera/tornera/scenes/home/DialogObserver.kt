/*
 * Routes each dialog event from the view model to the matching show-if-possible helper on the
 * fragment; an event matching none of the branches is ignored.
 */
package com.tornera.tornera.scenes.home

import com.tornera.tornera.scenes.home.model.ShowHomeDialogEvent
import kotlinx.coroutines.flow.collectLatest

/**
 * Determines which dialog to show and in what contexts to show them, be mindful of context and navigation.
 */
suspend fun HomeFragment.observeDialogToPresent() {
    viewModel.dialogToPresent.collectLatest { dialogToPresent ->
        when {
            dialogToPresent == ShowHomeDialogEvent.RemovalRateTooHigh -> {
                showRemovalRateTooHighDialogIfPossible()
            }

            // UnreadClaimableJob carries data, so it is matched by type and passed on whole,
            // unlike the other events, which are compared by equality.
            dialogToPresent is ShowHomeDialogEvent.UnreadClaimableJob -> {
                showNewUnreadClaimableJobIfPossible(dialogToPresent)
            }

            dialogToPresent == ShowHomeDialogEvent.UnreadMyJobs -> {
                showUnreadMyJobsDialogIfPossible()
            }

            dialogToPresent == ShowHomeDialogEvent.MarketplaceAvailabilityTutorial -> {
                showMarketplaceAvailabilityTutorialIfPossible()
            }
        }
    }
}
