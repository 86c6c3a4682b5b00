/*
 * Declares the back, login, background-check and bottom-sheet actions a router must provide.
 */
package com.tornera.tornera.scenes.availability

interface MarketplaceAvailabilityRouterInterface {
    fun navigateBack()
    fun navigateToLogin()
    fun navigateToBgCheck()
    fun showBlackOutDatesBottomSheet()
    fun showAutoClaimBottomSheet()
}
