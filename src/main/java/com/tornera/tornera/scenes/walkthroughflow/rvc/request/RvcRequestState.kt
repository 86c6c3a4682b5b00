/*
 * Immutable state holding the RvcInfo load result, the coverage-upgrade submission status and two
 * upgrade flags; as a data class, changes are made by copying it.
 */
package com.tornera.tornera.scenes.walkthroughflow.rvc.request

import com.tornera.tornera.scenes.walkthroughflow.rvc.request.model.RvcInfo
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.bellhopsredux.networking.LoadingEvent

/**
 * Defaults give the starting state: info still loading, submission idle and both upgrade flags
 * false.
 */
data class RvcRequestState(
    val rvcInfo: LoadingEvent<RvcInfo> = LoadingEvent.Loading,
    val requestingCoverageUpgradeState: SubmitLoadingState<Unit> = SubmitLoadingState.Idle,
    val canRequestCoverageUpgrade: Boolean = false,
    val hasRequestedCoverageUpgrade: Boolean = false
)
