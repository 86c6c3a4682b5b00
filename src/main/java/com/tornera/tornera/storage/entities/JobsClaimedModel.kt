/*
 * Pairs a job id with whether that job is claimed.
 */
package com.tornera.tornera.storage.entities

data class JobsClaimedModel (
    val jobId: String,
    val isClaimed: Boolean
)
