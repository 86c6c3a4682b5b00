/*
 * Hides the view with GONE once the animation ends, so the faded-out layout stops taking space.
 */
package com.tornera.tornera.scenes.podspostmove

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class LayoutsFadeAwayAnimatorListener(private val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }
}
