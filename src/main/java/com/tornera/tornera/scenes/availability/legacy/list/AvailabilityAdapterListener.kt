/*
 * Callback passed weakly through the adapter to week rows, carrying a chosen week's availability
 * ids.
 */
package com.tornera.tornera.scenes.availability.legacy.list

interface AvailabilityAdapterListener {
    fun weekSelected(availabilityIds: List<String>)
}
