/*
 * Declares the two exits the job-complete router must provide.
 */
package com.tornera.tornera.scenes.confirmtime

import java.util.UUID

interface JobCompleteRouterInterface {
    fun navigateToMyJobs()
    fun moveToReview(jobId: UUID, jobSlotId: UUID, reservationId: String)
}
