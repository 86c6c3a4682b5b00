/*
 * Builds a transition set that slides views from the bottom edge while fading them, with both
 * parts running together.
 */
package com.tornera.tornera.utils

import android.view.Gravity

import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet

class CustomTransitions {
    fun slideAndFadeTransition(): TransitionSet? {
        val slide = Slide(Gravity.BOTTOM)
        val fade = Fade()
        val set = TransitionSet()
        set.addTransition(slide)
        set.addTransition(fade)
        // Never null despite the nullable return type.
        return set
    }
}
