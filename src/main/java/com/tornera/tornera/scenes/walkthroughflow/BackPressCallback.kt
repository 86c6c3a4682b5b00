package com.tornera.tornera.scenes.walkthroughflow

import androidx.activity.OnBackPressedCallback

// consumes back presses without doing anything
class BackPressCallback : OnBackPressedCallback(true) {
    /**
     * Enabled from construction, so registering it blocks back navigation until it is disabled or
     * removed.
     */
    override fun handleOnBackPressed() {
        //NOP
    }
}
