/*
 * Models a scheduled job and fills it from two GraphQL fragment shapes: the detailed fragment
 * rebuilds locations and slots outright, while the list fragment refreshes times and service and
 * merges slots by id into the existing list. The companion factories parse the id, construct the
 * Job, then call the matching setJobFields overload, which is what initialises the lateinit
 * properties. Custom deserialization re-checks id and slots because Java serialization restores
 * fields without running the constructor.
 */
package com.tornera.bellhopsredux.state.job.models

import com.apollographql.apollo.tornera.fragment.JobFields
import com.apollographql.apollo.tornera.fragment.JobListFields
import com.apollographql.apollo.tornera.type.PricingStrategy
import com.tornera.bellhopsredux.state.jobslot.models.JobSlot
import com.tornera.bellhopsredux.state.location.models.Location
import com.tornera.bellhopsredux.state.reservation.models.Reservation
import com.tornera.bellhopsredux.state.service.models.Service
import com.tornera.bellhopsredux.util.DateUtils
import com.tornera.bellhopsredux.util.JobServiceUtil
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.Date
import java.util.TimeZone
import java.util.UUID

class Job(
        val id: UUID
) : Serializable {
    /**
     * These lateinit properties are only assigned by setJobFields, and both overloads set all six;
     * reading them earlier throws.
     */
    lateinit var start: Date
    lateinit var end: Date
    lateinit var startTimeZone: TimeZone
    lateinit var endTimeZone: TimeZone
    lateinit var payoutStrategy: PricingStrategy
    lateinit var service: Service
    /**
     * After the detailed update this also holds slots of related sibling jobs on the same
     * reservation, told apart by each slot's jobId.
     */
    var slots: MutableList<JobSlot> = mutableListOf()

    var marketPlaceMatchExpiry: Date? = null
    var jobDetailsLeadTime: Int? = null
    var jobLeadUserCode: UUID? = null
    var reservation: Reservation? = null
    var workers: Int? = null
    var reservationCode: String? = null
    var partnerCode: String? = null
    var locations: MutableList<Location> = mutableListOf()
    var contract: Contract? = null

    /**
     * Joins the reservation id with start's Date.toString(); with no reservation the key begins
     * with an underscore. start must already be set.
     */
    fun getReservationKey(): String = "${reservation?.id ?: ""}_$start"

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // Restores fields from the stream first; the checks below then reject a stream without an
        // id, which the non-null type cannot prevent here, and replace a missing slot list.
        ois.defaultReadObject()
        if (id == null) {
            throw IOException("id was invalid")
        }
        if (slots == null) {
            slots = mutableListOf()
        }
    }
    
    companion object Factory {
        private const val serialVersionUID = 1L
        /**
         * UUID.fromString throws IllegalArgumentException for a malformed id, so no Job is
         * produced.
         */
        fun createFromFields(fields: JobFields): Job {
                val job = Job(UUID.fromString(fields.id))
                job.setJobFields(fields)
                return job
        }

        fun createFromFields(fields: JobListFields): Job {
            val job = Job(UUID.fromString(fields.id))
            job.setJobFields(fields)
            return job
        }
    }

    /**
     * Replaces locations and slots outright; codes, contract and expiry are only overwritten when
     * present, while jobDetailsLeadTime and workers are assigned even when null.
     */
    fun setJobFields(fields: JobFields) {
        start = DateUtils.dateFromUnixTime(fields.start)
        startTimeZone = TimeZone.getTimeZone(fields.startTimezone)
        end = DateUtils.dateFromUnixTime(fields.end)
        endTimeZone = TimeZone.getTimeZone(fields.endTimezone)
        locations = mutableListOf()

        for (location in fields.locations) {
            var jobLocation = Location.createFromFields(location.locationFields)
            locations.add(jobLocation)
        }

        // Must run before the sibling loop below, which looks up related services through
        // this.service.id.
        service = Service.createFromFields(fields.service.serviceFields)
        payoutStrategy = fields.payoutStrategy
        slots = mutableListOf()

        for (slot in fields.slots) {
            val jobSlot = JobSlot.createFromFields(slot.jobSlotFields)
            jobSlot.jobId = this.id
            slots.add(jobSlot)
        }

        fields.jobLeadUserCode?.let {
            this.jobLeadUserCode = UUID.fromString(it)
        }
        jobDetailsLeadTime = fields.jobDetailsLeadTime
        reservation = Reservation.createFromFields(fields.reservation.reservationFields)

        // Get the slots for the service type on the reservation
        val jobs = fields.reservation.reservationFields.jobs
        if (jobs != null) {
            for (job in jobs.filterNotNull()) {
                // Skips this job itself. Example: reservation jobs A (this) and B, where B's
                // service id is in getServices(A's service id): B's slots are appended with jobId
                // B.
                if (fields.id != job.id
                        && JobServiceUtil.getServices(this.service.id).contains(job.service.id)) {
                    for (slot in job.slots) {
                        val jobSlot = JobSlot.createFromFields(slot.jobSlotFields)
                        jobSlot.jobId = UUID.fromString(job.id)
                        slots.add(jobSlot)
                    }
                }
            }
        }

        fields.reservationCode?.let {
            this.reservationCode = it
        }

        fields.partnerCode?.let {
            this.partnerCode = it
        }
        fields.contract?.let {
            it.contractFields?.let {
                this.contract = Contract.setContractFields(it)
            }
        }

        fields.marketplaceMatchExpiry?.let {
            this.marketPlaceMatchExpiry = DateUtils.dateFromISOString(it)
        }

        workers = fields.workers
    }

    /**
     * Partial refresh: locations, contract and workers stay untouched, reservation becomes one
     * carrying only the id, and absent optional values keep their previous ones.
     */
    fun setJobFields(fields: JobListFields) {
        start = DateUtils.dateFromUnixTime(fields.start)
        startTimeZone = TimeZone.getTimeZone(fields.startTimezone)
        end = DateUtils.dateFromUnixTime(fields.end)
        endTimeZone = TimeZone.getTimeZone(fields.endTimezone)

        service = Service.createFromFields(fields.service.serviceFields)

        reservation = Reservation(fields.reservation.id)

        // Merge incoming slots into the existing ones, keyed by slot id
        val allJobLocations = slots.associate { it.id to it }.toMutableMap()
        for (slot in fields.slots) {
            JobSlot.createFromFields(slot.jobSlotFields).apply {
                // this@Job is needed because inside apply, this is the new slot.
                jobId = this@Job.id
                allJobLocations[this.id] = this
            }
        }
        slots = allJobLocations.values.toMutableList()

        payoutStrategy = fields.payoutStrategy

        fields.jobDetailsLeadTime?.let {
            this.jobDetailsLeadTime = it
        }

        fields.jobLeadUserCode?.let {
            this.jobLeadUserCode = UUID.fromString(it)
        }

        fields.reservationCode?.let {
            this.reservationCode = it
        }

        fields.partnerCode?.let {
            this.partnerCode = it
        }

        fields.marketplaceMatchExpiry?.let {
            this.marketPlaceMatchExpiry = DateUtils.dateFromISOString(it)
        }
    }
}
