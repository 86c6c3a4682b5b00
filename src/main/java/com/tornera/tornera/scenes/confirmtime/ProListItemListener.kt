package com.tornera.tornera.scenes.confirmtime

import java.util.UUID

/**
 * Callback from a pro row when its check box is tapped.
 */
interface ProListItemListener {
    /**
     * checked is the check box state after the tap; proId identifies the row's pro.
     */
    fun checkBoxClicked(checked: Boolean, proId: UUID)
}
