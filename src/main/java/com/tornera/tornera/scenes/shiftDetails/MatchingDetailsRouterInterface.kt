/*
 * Declares the two navigation actions that the shift details screen's router must provide.
 */
package com.tornera.tornera.scenes.shiftDetails

interface MatchingDetailsRouterInterface {
    fun navigateBack()
    fun navigateToLogin()
}
