/*
 * Wraps a flow of week-schedule lists so each collection maps every list to a weekDay-keyed map
 * via WeekDayMapCollector, emitting one map per list.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.WeekSchedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeekDayMapFlow(
    private val source: Flow<List<WeekSchedule>>,
) : Flow<Map<Int, WeekSchedule>> {
    override suspend fun collect(collector: FlowCollector<Map<Int, WeekSchedule>>) {
        source.collect(WeekDayMapCollector(collector))
    }
}
