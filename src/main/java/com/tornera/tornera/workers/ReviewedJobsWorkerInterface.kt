/*
 * Operations for caching and clearing each job's peer and tactical review flags, keyed by job
 * UUID.
 */
package com.tornera.tornera.workers

import java.util.UUID

interface ReviewedJobsWorkerInterface {
    fun markPeersAsReviewed(jobId: UUID, reviewed: Boolean)
    fun removePeersFromCache(jobId: UUID)
    fun markTacticalReviewCompleted(jobId: UUID, reviewed: Boolean)
    fun removeTacticalReviewFromCache(jobId: UUID)
}
