/*
 * Navigation contract for the carrier driver details screen.
 */
package com.tornera.tornera.scenes.carrierdrivers

interface CarrierDriverDetailsRouterInterface {
    fun navigateBack()
}
