/*
 * CustomEditText calls its owner through this interface when the Enter key goes down.
 */
package com.tornera.tornera.views

interface StepperViewEditTextListener {
    fun nextButtonPressed()
}
