/*
 * Callbacks that a pro-team section sends to its host: per-spot assign, claim, unassign and
 * selection actions, plus group text, group comms and move-review actions.
 */
package com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem

import android.view.View
import com.tornera.tornera.scenes.jobdetails.model.ProSpot

interface JobDetailsBellhopTeamListItemListener {
    fun assignPressed(spot: ProSpot, view: View)
    fun claimPressed(spot: ProSpot)
    fun unassignPressed(spot: ProSpot)
    fun proSelected(spot: ProSpot, view: View)
    fun groupTextSelected()
    fun groupCommsSelected()
    fun reviewMovePressed()
}
