/*
 * Removes the marketplace availability tutorial from the home view model's pending dialog events.
 */
package com.tornera.tornera.scenes.home

import com.tornera.tornera.scenes.home.model.ShowHomeDialogEvent

class RemoveMarketplaceTutorialEvent (private val fragment: HomeFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.removeDialogEvent(ShowHomeDialogEvent.MarketplaceAvailabilityTutorial)
    }
}
