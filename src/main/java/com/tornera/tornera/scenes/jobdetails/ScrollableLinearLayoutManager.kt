/*
 * A linear layout manager that reports vertical scrolling as always possible.
 */
package com.tornera.tornera.scenes.jobdetails

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollableLinearLayoutManager internal constructor(context: Context) :
    LinearLayoutManager(context) {
    /**
     * Returning true unconditionally replaces the base class's own decision.
     */
    override fun canScrollVertically(): Boolean {
        return true
    }
}
