/*
 * Builds Apollo-generated GraphQL model objects in memory from fixed sample values and random
 * UUIDs, without any network call. Each model is made the same way: a type-name string comes
 * first, then a Fragments holder around the shared fragment data class. Slots are built from pay,
 * bonus, worker and time-log pieces made by the helpers further down, and then passed into the job
 * builders, so callers make slots before jobs. The object keeps no mutable state. Ids come from
 * UUID.randomUUID(), so two calls with the same arguments give objects with different ids.
 */
package com.tornera.bellhopsredux.util

import com.apollographql.apollo.tornera.GetAvailabilityQuery
import com.apollographql.apollo.tornera.GetPayoutsPeriodQuery
import com.apollographql.apollo.tornera.SetAvailabilityMutation
import com.apollographql.apollo.tornera.fragment.AddressFields
import com.apollographql.apollo.tornera.fragment.AvailabilityFields
import com.apollographql.apollo.tornera.fragment.BonusFields
import com.apollographql.apollo.tornera.fragment.CoordinateFields
import com.apollographql.apollo.tornera.fragment.CustomerFields
import com.apollographql.apollo.tornera.fragment.JobFields
import com.apollographql.apollo.tornera.fragment.JobListFields
import com.apollographql.apollo.tornera.fragment.JobSlotFields
import com.apollographql.apollo.tornera.fragment.LocationFields
import com.apollographql.apollo.tornera.fragment.PayoutPeriodFields
import com.apollographql.apollo.tornera.fragment.PhotoFields
import com.apollographql.apollo.tornera.fragment.PriceFields
import com.apollographql.apollo.tornera.fragment.PropertyInfoFields
import com.apollographql.apollo.tornera.fragment.ReservationFields
import com.apollographql.apollo.tornera.fragment.ServiceFields
import com.apollographql.apollo.tornera.fragment.TimeLogFields
import com.apollographql.apollo.tornera.fragment.TimeLogWithSlotFields
import com.apollographql.apollo.tornera.fragment.UserSlotFields
import com.apollographql.apollo.tornera.type.PricingStrategy
import com.apollographql.apollo.tornera.type.ReservationStatus
import com.apollographql.apollo.tornera.type.TimeLogStatus
import java.util.UUID

object MockedUtils {

    /**
     * These street texts are the only values that tell the locations built by createDrivingJob,
     * createLoadingJob and createUnloadingJob apart, so code that matches on them must stay in
     * step with these constants.
     */
    const val LOADING_JOB_STREET = "1234 Load Street Avenue"
    const val DRIVING_JOB_STREET = "1234 Srive Street Avenue"
    const val UNLOADING_JOB_STREET = "1234 Unload Street Avenue"

    /**
     * These are passed to createService as the service name; the builder sets all other service
     * fields the same for each of them.
     */
    const val SERVICE_LOAD = "Loading"
    const val SERVICE_DRIVE = "Driving"
    const val SERVICE_UNLOAD = "Unloading"

    /**
     * The parser's result is read through .time in milliseconds, and dividing by 1000 turns it
     * into whole epoch seconds, truncating any remainder. For example, 1_500_000_000_999 ms
     * becomes 1_500_000_000.
     */
    fun getTimestamp(dateTime: String): Int {
        return (DateUtils.GQL_DATE_PARSER.parse(dateTime).time / 1000L).toInt()
    }

    // A lead can also claim the plain job of its own kind.
    fun isClaimable(userSkill: JobSkill, jobSkill: JobSkill) = jobSkill == userSkill || when (userSkill) {
        // Only the user's skill is checked for lead status. So isClaimable(LOADING_LEAD, LOADING)
        // is true, while isClaimable(LOADING, LOADING_LEAD) falls to else and is false.
        JobSkill.PACKING_LEAD -> (jobSkill == JobSkill.PACKING)
        JobSkill.LOADING_LEAD -> (jobSkill == JobSkill.LOADING)
        else -> false
    }

