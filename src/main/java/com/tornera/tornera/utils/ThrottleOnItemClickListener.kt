/*
 * Lets the subclass's onThrottledItemClick run for the first click, then only for clicks more than
 * two seconds after the last click it let through; dropped clicks do not restart the timer.
 */
package com.tornera.tornera.utils

import android.os.SystemClock
import android.view.View
import android.widget.AdapterView

abstract class ThrottleOnItemClickListener :  AdapterView.OnItemClickListener {
    private val throttlePeriodMilliseconds = 2 * 1000L
    private var lastClickTimestamp = 0L
    private var isFirstClick = true

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The flag lets the first click through even when the zero-initialised timestamp plus two
        // seconds is still ahead of elapsedRealtime.
        if (isFirstClick) {
            isFirstClick = false
            lastClickTimestamp = SystemClock.elapsedRealtime()
            onThrottledItemClick(parent, view, position, id)
        } else if (SystemClock.elapsedRealtime() > lastClickTimestamp + throttlePeriodMilliseconds) {
            // E.g. after a click at 10000 ms, a click at 11500 is dropped and one at 12001 passes.
            lastClickTimestamp = SystemClock.elapsedRealtime()
            onThrottledItemClick(parent, view, position, id)
        }
    }

    abstract fun onThrottledItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    )
}
