/*
 * Sorts reservation job clips by the natural order of serviceId, where compareValues ranks null
 * before any value.
 */
package com.tornera.tornera.utils

import com.tornera.bellhopsredux.state.reservation.models.Reservation

class DriverItineraryJobClipOrder : Comparator<Reservation.JobClip> {
    override fun compare(p0: Reservation.JobClip, p1: Reservation.JobClip): Int {
        return compareValues(p0.serviceId, p1.serviceId)
    }

}
