/*
 * Click callbacks for the reassign and unassign crew buttons.
 */
package com.tornera.tornera.scenes.jobdetails.list.threepartycrewslots

interface JobDetailsThirdPartyCrewSlotListItemListener {
    fun onReassignCrewClick()
    fun onUnassignCrewClick()
}
