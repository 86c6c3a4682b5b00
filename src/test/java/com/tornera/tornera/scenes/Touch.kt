package com.tornera.tornera.scenes

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Taps [view] as a finger would: a touch at its centre, sent through its window, so it reaches the
 * view only if the view is shown there with a size and nothing above it takes the touch.
 */
fun touch(view: View) {
    val root = view.rootView
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val x = at[0] + view.width / 2f
    val y = at[1] + view.height / 2f
    assertTrue("$view is not shown with a size in its window",
        view.isShown && view.width > 0 && view.height > 0 && x < root.width && y < root.height)
    val now = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}
