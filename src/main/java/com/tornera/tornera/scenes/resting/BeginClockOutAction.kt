/*
 * Exposes the fragment's clock-out start as a no-argument function callback.
 */
package com.tornera.tornera.scenes.resting

internal class BeginClockOutAction(private val fragment: JobRestingFragment):
    Function0<Unit> {
    override fun invoke() = fragment.beginClockOut()
}
