/*
 * This edit text clears its focus when Back arrives before the IME handles it. An Enter key-down
 * is sent to the listener's nextButtonPressed. Enter returns false on both key-down and key-up, so
 * it never reaches AppCompatEditText's own handling.
 */
package com.tornera.tornera.views

import android.content.Context
import android.view.KeyEvent

import androidx.appcompat.widget.AppCompatEditText

class CustomEditText(context: Context, var listener: StepperViewEditTextListener) : AppCompatEditText(context) {
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) clearFocus()
        return super.onKeyPreIme(keyCode, event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            listener.nextButtonPressed()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            return false
        }
        return super.onKeyUp(keyCode, event)
    }
}
