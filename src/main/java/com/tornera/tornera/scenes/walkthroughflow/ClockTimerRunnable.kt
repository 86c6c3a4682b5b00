/*
 * Updates the fragment's time text and reposts itself every millisecondsPerSecond while
 * timerHandler is non-null.
 */
package com.tornera.tornera.scenes.walkthroughflow

class ClockTimerRunnable(private val fragment: WalkthroughLandingFragment): Runnable {
    override fun run() {
        fragment.updateTimeText()
        fragment.timerHandler?.postDelayed(this, fragment.millisecondsPerSecond.toLong())
    }
}
