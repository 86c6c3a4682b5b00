/*
 * Wraps a date-window flow so that collecting it collects the upstream through
 * WindowLabelCollector, and each window yields one label string from the given view model.
 */
package com.tornera.tornera.scenes.availability

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.LocalDate

class WindowLabelFlow(
    private val flow: Flow<Pair<LocalDate, LocalDate>>,
    private val viewModel: AvailabilityViewModel
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(WindowLabelCollector(collector, viewModel))
    }
}
