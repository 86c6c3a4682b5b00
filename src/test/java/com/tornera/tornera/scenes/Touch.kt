/*
 * Input helpers that act only on laid-out views. touch sends a down and up pair to the root view
 * at the target's centre, so the window's hit-testing decides which view receives it.
 * assertShownWhole re-measures a view at its own width and compares the height it wants with the
 * height it was given. Both first wait out any pending layout.
 */
package com.tornera.tornera.scenes

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Taps [view] as a finger would: a touch at its centre, sent through its window, so it reaches the
 * view only if the view is shown there with a size and nothing above it takes the touch. Robolectric
 * lays a view out only as its clock moves on, so it waits for that first.
 */
fun touch(view: View) {
    StandInBackend.idleUntil { !view.isLayoutRequested }
    val root = view.rootView
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    // For example, a 200 by 80 view at window position (40, 300) is touched at (140, 340).
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    assertTrue("$view is not shown with a size in its window",
        view.isShown && view.width > 0 && view.height > 0 && x < root.width && y < root.height)
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        // Both events share one down time and one event time, and meta state is 0, so the pair
        // reads as an instant tap.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** [button] is shown at the full height it takes at its width, not squeezed by the views above it. */
fun assertShownWhole(button: View) {
    StandInBackend.idleUntil { !button.isLayoutRequested }
    val shown = button.height
    // Measuring at the current width with unbounded height gives the height the view wants; a
    // smaller laid-out height means a parent squeezed it. This changes only measuredHeight, not
    // height.
    button.measure(MeasureSpec.makeMeasureSpec(button.width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    assertEquals("$button is squeezed", button.measuredHeight, shown)
}
