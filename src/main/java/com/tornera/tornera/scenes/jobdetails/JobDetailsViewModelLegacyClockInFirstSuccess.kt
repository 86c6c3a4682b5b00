package com.tornera.tornera.scenes.jobdetails

import com.tornera.kmp.domain.model.LoadingEvent
import kotlin.jvm.internal.Ref

/**
 * On the first [LoadingEvent.Success] of `legacyClockIn` in [JobDetailsViewModel], waits for the job data to refresh.
 */
class JobDetailsViewModelLegacyClockInFirstSuccess(
    private val wasConsumed: Ref.BooleanRef,
    private val model: JobDetailsViewModel,
) : suspend (LoadingEvent<Unit>) -> Unit {
    /**
     * Runs for every event, but only the first Success does work; loading and error events, and
     * any Success after it, are ignored.
     */
    override suspend operator fun invoke(event: LoadingEvent<Unit>) {
        if (!wasConsumed.element &&
            event is LoadingEvent.Success
        ) {
            // Set before the suspending refresh, so a Success that arrives during the wait is not
            // handled twice.
            wasConsumed.element = true
            val response = event.data
            model.jobDataRefreshable.awaitRefresh()
        }
    }
}
