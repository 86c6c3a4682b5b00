/*
 * Navigation the drivers list uses to open a driver's details.
 */
package com.tornera.tornera.scenes.carrierdrivers

import java.util.UUID

interface CarrierDriversRouterInterface {
    fun navigateToDriverDetails(driverId: UUID?, title: String, isNew: Boolean)
}
