/*
 * When an animation ends, sets the given view to GONE so it no longer takes layout space.
 */
package com.tornera.tornera.scenes.moveexperience

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

internal class LayoutFadeAwayListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
