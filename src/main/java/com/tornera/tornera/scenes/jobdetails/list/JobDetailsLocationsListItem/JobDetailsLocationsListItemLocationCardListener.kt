/*
 * Lets the locations row pass card taps to its owner; the row does not use the two addresses
 * itself.
 */
package com.tornera.tornera.scenes.jobdetails.list.JobDetailsLocationsListItem

import com.tornera.bellhopsredux.state.user.models.Address

interface JobDetailsLocationsListItemLocationCardListener {
    /**
     * Passes the origin address together with the clicked address.
     */
    fun locationClicked(originAddress: Address, address: Address)
}
