/*
 * Callbacks that a pro card holder fires for card taps and for its claim, unassign and assign
 * buttons, each receiving the tapped spot.
 */
package com.tornera.tornera.scenes.jobdetails.list.JobDetailsProTeamListItem

import android.view.View

import com.tornera.tornera.scenes.jobdetails.model.ProSpot

interface JobDetailsProTeamProCardItemListener {
    fun proSelected(spot: ProSpot)
    fun claimButtonPressed(spot: ProSpot)
    fun unassignButtonPressed(spot: ProSpot)
    fun assignButtonPressed(spot: ProSpot, rootView: View)
}
