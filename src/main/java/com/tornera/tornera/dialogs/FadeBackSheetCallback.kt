/*
 * Drives a scrim behind a bottom sheet. onSlide sets its alpha from the sheet position during
 * drags, and onStateChanged shows or removes it when the sheet settles.
 */
package com.tornera.tornera.dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Fades the view behind a bottom sheet in as the sheet opens and out as it closes. The fade view is
 * gone while the sheet is hidden, so it only catches taps while the sheet shows.
 */
class FadeBackSheetCallback(private val fadeView: View) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            fadeView.visibility = View.GONE
        } else {
            fadeView.visibility = View.VISIBLE
            // Expanded forces full alpha; other shown states keep the last value from onSlide.
            if (newState == BottomSheetBehavior.STATE_EXPANDED) fadeView.alpha = 1f
        }
    }

    /**
     * The offset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded).
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fadeView.visibility = View.VISIBLE
        // Collapsed at offset 0 gives alpha 0.5, and offset 0.5 gives 0.75.
        fadeView.alpha = ((slideOffset + 1f) / 2f).coerceIn(0f, 1f)
    }
}
