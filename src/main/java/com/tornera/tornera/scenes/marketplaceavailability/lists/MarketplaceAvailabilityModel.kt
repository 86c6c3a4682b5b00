/*
 * Holds one weekday's AM and PM shift choices as an immutable row for a list adapter. It adds a
 * DiffUtil callback and shift and hour counts derived from the two flags.
 */
package com.tornera.tornera.scenes.marketplaceavailability.lists

import androidx.recyclerview.widget.DiffUtil
import com.tornera.tornera.constants.Constants

data class MarketplaceAvailabilityModel(val dayOfWeek: Int = 0,
                                        val am: Boolean = false,
                                        val pm: Boolean = false) {

    companion object {
        /**
         * Rows are matched by dayOfWeek. A matched row is redrawn only when the generated equals
         * finds that dayOfWeek, am or pm differ.
         */
        val DIFF_UTIL_CALLBACK: DiffUtil.ItemCallback<MarketplaceAvailabilityModel> =
            object : DiffUtil.ItemCallback<MarketplaceAvailabilityModel>() {
                override fun areItemsTheSame(oldItem: MarketplaceAvailabilityModel, newItem: MarketplaceAvailabilityModel): Boolean {
                    return oldItem.dayOfWeek == newItem.dayOfWeek
                }

                override fun areContentsTheSame(oldItem: MarketplaceAvailabilityModel, newItem: MarketplaceAvailabilityModel): Boolean {
                    return oldItem == newItem
                }
            }
    }

    /**
     * Counts the set flags, from 0 to 2. With both set it returns 2, so hours() gives twice
     * LENGTH_OF_SHIFT.
     */
    fun shiftCount(): Int = 0 + (if (am) 1 else 0) + (if (pm) 1 else 0)

    // Each shift counts as six hours
    fun hours(): Int = Constants.LENGTH_OF_SHIFT * shiftCount()
}
