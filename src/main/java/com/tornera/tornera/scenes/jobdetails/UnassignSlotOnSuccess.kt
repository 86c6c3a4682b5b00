/*
 * Turns a series of Unit loading events into at most one job data refresh on the view model.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.kmp.domain.model.LoadingEvent
import kotlin.jvm.internal.Ref

/** Refreshes the job data on the first successful event only. */
class UnassignSlotOnSuccess(
    private val wasConsumed: Ref.BooleanRef,
    private val viewModel: JobDetailsViewModel,
) {
    suspend operator fun invoke(event: LoadingEvent<Unit>) {
        // Only a Success sets the flag, so earlier non-success events never prevent a later
        // refresh.
        if (wasConsumed.element) return
        if (event is LoadingEvent.Success) {
            // Marked before awaiting, so any event arriving while the refresh suspends is ignored.
            wasConsumed.element = true
            viewModel.jobDataRefreshable.awaitRefresh()
        }
    }
}
