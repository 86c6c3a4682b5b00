/*
 * Lists the screens an interstitial can lead to, so the fragment can call routes without knowing
 * about fragment transactions.
 */
package com.tornera.tornera.scenes.walkthrough

import java.util.UUID

interface InterstitialRouterInterface {
    fun navigateToMoveConditions(jobId: UUID, questionIdentifier: String?)
    fun navigateBack()
    fun navigateToLetsGetMoving(jobId: UUID)
    fun navigateToResting(jobId: UUID)
    fun navigateBackToReleaseOfLiability()
}
