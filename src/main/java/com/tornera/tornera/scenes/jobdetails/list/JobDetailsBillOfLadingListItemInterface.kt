/*
 * Callback that a bill-of-lading row uses to report a tap on it.
 */
package com.tornera.tornera.scenes.jobdetails.list

interface JobDetailsBillOfLadingListItemInterface {
    fun viewBillOfLadingClicked()
}
