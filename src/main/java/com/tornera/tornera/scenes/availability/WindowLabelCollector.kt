/*
 * Turns each date window from upstream into a label through the view model's generateWindowLabel
 * and passes the label to the downstream collector.
 */
package com.tornera.tornera.scenes.availability

import kotlinx.coroutines.flow.FlowCollector
import org.joda.time.LocalDate

class WindowLabelCollector(
    private val collector: FlowCollector<String>,
    private val viewModel: AvailabilityViewModel,
) : FlowCollector<Pair<LocalDate, LocalDate>> {
    override suspend fun emit(value: Pair<LocalDate, LocalDate>) {
        collector.emit(viewModel.generateWindowLabel(value))
    }
}