    /**
     * Builds the list-screen form of a driving job rather than the detail form: it takes
     * JobListFields slots and returns JobListFields.
     */
    fun createDrivingJob(
        slots: List<JobListFields.Slot>,
        start: Int,
        startTimezone: String,
        end: Int,
        endTimezone: String
    ): JobListFields {
        // The reservation is made from an empty string and a fresh random UUID string, so no two
        // list jobs built here share a reservation.
        val reservation = JobListFields.Reservation(
            "",
            UUID.randomUUID().toString()
        )
        // The service is built in the detail-model wrapper and then unwrapped to ServiceFields,
        // because createJobListItem wraps it again in its own list type.
        val service = createService(SERVICE_DRIVE)
        return createJobListItem(
            UUID.randomUUID().toString(),
            reservation,
            service.fragments().serviceFields(),
            slots,
            start,
            startTimezone,
            end,
            endTimezone
        )
    }

    /**
     * The detail form of a driving job. It gets one location on the driving street, the driving
     * service and FIXED pricing, while the reservation and slots come from the caller.
     */
    fun createDrivingJob(
        reservation: JobFields.Reservation,
        slots: List<JobFields.Slot>,
        start: Int,
        startTimezone: String,
        end: Int,
        endTimezone: String
    ): JobFields {
        // The list is mutable only while it is being filled. It always holds exactly one location,
        // and that location gets a new random id on each call.
        val list = mutableListOf<JobFields.Location>()
        list.add(getLocation(DRIVING_JOB_STREET))
        val service = createService(SERVICE_DRIVE)
        // All three detail job builders fix the payout strategy to FIXED; createJob is the only
        // way to choose a different one.
        val payoutStrategy = PricingStrategy.FIXED
        return createJob(
            reservation,
            UUID.randomUUID().toString(),
            list,
            service,
            slots,
            start,
            startTimezone,
            end,
            endTimezone,
            payoutStrategy
        )
    }

    /**
     * Same steps as the detail driving builder; only the street and the service name differ.
     */
    fun createLoadingJob(
        reservation: JobFields.Reservation,
        slots: List<JobFields.Slot>,
        start: Int,
        startTimezone: String,
        end: Int,
        endTimezone: String
    ): JobFields {
        val list = mutableListOf<JobFields.Location>()
        list.add(getLocation(LOADING_JOB_STREET))
        val service = createService(SERVICE_LOAD)
        val payoutStrategy = PricingStrategy.FIXED
        return createJob(
            reservation,
            UUID.randomUUID().toString(),
            list,
            service,
            slots,
            start,
            startTimezone,
            end,
            endTimezone,
            payoutStrategy
        )
    }

    /**
     * Same steps again, with the unloading street and service name.
     */
    fun createUnloadingJob(
        reservation: JobFields.Reservation,
        slots: List<JobFields.Slot>,
        start: Int,
        startTimezone: String,
        end: Int,
        endTimezone: String
    ): JobFields {
        val list = mutableListOf<JobFields.Location>()
        list.add(getLocation(UNLOADING_JOB_STREET))
        val service = createService(SERVICE_UNLOAD)
        val payoutStrategy = PricingStrategy.FIXED
        return createJob(
            reservation,
            UUID.randomUUID().toString(),
            list,
            service,
            slots,
            start,
            startTimezone,
            end,
            endTimezone,
            payoutStrategy
        )
    }

    /**
     * The arguments are passed by position to the generated constructor, so their order here must
     * match the JobFields field order; the type name is always "Job".
     */
    fun createJob(
        reservation: JobFields.Reservation,
        id: String,
        locations: List<JobFields.Location>,
        service: JobFields.Service,
        slots: List<JobFields.Slot>,
        start: Int,
        startTimezone: String,
        end: Int,
        endTimezone: String,
        payoutStrategy: PricingStrategy
    ) = JobFields(
        "Job",
        id,
        start,
        startTimezone,
        end,
        endTimezone,
        locations,
        service,
        slots,
        reservation,
        payoutStrategy
    )

