/*
 * Navigation contract of the lead confirm time screen: going back, or moving on to job complete.
 */
package com.tornera.tornera.scenes.confirmtime

import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import java.util.UUID

/**
 * Lets the fragment's navigation be swapped out.
 */
interface LeadConfirmTimeRouterInterface {
    fun navigateBack()

    /**
     * LeadConfirmTimeRouter meets this with PushRouter's method of the same signature.
     */
    fun navigateToJobComplete(
        jobId: UUID,
        jobSlotId: UUID,
        assignedJobSlotIds: List<UUID>,
        reservationId: String,
        estimatedEarnings: String,
        assignedJobSlot: JobSlot,
        leadProId: String,
        proFirstName: String,
        proLastName: String
    )
}
