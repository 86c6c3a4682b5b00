/*
 * Updates the parent fragment's time text, then reposts itself after millisecondsPerSecond,
 * repeating while timerHandler is non-null.
 */
package com.tornera.tornera.scenes.podspostmove

class ClockedInTimerRunnable(private val fragment: PODSPostMoveParentFragment) : Runnable {
    override fun run() {
        fragment.updateTimeText()

        fragment.timerHandler?.postDelayed(this, fragment.millisecondsPerSecond.toLong())
    }
}