    /**
     * The pricing strategy is always FIXED, and the ServiceFields are wrapped with an empty type
     * name, unlike createService, which uses "Service".
     */
    fun createJobListItem(
        id: String,
        reservation: JobListFields.Reservation,
        service: ServiceFields,
        slots: List<JobListFields.Slot>,
        start: Int,
        startTimezone: String,
        end: Int,
        endTimezone: String
    ) = JobListFields(
        "Job",
        id,
        start,
        startTimezone,
        end,
        endTimezone,
        reservation,
        JobListFields.Service("", JobListFields.Service.Fragments(service)),
        slots,
        PricingStrategy.FIXED
    )

    /**
     * Builds an unclaimed detail slot by passing a null user. The default arguments are evaluated
     * on each call, so every slot gets its own random id and its own NOT_SUBMITTED time log unless
     * the caller passes them.
     */
    @JvmOverloads
    fun getEmptyJobSlots(
        jobSkill: JobSkill,
        claimable: Boolean,
        pay: JobSlotFields.Pay,
        bonuses: List<JobSlotFields.Bonuse>,
        timelog: JobSlotFields.TimeLog = MockedUtils.getNotSubmittedTimeLog(),
        jobSlotId: UUID = UUID.randomUUID()
    ) = JobFields.Slot(
        "Slot",
        JobFields.Slot.Fragments(
            getJobSlotFields(jobSkill, claimable, pay, bonuses, null, timelog, jobSlotId)
        )
    )

    /**
     * The list-model twin of getEmptyJobSlots: it builds the same JobSlotFields, wrapped as a
     * JobListFields.Slot.
     */
    @JvmOverloads
    fun getEmptyJobListSlots(
        jobSkill: JobSkill,
        claimable: Boolean,
        pay: JobSlotFields.Pay,
        bonuses: List<JobSlotFields.Bonuse>,
        timelog: JobSlotFields.TimeLog = MockedUtils.getNotSubmittedTimeLog(),
        jobSlotId: UUID = UUID.randomUUID()
    ) = JobListFields.Slot(
        "Slot",
        JobListFields.Slot.Fragments(
            getJobSlotFields(jobSkill, claimable, pay, bonuses, null, timelog, jobSlotId)
        )
    )

    /**
     * Shared core of the four public slot builders. The skill is stored as its toString() text,
     * the user may be null for an open slot, and the final flag is always false.
     */
    private fun getJobSlotFields(
        jobSkill: JobSkill,
        claimable: Boolean,
        pay: JobSlotFields.Pay,
        bonuses: List<JobSlotFields.Bonuse>,
        user: JobSlotFields.User?,
        timelog: JobSlotFields.TimeLog = MockedUtils.getNotSubmittedTimeLog(),
        jobSlotId: UUID = UUID.randomUUID()
    ) = JobSlotFields(
        "Slot",
        jobSlotId.toString(),
        jobSkill.toString(),
        claimable,
        user,
        pay,
        bonuses,
        timelog,
        false
    )

    /**
     * Like getEmptyJobSlots, except that the given user is put in the slot. The claimable flag is
     * still taken from the caller and is not derived from the user.
     */
    @JvmOverloads
    fun getFilledJobSlots(
        jobSkill: JobSkill,
        claimable: Boolean,
        pay: JobSlotFields.Pay,
        bonuses: List<JobSlotFields.Bonuse>,
        user: JobSlotFields.User,
        timelog: JobSlotFields.TimeLog = MockedUtils.getNotSubmittedTimeLog(),
        jobSlotId: UUID = UUID.randomUUID()
    ) = JobFields.Slot(
        "Slot",
        JobFields.Slot.Fragments(
            getJobSlotFields(jobSkill, claimable, pay, bonuses, user, timelog, jobSlotId)
        )
    )

    /**
     * The list-model twin of getFilledJobSlots.
     */
    @JvmOverloads
    fun getFilledJobListSlots(
        jobSkill: JobSkill,
        claimable: Boolean,
        pay: JobSlotFields.Pay,
        bonuses: List<JobSlotFields.Bonuse>,
        user: JobSlotFields.User,
        timelog: JobSlotFields.TimeLog = MockedUtils.getNotSubmittedTimeLog(),
        jobSlotId: UUID = UUID.randomUUID()
    ) = JobListFields.Slot(
        "Slot",
        JobListFields.Slot.Fragments(
            getJobSlotFields(jobSkill, claimable, pay, bonuses, user, timelog, jobSlotId)
        )
    )

