/*
 * Declares no members; AxleAvailabilityRouter implements it as its router type.
 */
package com.tornera.tornera.scenes.axleavailabilitydetails

interface AxleAvailabilityRouterInterface {
}
