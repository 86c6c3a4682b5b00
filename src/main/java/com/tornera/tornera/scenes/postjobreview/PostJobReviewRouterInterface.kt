/*
 * Navigation actions the review page fragment asks of its router.
 */
package com.tornera.tornera.scenes.postjobreview

import java.util.UUID

interface PostJobReviewRouterInterface {

    fun navigateBackToMyJobs()

    fun navigateBack()

    /**
     * pageIndex selects which page the new fragment shows.
     */
    fun navigateToNextPage(jobId: UUID, jobSlotId: UUID, reservationId: String, pageIndex: Int)

    fun navigateToReviewComplete()
}