    /**
     * Every time field is null, so the log holds only the NOT_SUBMITTED status.
     */
    fun getNotSubmittedTimeLog() =
        getTimeLog(
            null,
            null,
            null,
            null,
            TimeLogStatus.NOT_SUBMITTED
        )


    /**
     * Start and end may be null, and their timezones are passed through unchanged. Two other
     * fields of TimeLogFields are always null. The default status is NOT_SUBMITTED.
     */
    @JvmOverloads
    fun getTimeLog(
        start: Int?,
        startTimezone: String?,
        end: Int?,
        endTimezone: String?,
        status: TimeLogStatus = TimeLogStatus.NOT_SUBMITTED
    ) = JobSlotFields.TimeLog(
        "Timelog",
        JobSlotFields.TimeLog.Fragments(
            TimeLogFields(
                "Timelog",
                status,
                start,
                startTimezone,
                null,
                end,
                endTimezone,
                null
            )
        )
    )

    /**
     * Builds the same TimeLogFields as getTimeLog, but in the wrapper that TimeLogWithSlotFields
     * needs, so the two cannot be swapped.
     */
    @JvmOverloads
    fun getSlotTimeLog(
        start: Int?,
        startTimezone: String?,
        end: Int?,
        endTimezone: String?,
        status: TimeLogStatus = TimeLogStatus.NOT_SUBMITTED
    ) = TimeLogWithSlotFields.Timelog(
        "Timelog",
        TimeLogWithSlotFields.Timelog.Fragments(
            TimeLogFields(
                "Timelog",
                status,
                start,
                startTimezone,
                null,
                end,
                endTimezone,
                null
            )
        )
    )

    /**
     * The customer data is fixed, so only the id varies. The status is CREATED, the list argument
     * is empty, and the trailing flag is false.
     */
    fun getReservation(id: String) = JobFields.Reservation(
        "Reservation",
        JobFields.Reservation.Fragments(
            ReservationFields(
                "Reservation",
                id,
                ReservationFields.Customer(
                    "Reservation",
                    ReservationFields.Customer.Fragments(
                        CustomerFields(
                            "Customer",
                            "John",
                            "Smith",
                            "(123)456-789",
                            "test@email.com"
                        )
                    )
                ),
                ReservationStatus.CREATED,
                mutableListOf(),
                "Customer notes",
                false
            )
        )
    )

    /**
     * Each base skill gets a fixed amount in USD: DRIVING 100, LOADING 200, PACKING 300. Every
     * other skill, including the lead skills, throws.
     */
    fun getPay(jobSkill: JobSkill) = when (jobSkill) {
        JobSkill.DRIVING -> {
            createPay(100)
        }
        JobSkill.LOADING -> {
            createPay(200)
        }
        JobSkill.PACKING -> {
            createPay(300)
        }
        else -> throw Exception("JobSkill not supported")
    }

    /**
     * Returns a list with exactly one bonus (DRIVING 10, LOADING 20, PACKING 30). An unsupported
     * skill throws from inside also, so no list is returned.
     */
    fun getBonus(jobSkill: JobSkill): List<JobSlotFields.Bonuse> {
        return mutableListOf<JobSlotFields.Bonuse>().also {
            it.add(when (jobSkill) {
                JobSkill.DRIVING -> {
                    createBonus(10)
                }
                JobSkill.LOADING -> {
                    createBonus(20)
                }
                JobSkill.PACKING -> {
                    createBonus(30)
                }
                else -> throw Exception("JobSkill not supported")
            })
        }
    }

