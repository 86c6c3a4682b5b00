/*
 * Rewrites success events so their map keys become Joda dates and their values app day schedules,
 * passing every other event through unchanged.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.utils.toDaySchedule
import com.tornera.tornera.utils.toLocalDate
import com.tornera.kmp.domain.model.DaySchedule as DomainDaySchedule
import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.flow.FlowCollector

class SuccessDateMappingCollector(private val collector: FlowCollector<LoadingEvent<*>>) : FlowCollector<LoadingEvent<*>> {
    override suspend fun emit(value: LoadingEvent<*>) {
        val newEvent = when (value) {
            is LoadingEvent.Success -> {
                // Only the Map type is checked at runtime; wrong key or value types surface as a
                // ClassCastException when the entries are converted.
                @Suppress("UNCHECKED_CAST")
                val successData = value.data as Map<kotlinx.datetime.LocalDate, DomainDaySchedule>
                LoadingEvent.Success(
                    successData.mapKeys { (key, _) -> key.toLocalDate() }
                            .mapValues { (_, domainDaySchedule) ->
                                domainDaySchedule.toDaySchedule()
                            }
                )
            }
            else -> value
        }
        // Non-success events are forwarded as the same instance.
        collector.emit(newEvent)
    }
}
