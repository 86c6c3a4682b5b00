/*
 * Holds the waiting screen's contract-signing status, which starts as Loading until a result
 * arrives.
 */
package com.tornera.tornera.scenes.walkthroughflow.rvc.waiting

import com.tornera.bellhopsredux.networking.LoadingEvent

data class RvcWaitingState(
    val contractSigningState: LoadingEvent<Unit> = LoadingEvent.Loading,
)
