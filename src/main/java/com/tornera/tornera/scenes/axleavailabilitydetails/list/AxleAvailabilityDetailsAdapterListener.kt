/*
 * Callbacks that rows send out: stepper creation, next presses, shift value edits by shift id, and
 * template toggles.
 */
package com.tornera.tornera.scenes.axleavailabilitydetails.list

import com.tornera.tornera.views.StepperView

interface AxleAvailabilityDetailsAdapterListener {

    fun nextButtonPressed(stepper: StepperView)
    fun addStepper(stepper: StepperView)
    fun shiftValueChanged(shitId: String, value: String)
    fun templateToggled(checked: Boolean)
}
