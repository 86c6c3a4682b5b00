/*
 * Row-tap callback that the fragment hands to CarrierDriversAdapter.
 */
package com.tornera.tornera.scenes.carrierdrivers

interface DriversAdapterListener {
    fun carrierDriverClicked(position: Int)
}
