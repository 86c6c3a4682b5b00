/*
 * Navigation contract of the confirm time screen: going back, moving on to the lead's confirm time
 * screen, or moving to job complete.
 */
package com.tornera.tornera.scenes.confirmtime

import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.timelog.models.TimeLog
import java.util.UUID

/**
 * Lets the fragment's navigation be swapped out.
 */
interface ConfirmTimeRouterInterface {
    fun navigateBack()

    /**
     * The lead goes on with the time log holding the times picked on this screen.
     */
    fun moveToLeadConfirmTime(jobId: UUID, timeLog: TimeLog)

    /**
     * ConfirmTimeRouter takes this from PushRouter, which packs the nine values unchanged into
     * JobCompleteFragment.Props.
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
