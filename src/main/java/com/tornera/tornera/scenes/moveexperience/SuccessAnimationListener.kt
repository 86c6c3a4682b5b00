/*
 * After the success animation ends, waits 1200 ms on the main looper, then shows the fragment's
 * resting state or fades to the walkthrough, depending on isGoingToResting.
 */
package com.tornera.tornera.scenes.moveexperience

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Handler
import android.os.Looper

internal class SuccessAnimationListener(
    private val isGoingToResting: Boolean,
    private val fragment: PreMoveLandingFragment,
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        Handler(Looper.getMainLooper()).postDelayed({
            if (isGoingToResting) {
                fragment.displayRestingState()
            } else {
                fragment.fadeToWalkthrough()
            }
        }, 1200)
    }
}
