/*
 * Navigation contract that the job list uses to open a slot's details.
 */
package com.tornera.tornera.scenes.messagehub.jobopportunities

import com.tornera.tornera.scenes.messagehub.recyclerview.CommsJobSlot

interface Router {
    fun gotoDetails(comms: CommsJobSlot)
}
