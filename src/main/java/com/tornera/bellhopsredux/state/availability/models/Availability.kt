/*
 * Models one availability slot: start and end instants with their time zones, quantity,
 * availability and blackout flags, and a submitted flag. createFromFields builds it from a GraphQL
 * AvailabilityFields fragment. The lateinit fields are only set there, so reading them on an
 * instance built another way throws. date, startTime and endTime ignore those fields and instead
 * parse the id, which must split on underscores into a yyyy-MM-dd date, an HH:mm start and an
 * HH:mm end.
 */
package com.tornera.bellhopsredux.state.availability.models

import com.apollographql.apollo.tornera.fragment.AvailabilityFields
import com.tornera.bellhopsredux.util.DateUtils
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.Date
import java.util.TimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

class Availability(val id: String) : Serializable {

    @Deprecated("Time here can be wrong")
    lateinit var startDateTime: Date
    lateinit var startTimezone: TimeZone

    lateinit var endDateTime: Date
    lateinit var endTimezone: TimeZone

    var quantity: Int = 0
    var available: Boolean = false
    var blackout: Boolean? = false

    var submitted: Boolean = false

    companion object Factory {
        /**
         * Static version of the serialization number
         */
        private const val serialVersionUID: Long = 1

        fun createFromFields(fields: AvailabilityFields): Availability {
            val availability = Availability(fields.id)

            availability.startDateTime = DateUtils.dateFromUnixTime(fields.startsAt)
            // An unrecognized zone id gives GMT rather than an error.
            availability.startTimezone = TimeZone.getTimeZone(fields.startTimezone)

            availability.endDateTime = DateUtils.dateFromUnixTime(fields.endsAt)
            availability.endTimezone = TimeZone.getTimeZone(fields.endTimezone)

            availability.available = fields.available
            availability.submitted = fields.submitted

            // A null quantity leaves the default of 0.
            if (fields.quantity!=null) {
                availability.quantity  = fields.quantity
            }

            availability.blackout = fields.blackout

            return availability
        }

    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        // A non-null Kotlin property can still be null after deserialization, and rejecting it
        // here keeps the id-parsing methods from failing later.
        if (id==null)
        {
            throw IOException("id was invalid")
        }
    }

    fun date(): LocalDate {
        // An id with too few parts throws IndexOutOfBoundsException, and a malformed part makes
        // the formatter throw IllegalArgumentException.
        val parts = id.split("_")
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        return formatter.parseLocalDate(parts[0])
    }

    fun startTime(): LocalTime {
        val parts = id.split("_")
        val formatter = DateTimeFormat.forPattern("HH:mm")
        return formatter.parseLocalTime(parts[1])
    }

    fun endTime(): LocalTime {
        val parts = id.split("_")
        val formatter = DateTimeFormat.forPattern("HH:mm")
        return formatter.parseLocalTime(parts[2])
    }
}
