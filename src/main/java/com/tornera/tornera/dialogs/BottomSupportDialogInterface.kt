/*
 * Called by the support sheet on a tap, just before it closes.
 */
package com.tornera.tornera.dialogs

/**
 * The three support options of the support sheet, in button order.
 */
interface BottomSupportDialogInterface {
    fun supportButtonOnePressed()
    fun supportButtonTwoPressed()
    fun supportButtonThreePressed()
}
