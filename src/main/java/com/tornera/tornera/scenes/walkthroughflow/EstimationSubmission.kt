/*
 * Returns the walkthrough fragment to its resting state once the estimation submission completes.
 */
package com.tornera.tornera.scenes.walkthroughflow

private class EstimationSubmission(private val fragment: WalkthroughLandingFragment) {

    fun complete() {
        fragment.transitionToRestingState(false)
    }
}
