/*
 * Enabled from creation, this callback consumes back presses and does nothing with them.
 */
package com.tornera.tornera.scenes.podspostmove

import androidx.activity.OnBackPressedCallback

class PODSPostMoveBackPressedCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        // back presses are swallowed
    }
}
