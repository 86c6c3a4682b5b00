/*
 * Callbacks through which the shift and template rows report shift picks and template toggles.
 */
package com.tornera.tornera.scenes.availabilitydetails.list

interface AvailabilityDetailsAdapterListener {
    fun shiftSelected(shiftId: String)
    fun shiftDeselected(shiftId: String)
    fun templateToggled(checked: Boolean)
}
