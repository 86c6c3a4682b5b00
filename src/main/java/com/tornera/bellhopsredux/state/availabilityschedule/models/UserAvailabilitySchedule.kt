/*
 * Represents one availability slot as a start time, an end time and a day of week, all stored as
 * given with no parsing or checks. Both createFromFields overloads read the same three fields from
 * their own GraphQL fragment types and pass them to buildFromData. buildFromData is where the
 * factories fill in an instance.
 */
package com.tornera.bellhopsredux.state.availabilityschedule.models

import com.apollographql.apollo.tornera.fragment.AvailabilityScheduleFields
import com.apollographql.apollo.tornera.fragment.UserScheduleFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class UserAvailabilitySchedule : Serializable {
    /**
     * Both times are lateinit, so an instance made with the no-arg constructor throws on reading
     * them until buildFromData sets them.
     */
    lateinit var endTime: String
    lateinit var startTime: String
    var dayOfWeek: Int = 0

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // Only default reading happens here; unlike AvailabilitySchedule, no field is checked
        // after deserialization.
        ois.defaultReadObject()
    }

    companion object Companion {
        fun createFromFields(frag: UserScheduleFields.Schedule_fragment): UserAvailabilitySchedule {
            return buildFromData(frag.start_time, frag.end_time, frag.day_of_week)
        }

        fun createFromFields(frag: AvailabilityScheduleFields.Schedule_fragment): UserAvailabilitySchedule {
            return buildFromData(frag.start_time, frag.end_time, frag.day_of_week)
        }

        /**
         * The parameter order is start, end, day, while the class declares endTime first. Callers
         * pass start_time before end_time.
         */
        fun buildFromData(
            startTime: String,
            endTime: String,
            dayOfWeek: Int
        ): UserAvailabilitySchedule {
            val userAvailSchedule = UserAvailabilitySchedule()

            userAvailSchedule.dayOfWeek = dayOfWeek
            userAvailSchedule.startTime = startTime
            userAvailSchedule.endTime = endTime

            return userAvailSchedule
        }
    }
}
