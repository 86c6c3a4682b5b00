/*
 * Each run updates the time text and reposts itself on timerHandler; a null handler stops it.
 */
package com.tornera.tornera.scenes.moveexperience

internal class TimerTickRunnable(private val fragment: PreMoveLandingFragment) : Runnable {

    override fun run() {
        fragment.updateTimeText()
        fragment.timerHandler?.postDelayed(this, fragment.millisecondsPerSecond.toLong())
    }
}
