/*
 * Hides the given view with GONE once an animation ends, so the faded view stops taking layout
 * space.
 */
package com.tornera.tornera.scenes.walkthroughflow

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class LayoutFadeAwayListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
