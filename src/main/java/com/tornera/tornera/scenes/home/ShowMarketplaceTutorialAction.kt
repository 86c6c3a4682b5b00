/*
 * Turns auto-claim on from the marketplace tutorial and dismisses it, or shows the removal-rate
 * dialog when removal is too high.
 */
package com.tornera.tornera.scenes.home

import androidx.lifecycle.lifecycleScope
import com.tornera.tornera.scenes.marketplaceavailability.dialogs.MarketplaceAvailabilityTutorial
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ShowMarketplaceTutorialAction (private val fragment: HomeFragment, private val tutorial: MarketplaceAvailabilityTutorial): () -> Unit {

    override fun invoke() {
        if (fragment.viewModel.isRemovalTooHigh.value) {
            fragment.showRemovalRateTooHighDialogIfPossible()
        } else {
            // Collected in the tutorial's lifecycle scope, so collection stops if the tutorial is
            // destroyed; flow errors are swallowed and leave it open.
            tutorial.lifecycleScope.launch {
                fragment.viewModel.setAutoClaimOn()
                    .catch { }
                    .collectLatest { tutorial.dismiss() }
            }
        }
    }
}
