/*
 * Records a job's pre-move and walkthrough completion, issue count and insurance-update request.
 */
package com.tornera.tornera.storage.entities

data class JobRestingStateModel(
    val jobId: String,
    val preMoveComplete: Boolean,
    val walkthroughComplete: Boolean,
    val issuesCount: Int,
    val requestedInsuranceUpdate: Boolean
)
