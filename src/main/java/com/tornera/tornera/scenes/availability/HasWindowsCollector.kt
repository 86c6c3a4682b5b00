/*
 * Reduces each emitted week-day map to one Boolean: true when any schedule has a morning or
 * afternoon window, false otherwise, including for an empty map.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.WeekSchedule

import kotlinx.coroutines.flow.FlowCollector

class HasWindowsCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Map<Int, WeekSchedule>> {
    override suspend fun emit(value: Map<Int, WeekSchedule>) {
        downstream.emit(value.values.any { it.mornWindow != null || it.afternoonWindow != null })
    }
}
