/*
 * Shows the given text in a long snackbar anchored to the fragment's frame layout.
 */
package com.tornera.tornera.scenes.jobdetails

import com.google.android.material.snackbar.Snackbar

internal  fun JobDetailsFragment.showAssignToSlotsMessage(message: String) {
        Snackbar.make(binding.jobDetailsFrameLayout, message, Snackbar.LENGTH_LONG).show()
    }
