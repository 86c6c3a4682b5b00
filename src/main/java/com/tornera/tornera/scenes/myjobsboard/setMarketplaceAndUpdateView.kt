package com.tornera.tornera.scenes.myjobsboard

/**
 * State is changed before updateView so the redraw reflects the new marketplace flag.
 */
internal fun MyJobsBoardFragment.setMarketplaceAndUpdateView(marketplace: Boolean) {
    viewState.isMarketplace = marketplace
    updateView(viewState)
}
