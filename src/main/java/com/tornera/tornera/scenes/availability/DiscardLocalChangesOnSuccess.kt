/*
 * Calls the view model's discardLocalChanges on the first successful loading event only; the
 * shared flag is set first, so later successes skip the call.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.kmp.domain.model.LoadingEvent

import kotlin.jvm.internal.Ref

class DiscardLocalChangesOnSuccess(
    private val wasConsumed: Ref.BooleanRef,
    private val viewModel: AvailabilityViewModel,
) {
    suspend operator fun invoke(event: LoadingEvent<Unit>) {
        if (!wasConsumed.element && event is LoadingEvent.Success) {
            wasConsumed.element = true
            event.data
            viewModel.discardLocalChanges()
        }
    }
}
