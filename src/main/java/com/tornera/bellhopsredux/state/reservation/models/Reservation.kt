/*
 * Models a reservation keyed by its id, filled from GraphQL fragments and kept across Java
 * serialization. setReservationFields overwrites the customer, status, notes and distance flag and
 * rebuilds the job clips map. The full-fields factory calls it right after construction, while the
 * list-fields factory sets only the id. readObject then guards the restored id and clips map.
 */
package com.tornera.bellhopsredux.state.reservation.models

import com.apollographql.apollo.tornera.fragment.ReservationFields
import com.apollographql.apollo.tornera.fragment.ReservationListFields
import com.apollographql.apollo.tornera.type.ReservationStatus
import com.tornera.bellhopsredux.state.customer.models.Customer
import com.tornera.bellhopsredux.util.DateUtils
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class Reservation(val id: String) : Serializable {
    var customer: Customer? = null
    var status: ReservationStatus? = null
    var notes: String = ""
    var longDistance: Boolean = false
    /**
     * Keyed by each clip's UUID, so two jobs with the same id keep only the later one.
     */
    var jobClips: MutableMap<UUID, JobClip> = mutableMapOf()

    data class JobClip(
        val id: UUID,
        val start: Date,
        val startTimeZone: TimeZone,
        val end: Date,
        val endTimeZone: TimeZone,
        val serviceId: String
    ) : Serializable

    fun setReservationFields(reservationFields: ReservationFields) {
        customer = Customer.createFromFields(reservationFields.customer.customerFields)
        status = reservationFields.status
        notes = reservationFields.notes
        longDistance = reservationFields.longDistance
        // Clearing first makes the map hold only the incoming jobs; a null jobs list leaves it
        // empty and null entries are skipped.
        this.jobClips.clear()
        reservationFields.jobs?.filterNotNull()?.forEach {
            // A malformed id throws IllegalArgumentException, leaving the map with only the clips
            // added before it.
            val id = UUID.fromString(it.id)
            val start = DateUtils.dateFromUnixTime(it.start)
            // An unrecognised zone id yields GMT rather than an error.
            val startTimeZone = TimeZone.getTimeZone(it.startTimezone)
            val end = DateUtils.dateFromUnixTime(it.end)
            val endTimeZone = TimeZone.getTimeZone(it.endTimezone)
            val service = it.service.id

            val jobClip = JobClip(id, start, startTimeZone, end, endTimeZone, service)
            this.jobClips[jobClip.id] = jobClip
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // Deserialization skips the constructor, so Kotlin's non-null check on id never runs; a
        // stream without an id is rejected here.
        if (this.id == null) {
            throw IOException("id was invalid")
        }
        // An older stream may lack this field and leave it null, so it falls back to an empty map.
        this.jobClips = this.jobClips ?: mutableMapOf()
    }

    companion object Factory {
        private const val serialVersionUID: Long = 1

        fun createFromFields(fields: ReservationFields): Reservation {
            val value = Reservation(fields.id)
            value.setReservationFields(fields)
            return value
        }
        fun createFromFields(fields: ReservationListFields): Reservation {
            return Reservation(fields.id)
        }
    }
}
