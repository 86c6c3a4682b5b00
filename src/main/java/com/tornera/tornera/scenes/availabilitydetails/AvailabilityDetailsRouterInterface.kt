/*
 * Declares the router contract that AvailabilityDetailsRouter implements, which currently requires
 * no methods.
 */
package com.tornera.tornera.scenes.availabilitydetails

interface AvailabilityDetailsRouterInterface {

}
