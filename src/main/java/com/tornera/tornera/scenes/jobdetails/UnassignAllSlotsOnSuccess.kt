/*
 * Turns a series of Unit loading events into at most one job data refresh on the view model.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.kmp.domain.model.LoadingEvent
import kotlin.jvm.internal.Ref

/** Refreshes the job data on the first successful event only. */
class UnassignAllSlotsOnSuccess(
    private val wasConsumed: Ref.BooleanRef,
    private val viewModel: JobDetailsViewModel,
) {
    suspend operator fun invoke(event: LoadingEvent<Unit>) {
        // Non-success events leave the flag unset, so loading or failure events never block a
        // later success.
        if (wasConsumed.element) return
        if (event is LoadingEvent.Success) {
            // Set before the suspending refresh, so events arriving during or after it return
            // early.
            wasConsumed.element = true
            viewModel.jobDataRefreshable.awaitRefresh()
        }
    }
}
