package com.tornera.tornera.scenes.myjobsboard

/**
 * State is changed before the rows are rebuilt from the store, so the redraw reflects the new
 * marketplace flag.
 */
internal fun MyJobsBoardFragment.setMarketplaceAndUpdateView(marketplace: Boolean) {
    viewState.isMarketplace = marketplace
    onStateChanged()
}