    /**
     * The amount goes into PriceFields unchanged, with currency "USD".
     */
    private fun createPay(amount: Int): JobSlotFields.Pay {
        return JobSlotFields.Pay(
            "Price",
            JobSlotFields.Pay.Fragments(
                PriceFields("Price", amount, "USD")
            )
        )
    }

    /**
     * The bonus wraps its amount in the same PriceFields shape that createPay uses, so bonus and
     * pay amounts are compared in the same currency.
     */
    private fun createBonus(amount: Int): JobSlotFields.Bonuse {
        return JobSlotFields.Bonuse(
            "Bonuse",
            JobSlotFields.Bonuse.Fragments(
                BonusFields(
                    "",
                    "Bonus",
                    BonusFields.Amount(
                        "Amount",
                        BonusFields.Amount.Fragments(
                            PriceFields("Price", amount, "USD")
                        )
                    )
                )
            )
        )
    }

    /**
     * Wraps an amount in USD as the total amount of a payout period.
     */
    private fun createTotalAmount(amount: Int): PayoutPeriodFields.TotalAmount {
        return PayoutPeriodFields.TotalAmount(
            "Price",
            PayoutPeriodFields.TotalAmount.Fragments(
                PriceFields("Price", amount, "USD")
            )
        )
    }

    /**
     * The second field is always "LOADING", whatever name is passed, so only the name tells the
     * driving, loading and unloading services apart.
     */
    fun createService(name: String): JobFields.Service {
        return JobFields.Service(
            "Service",
            JobFields.Service.Fragments(
                ServiceFields(
                    "Service",
                    "LOADING",
                    name,
                    "description"
                )
            )
        )
    }

    /**
     * Apart from the first street line and a random location id, every value is fixed, including
     * coordinates 100.0 and 200.0 and the timezone "America/Los_Angeles". Two locations built with
     * the same street are therefore equal except for their ids.
     */
    fun getLocation(streetOne: String): JobFields.Location {
        return JobFields.Location(
            "Location",
            JobFields.Location.Fragments(
                LocationFields(
                    "Location",
                    UUID.randomUUID().toString(),
                    LocationFields.Address(
                        "Address",
                        LocationFields.Address.Fragments(
                            AddressFields(
                                "Address",
                                streetOne,
                                "Apartment 101",
                                "Chattanooga",
                                "Southeast",
                                "United States",
                                "37421"
                            )
                        )
                    ),
                    LocationFields.Coordinates(
                        "Coordinates",
                        LocationFields.Coordinates.Fragments(
                            CoordinateFields(
                                "Coordinates",
                                "100".toDouble(),
                                "200".toDouble()
                            )
                        )
                    ),
                    "America/Los_Angeles",
                    LocationFields.PropertyInfo(
                        "PropertyInfo",
                        LocationFields.PropertyInfo.Fragments(
                            PropertyInfoFields(
                                "PropertyInfo",
                                "Type1",
                                "1".toInt(),
                                "1000".toInt(),
                                "1".toInt(),
                                false,
                                false,
                                "2".toInt(),
                                "1".toInt(),
                                mutableListOf()
                            )
                        )
                    )
                )
            )
        )
    }

    /**
     * Builds an availability entry in the wrapper that the GetAvailabilityQuery result needs. The
     * trailing count is fixed at 0, and the id is random unless the caller gives one.
     */
    @JvmOverloads
    fun createAvailability(
        startsAt: Int,
        startTimezone: String,
        endsAt: Int,
        endTimezone: String,
        available: Boolean,
        submitted: Boolean,
        id: String = UUID.randomUUID().toString()
    ): GetAvailabilityQuery.Availability {
        return GetAvailabilityQuery.Availability(
            "Availability",
            GetAvailabilityQuery.Availability.Fragments(
                AvailabilityFields(
                    "Availability",
                    id,
                    startsAt,
                    startTimezone,
                    endsAt,
                    endTimezone,
                    available,
                    submitted,
                    0
                )
            )
        )
    }

