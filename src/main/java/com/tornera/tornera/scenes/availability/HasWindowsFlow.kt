/*
 * Wraps a flow of week-day schedule maps so each collection runs the source through
 * HasWindowsCollector, giving one Boolean per source map.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.WeekSchedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HasWindowsFlow(
    private val source: Flow<Map<Int, WeekSchedule>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(HasWindowsCollector(collector))
    }
}
