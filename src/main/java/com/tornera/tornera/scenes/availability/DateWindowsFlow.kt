/*
 * Wraps a Boolean flow so that collecting it collects the upstream through DateWindowsCollector,
 * and each upstream value yields one list of date windows.
 */
package com.tornera.tornera.scenes.availability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.LocalDate

class DateWindowsFlow(
    private val flow: Flow<Boolean>,
) : Flow<List<Pair<LocalDate, LocalDate>>> {
    override suspend fun collect(collector: FlowCollector<List<Pair<LocalDate, LocalDate>>>) {
        flow.collect(DateWindowsCollector(collector))
    }
}
