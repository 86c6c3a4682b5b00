/*
 * Turns each Boolean from upstream into date windows for the downstream collector. True yields one
 * window from today to thirty days ahead, and false yields the tab windows for today.
 */
package com.tornera.tornera.scenes.availability

import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.LocalDate

class DateWindowsCollector(
private val collector: FlowCollector<List<Pair<LocalDate, LocalDate>>>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val today = LocalDate.now()
        val data = if (value) {
            listOf(Pair(today, today.plusDays(30)))
        } else {
            AvailabilityFragment.generateTabWindows(today)
        }
        collector.emit(data)
    }
}
