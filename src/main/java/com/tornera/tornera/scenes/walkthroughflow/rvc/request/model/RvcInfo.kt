package com.tornera.tornera.scenes.walkthroughflow.rvc.request.model

import com.tornera.bellhopsredux.state.job.models.Job

/**
 * What the coverage-upgrade (RVC) screen shows for a job: the job, the coverage the customer may
 * add to its contract, and whether the customer has signed the contract.
 */
data class RvcInfo(
    val job: Job,
    val coverageUpgradeDetails: String?,
    val hasSignedContract: Boolean?
)
