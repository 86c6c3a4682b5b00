/*
 * Turns fling gestures on a view into four overridable swipe callbacks. onTouch hands every event
 * to a GestureDetector built in init with the inner GestureListener. That listener compares the
 * fling's start and end points and its velocity, then calls onSwipeLeft, onSwipeRight, onSwipeTop
 * or onSwipeBottom. Subclasses override only the directions they need, because the default
 * callbacks do nothing.
 */
package com.tornera.tornera.utils

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(ctx: Context) : View.OnTouchListener {
    private val gestureDetector: GestureDetector

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true for the down event lets the detector keep tracking the gesture and report
         * the fling; returning false here would stop onFling from being called.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            var result = false
            try {
                // A null start event counts as coordinate 0, so a fling ending at x 350 gives
                // diffX 350.
                val diffY = e2.y - (e1?.y ?: 0F)
                val diffX = e2.x - (e1?.x ?: 0F)


                // The larger axis decides the direction. For example, diffX 150 and diffY -120 is
                // treated as horizontal and must then pass both limits on the x axis.
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    // Screen y grows downward, so a positive diffY is a swipe toward the bottom.
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // True only when a swipe callback ran to completion; if a callback throws, the
            // exception is printed and the fling is reported as unhandled.
            return result
        }
    }

    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    open fun onSwipeTop() {}
    open fun onSwipeBottom() {}

    companion object {
        /**
         * Both limits are strict, so a move of exactly 100 pixels, or a speed of exactly 100
         * pixels per second, does not count as a swipe.
         */
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }
}