    /**
     * Holds the same field values as createAvailability, but wrapped for the
     * SetAvailabilityMutation result, so the two results cannot be swapped.
     */
    @JvmOverloads
    fun createAvailabilityForSet(
        startsAt: Int,
        startTimezone: String,
        endsAt: Int,
        endTimezone: String,
        available: Boolean,
        submitted: Boolean,
        id: String = UUID.randomUUID().toString()
    ): SetAvailabilityMutation.SetAvailability {
        return SetAvailabilityMutation.SetAvailability(
            "Availability",
            SetAvailabilityMutation.SetAvailability.Fragments(
                AvailabilityFields(
                    "Availability",
                    id,
                    startsAt,
                    startTimezone,
                    endsAt,
                    endTimezone,
                    available,
                    submitted,
                    0
                )
            )
        )
    }

    /**
     * Index 0 picks the first worker for a skill, and any other index, negative ones included,
     * picks the second. Skills other than DRIVING, LOADING and PACKING throw.
     */
    fun getWorker(jobSkill: JobSkill, index: Int): JobSlotFields.User {
        when (jobSkill) {
            JobSkill.DRIVING -> {
                if (index == 0) {
                    return getClaimedUser(
                        "84ecceca-1633-42dd-93ac-eb26396e8c78",
                        "Jorge",
                        "Driverer"
                    )
                } else {
                    return getClaimedUser(
                        "aa010566-4946-40d8-bfd8-9b6a916e3e17",
                        "Leo",
                        "Driverer"
                    )
                }
            }
            JobSkill.LOADING -> {
                if (index == 0) {
                    return getClaimedUser(
                        "e743c296-4ef0-4e5a-a3f0-18151d26c49d",
                        "Romario",
                        "Loaderer"
                    )
                } else {
                    return getClaimedUser(
                        "b4492414-21ab-4dc2-b7f2-855d99ee2525",
                        "Bebeto",
                        "Loaderer"
                    )
                }
            }
            // The PACKING workers reuse the two ids of the DRIVING workers, so code that matches
            // users by id will treat a packer and a driver as the same user.
            JobSkill.PACKING -> {
                if (index == 0) {
                    return getClaimedUser(
                        "84ecceca-1633-42dd-93ac-eb26396e8c78",
                        "Dunga",
                        "Packerer"
                    )
                } else {
                    return getClaimedUser(
                        "aa010566-4946-40d8-bfd8-9b6a916e3e17",
                        "Mauro",
                        "Packerer"
                    )
                }
            }
            else -> throw Exception("Not supported job skill")
        }
    }

    /**
     * Wraps the given user data, so the caller controls the id, name and photo.
     */
    fun createUser(user: UserSlotFields): JobSlotFields.User = JobSlotFields.User("User", JobSlotFields.User.Fragments(user))

    /**
     * Every figure is passed through as given, and the trailing list is always empty.
     */
    fun createPayoutPeriod(
        start: Int,
        end: Int,
        paid: Int,
        totalAmount: PayoutPeriodFields.TotalAmount,
        totalMinutes: Int,
        totalJobs: Int,
        summary: PayoutPeriodFields.Summary
    ): GetPayoutsPeriodQuery.PayoutPeriod {
        return GetPayoutsPeriodQuery.PayoutPeriod(
            "Payout",
            GetPayoutsPeriodQuery.PayoutPeriod.Fragments(
                PayoutPeriodFields(
                    "Payout",
                    start,
                    end,
                    paid,
                    totalAmount,
                    totalMinutes,
                    totalJobs,
                    summary,
                    mutableListOf()
                )
            )
        )
    }

    /**
     * Only the id and the two names vary. The phone number and the photo are the same for every
     * worker that getWorker returns.
     */
    private fun getClaimedUser(id: String, firstName: String, lastName: String) = JobSlotFields.User(
        "User",
        JobSlotFields.User.Fragments(
            UserSlotFields(
                "User",
                id,
                firstName,
                lastName,
                "(123)456-789",
                UserSlotFields.Photo(
                    "Image",
                    UserSlotFields.Photo.Fragments(
                        PhotoFields(
                            "Image",
                            "01",
                            "testurl.com/profile_picture"
                        )
                    )
                )
            )
        )
    )
}
