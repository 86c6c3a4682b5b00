/*
 * Reacts to loading events for a date-keyed day schedule map by suspending on the view model's
 * availability submittable until submission completes, at most once per shared flag.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.kmp.domain.model.DaySchedule
import com.tornera.kmp.domain.model.LoadingEvent

import kotlinx.datetime.LocalDate

import kotlin.jvm.internal.Ref

class AwaitAvailabilitySubmissionOnSuccess(
    private val wasConsumed: Ref.BooleanRef,
    private val viewModel: AvailabilityViewModel,
) {
    suspend operator fun invoke(event: LoadingEvent<Map<LocalDate, DaySchedule>>) {
        // The flag is set before awaiting, so every later success, and any event after it, does
        // nothing.
        if (!wasConsumed.element && event is LoadingEvent.Success) {
            wasConsumed.element = true
            event.data
            viewModel.availabilitySubmittable.awaitSubmission()
        }
    }
}
