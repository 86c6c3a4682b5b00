/*
 * Callback that a notes row uses when its special-instructions button is pressed.
 */
package com.tornera.tornera.scenes.jobdetails.list

interface JobDetailsJobNotesListItemListener {
    fun specialInstructionsPressed()
}
