/*
 * Converts each list of week schedules into a map keyed by weekDay; when two entries share a
 * weekDay, the later one in the list wins.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.WeekSchedule

import kotlinx.coroutines.flow.FlowCollector

class WeekDayMapCollector(
    private val downstream: FlowCollector<Map<Int, WeekSchedule>>,
) : FlowCollector<List<WeekSchedule>> {
    override suspend fun emit(value: List<WeekSchedule>) {
        downstream.emit(value.associateBy { it.weekDay })
    }
}
