package com.tornera.tornera.utils

import android.os.SystemClock
import android.view.View

/**
 * A version of View.OnClickListener that throttles the execution of the click event.
 */
abstract class ThrottleOnClickListener : View.OnClickListener {

    private var isFirstClick = true
    private var lastClickTimestamp: Long = 0 // timestamp in millis since last OS boot
    /**
     * Uses elapsedRealtime, which is monotonic, so changing the wall clock can't open or block the
     * window.
     */
    private val throttlePeriodMilliseconds = 2000L

    override fun onClick(view: android.view.View) {
        val currentTimestamp: Long = SystemClock.elapsedRealtime()

        // If this is the first click, always execute the click event
        // But make sure to leave isFirstClick flagged to false, so that it doesn't run again!
        if (isFirstClick) {
            isFirstClick = false
            lastClickTimestamp = currentTimestamp
            onThrottledClick(view)
            return
        }

        // Only execute the click event if enough time has passed since we last clicked
        if (currentTimestamp > lastClickTimestamp + throttlePeriodMilliseconds) {
            lastClickTimestamp = currentTimestamp
            onThrottledClick(view)
        }
    }

    /**
     * The click event to be throttled.
     */
    abstract fun onThrottledClick(view: android.view.View)

}
