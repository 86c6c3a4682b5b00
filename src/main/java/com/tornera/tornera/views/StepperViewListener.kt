/*
 * StepperView uses these callbacks to report each value change made through update() and each
 * Enter pressed in its value field.
 */
package com.tornera.tornera.views

interface StepperViewListener {
    fun stepperValueChanged(value: String, stepper: StepperView)
    fun nextButtonPressed(stepper: StepperView)
}
