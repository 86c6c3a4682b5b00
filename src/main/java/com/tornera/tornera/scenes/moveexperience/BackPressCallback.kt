/*
 * Enabled from construction, it consumes back presses by doing nothing.
 */
package com.tornera.tornera.scenes.moveexperience

import androidx.activity.OnBackPressedCallback

internal class BackPressCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {}
}
