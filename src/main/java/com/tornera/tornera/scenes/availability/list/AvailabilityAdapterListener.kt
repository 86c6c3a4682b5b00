/*
 * Declares one callback that passes a mutable list of availability id strings to its implementer.
 */
package com.tornera.tornera.scenes.availability.list

interface AvailabilityAdapterListener {
    fun weekSelected(availabilityIds: MutableList<String>)
}
