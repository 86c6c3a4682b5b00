/*
 * Pairs an event UUID with a slot list, both unchanged.
 */
package com.tornera.tornera.scenes.jobdetails

import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import java.util.UUID

internal class UnassignAllSlotsToPair() {
    suspend operator fun invoke(event: UUID, slots: List<JobSlot>) = event to slots
}
