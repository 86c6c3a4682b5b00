/*
 * Base class for sheets that cover the screen. onCreate applies the sheet theme, and
 * onCreateDialog builds a BottomSheetDialog that sends back presses to the fragment. A show
 * listener then sizes and expands the sheet. Subclasses inherit all of this and override
 * onBackPressed only to change back handling.
 */
package com.tornera.tornera.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.tornera.tornera.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that opens expanded to the full screen height. Back presses go to [onBackPressed],
 * which subclasses may override to step back inside the sheet.
 */
open class FullHeightBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            @Deprecated("Deprecated in Java")
            override fun onBackPressed() {
                // Replaces the dialog's own back handling, so the sheet closes on back only if the
                // fragment's onBackPressed dismisses it.
                this@FullHeightBottomSheetDialogFragment.onBackPressed()
            }
        }

        // The sheet view exists only once shown, so height and state are set in the show listener.
        dialog.setOnShowListener {
            val bottomSheet = (it as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val layoutParams = sheet.layoutParams
                // Makes the sheet fill its parent's height instead of wrapping its content.
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                sheet.layoutParams = layoutParams
                val behavior = BottomSheetBehavior.from(sheet)
                // With skipCollapsed, a downward drag from expanded hides the sheet instead of
                // stopping at the peek height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    /**
     * Closes the sheet.
     */
    open fun onBackPressed() {
        dismiss()
    }
}
