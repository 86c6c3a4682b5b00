/*
 * Receives a time pick's outcome: accepted time, rejection, or cancellation.
 */
package com.tornera.tornera.dialogs

import java.util.Date

interface TimePickerDialogFragmentInterface {
    fun timeSelectedSuccess(selectedTime: Date, initialTime: Date)
    fun timeSelectedFailed(originalTime: Date?)
    fun timeCanceled()
}
