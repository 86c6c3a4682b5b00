/*
 * Navigation targets of the release-of-liability screen: back, an interstitial before a chosen
 * fragment, or lets-get-moving.
 */
package com.tornera.tornera.scenes.walkthrough.releaseofliability

import com.tornera.tornera.scenes.walkthrough.InterstitialFragment

import java.util.UUID

interface ReleaseOfLiabilityRouterInterface {
    fun navigateBack()

    fun navigateToInterstitial(toFragment: InterstitialFragment.ToFragment)

    fun navigateToLetsGetMoving(jobId: UUID)
}
