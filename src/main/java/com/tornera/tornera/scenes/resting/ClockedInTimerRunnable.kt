package com.tornera.tornera.scenes.resting

class ClockedInTimerRunnable(private val fragment : JobRestingFragment) : Runnable {
    /**
     * Updates the shown time, then posts itself again; nothing reschedules once timerHandler is
     * null.
     */
    override fun run() {
        fragment.updateTimeText()
        // Reschedule itself so the clocked-in time keeps refreshing.
        fragment.timerHandler?.postDelayed(this, fragment.MillisecondsPerSecond.toLong())
    }
}
