/*
 * One callback with no arguments, so the receiver learns only that the pass succeeded.
 */
package com.tornera.tornera.scenes.captainleaveearly

/**
 * Told by CaptainLeaveEarlyFragment once the lead has clocked out and passed the lead role.
 */
interface CaptainLeaveEarlyInterface {
    fun captainPassSuccess()
}
