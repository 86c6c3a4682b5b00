/*
 * Navigation steps the onboarding fragment asks of its router.
 */
package com.tornera.tornera.scenes.onboarding

interface OnboardingRouterInterface {
   public fun navigateToJobBoard()
   public fun stepsProfileUpdate()

}
