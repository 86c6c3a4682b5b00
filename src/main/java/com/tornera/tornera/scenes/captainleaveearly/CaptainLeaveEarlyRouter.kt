/*
 * Closes the captain leave-early screen: navigateBack reaches the fragment through a weak
 * reference and dismisses its parent CaptainPassFlowBottomDialog.
 */
package com.tornera.tornera.scenes.captainleaveearly

import com.tornera.tornera.dialogs.CaptainPassFlowBottomDialog
import java.lang.ref.WeakReference

class CaptainLeaveEarlyRouter(fragment: CaptainLeaveEarlyFragment) : CaptainLeaveEarlyRouterInterface {

    /**
     * Weak so a pending callback does not keep a destroyed fragment alive; every call is a no-op
     * once it is cleared.
     */
    private val fragment = WeakReference(fragment)

    /**
     * The screen lives in the captain pass bottom sheet, so going back closes the sheet.
     */
    override fun navigateBack() {
        // Under any other parent the cast gives null, and nothing is dismissed.
        fragment.get()?.let {
            (it.parentFragment as? CaptainPassFlowBottomDialog)?.dismiss()
        }
    }
}
