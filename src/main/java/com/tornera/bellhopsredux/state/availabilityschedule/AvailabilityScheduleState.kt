/*
 * Holds the availability-schedule state. Only the schedule list is written by Java serialization;
 * the progress flags and errors are @Transient. readObject runs after default deserialization,
 * sets the list to a new empty one and resets every transient field to false or null. A restored
 * state therefore never carries a schedule, an error or an in-flight status.
 */
package com.tornera.bellhopsredux.state.availabilityschedule

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.availabilityschedule.models.UserAvailabilitySchedule
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class AvailabilityScheduleState: Serializable {

    var availabilitySchedule = mutableListOf<UserAvailabilitySchedule>()

    // Setting avail
    @Transient
    var settingAvailabilityScheduleState = false
    @Transient
    var setAvailabilityScheduleError: TorneraError? = null

    @Transient
    var gettingUserScheduleState = false
    @Transient
    var getUserScheduleError: TorneraError? = null

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream){
        ois.defaultReadObject()

        // Replacing the list after defaultReadObject throws away whatever schedule was serialized.
        availabilitySchedule = mutableListOf<UserAvailabilitySchedule>()
        settingAvailabilityScheduleState = false
        setAvailabilityScheduleError = null

        gettingUserScheduleState = false
        getUserScheduleError = null
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
