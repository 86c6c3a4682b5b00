/*
 * Converts REST data-source flows into domain models for claimable jobs, weekly availability and
 * payouts. Each public method calls one AccountsOpenApiDataSource method and reshapes only the
 * success payload through mapSuccess. Writing availability splits each DaySchedule's morning and
 * afternoon windows into slot-sized requests. Reading availability parses slot ids back into
 * AvailabilityHolder values, and generateAvailabilityModel rebuilds per-day schedules from them.
 * Times pass through three zones: the device zone for job display, UTC for date-range bounds and
 * America/New_York for slot epochs.
 */
package com.tornera.kmp.domain.repository

import com.tornera.kmp.data.rest.openApi.dataSource.AccountsOpenApiDataSource
import com.tornera.kmp.data.rest.openApi.model.CreateAvailabilityRequest
import com.tornera.kmp.domain.model.ClaimableJob
import com.tornera.kmp.domain.model.DaySchedule
import com.tornera.kmp.domain.model.HourTimeRange
import com.tornera.kmp.domain.model.JobPayout
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.LocalTimeRange
import com.tornera.kmp.domain.model.PayoutDetails
import com.tornera.kmp.domain.model.PayoutSummary
import com.tornera.kmp.domain.model.PayoutTypeTotals
import com.tornera.kmp.domain.model.Slots
import com.tornera.kmp.domain.model.Transaction
import com.tornera.kmp.domain.model.mapSuccess
import com.tornera.kmp.domain.model.slotHourToLocalTime

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDate
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char

/**
 * Stateless apart from the data source, which is created here unless the caller supplies one.
 */
class AccountsRepository(
    private val restDataSource: AccountsOpenApiDataSource = AccountsOpenApiDataSource()
) {
    /**
     * One availability slot from the server, resolved to full date-times; isAvailable feeds window
     * reconstruction and isSubmitted marks the whole day as submitted.
     */
    data class AvailabilityHolder(
        val start: LocalDateTime,
        val end: LocalDateTime,
        val isAvailable: Boolean,
        val isSubmitted: Boolean
    )

    /**
     * Maps each job DTO to a ClaimableJob; the bonus is fixed at 0 and unread at false.
     */
    fun getClaimableJobs(
        userId: String,
        pageSize: Int,
        offset: Int
    ): Flow<LoadingEvent<List<ClaimableJob>>> {
        return restDataSource.getClaimableJobs(
            userId = userId,
            pageSize = pageSize,
            offset = offset
        )
            .mapSuccess { response ->
                response.map { dto ->
                    val maxTransaction = dto.transactions.maxByOrNull { it.amount }
                    // The estimated payout is the single largest transaction amount, not a sum;
                    // for amounts 20 and 35 it is 35, and a job with no transactions gets 0.
                    val basePay = maxTransaction?.amount ?: 0
                    // Job times are shown in the device's own time zone, not the zone used for
                    // availability slots.
                    val jobStart = fromEpochSeconds(dto.jobStart)
                    val jobEnd = fromEpochSeconds(dto.jobEnd)
                    val now = toDeviceLocalDateTime(Clock.System.now())

                    ClaimableJob(
                        id = dto.jobCode,
                        serviceId = dto.serviceCode,
                        payoutStrategy = dto.pricingStrategy,
                        estimatedPayout = basePay.toDouble(),
                        bonus = 0.toDouble(),
                        startDate = LocalDateTime.Format {
                            // Produces text such as "Monday, Mar 4", with no zero padding on the
                            // day.
                            dayOfWeek(DayOfWeekNames.ENGLISH_FULL)
                            chars(", ")
                            monthName(MonthNames.ENGLISH_ABBREVIATED)
                            char(' ')
                            dayOfMonth(Padding.NONE)
                        }.format(jobStart),
                        startHour = jobStart.formatHour(),
                        // Job length in whole hours, paired with one hour more
                        estimatedInterval = (toDeviceInstant(jobEnd) - toDeviceInstant(jobStart)).inWholeHours.toInt()
                            .let { hours -> Pair(hours, hours + 1) },
                        timeLeftToExpire = if (now != null) {
                            // Renders the delta as hours and leftover minutes: 125 minutes gives
                            // "2h:5m", 60 minutes gives "1h", and anything under a minute gives an
                            // empty string.
                            buildString {
                                val delta = toDeviceInstant(now) - Clock.System.now()
                                val mins = delta.inWholeMinutes % 60
                                if (delta.inWholeHours > 0) {
                                    append(delta.inWholeHours)
                                    append("h")
                                    if (mins > 0) append(":")
                                }
                                if (mins > 0) {
                                    append(mins)
                                    append("m")
                                }
                            }
                        } else {
                            null
                        },
                        unread = false
                    )
                }
            }
    }

    /**
     * Requests are flattened in day order, with a day's morning segments before its afternoon
     * segments.
     */
    fun setAvailability(
        userId: String,
        schedules: List<DaySchedule>
    ): Flow<LoadingEvent<Unit>> {
        return restDataSource.setAvailability(
            userId = userId,
            availabilityItems = schedules.flatMap { daySchedule ->
                mutableListOf<CreateAvailabilityRequest>()
                    .apply {
                        processWindows(
                            daySchedule = daySchedule,
                            slots = Slots.SERVER_MORNING_SLOT,
                            window = daySchedule.mornWindow,
                            availabilityRequests = this
                        )
                        processWindows(
                            daySchedule = daySchedule,
                            slots = Slots.SERVER_AFTERNOON_SLOT,
                            window = daySchedule.afternoonWindow,
                            availabilityRequests = this
                        )
                    }
            }
        )
            .mapSuccess {
                // The response data is not mapped; success is reported as Unit.
                Unit
            }
    }

    /**
     * Turns consecutive slot boundaries into segments, so n boundaries give n-1 requests. A
     * segment is available only when it lies entirely inside the window, and quantity mirrors this
     * as 1 or 0. A null window marks every segment unavailable. If the boundaries convert to 8:00,
     * 10:00 and 12:00 and the window is 8:00–10:00, the first segment is available and the second
     * is not.
     */
    private fun processWindows(
        daySchedule: DaySchedule,
        slots: List<Int>,
        window: HourTimeRange?,
        availabilityRequests: MutableList<CreateAvailabilityRequest>
    ) {
        // A single boundary cannot form a segment.
        if (slots.size < 2) {
            // no segments provided... skipping!
            return
        }

        for (i in 1..<slots.size) {
            val start = slots[i - 1].slotHourToLocalTime()
            val end = slots[i].slotHourToLocalTime()
            // Segment epochs use the New York default of LocalDateTime.toEpochSeconds, so the same
            // slot maps to the same instant on every device.
            availabilityRequests.add(
                CreateAvailabilityRequest(
                    startTimeEpoch = toLocalDateTime(date = daySchedule.day, localTime = start)
                        .toEpochSeconds(),
                    endTimeEpoch = toLocalDateTime(date = daySchedule.day, localTime = end)
                        .toEpochSeconds(),
                    available = window?.let { it.endInclusive >= end && it.start <= start } ?: false,
                    quantity = window?.let { if (it.endInclusive >= end && it.start <= start) 1 else 0 } ?: 0,
                    blackout = false
                )
            )
        }
    }

    /**
     * The query is widened by one day on each side. Ids are split on underscores: the first part
     * is parsed as an ISO date, and the second and third as HH:mm start and end times. A malformed
     * id makes the parse throw. Dates that fall outside the window are grouped but never looked up
     * by generateAvailabilityModel, so they drop out of the result.
     */
    fun getAvailabilityForWindow(
        userId: String,
        window: Pair<LocalDate, LocalDate>
    ): Flow<LoadingEvent<Map<LocalDate, DaySchedule>>> {
        return restDataSource.getAvailability(
                userId = userId,
                startDateTimeEpoch = window.first.minus(1, DateTimeUnit.DAY).toEpochSeconds(),
                endDateTimeEpoch = window.second.plus(1, DateTimeUnit.DAY).toEpochSeconds()
            ).mapSuccess { response ->
                val cachedAvailabilities = response.groupBy { dto ->
                    dto.id.split("_").first().toLocalDate()
                }.mapValues { entry ->
                    entry.value.map { dto ->
                        val timeFormat = LocalTime.Format {
                            hour(Padding.ZERO)
                            char(':')
                            minute(Padding.ZERO)
                        }
                        val split = dto.id.split("_")
                        val start = timeFormat.parse(split[1])
                        val end = timeFormat.parse(split[2])
                        AvailabilityHolder(
                            start = toLocalDateTime(entry.key, start),
                            end = toLocalDateTime(entry.key, end),
                            isAvailable = dto.available,
                            isSubmitted = dto.submitted
                        )
                    }
                }
                generateAvailabilityModel(
                    availabilityIndexed = cachedAvailabilities,
                    window = window
                )
            }
    }

    /**
     * Seconds and nanoseconds are zero, so only the hour and minute survive.
     */
    private fun toLocalDateTime(
        date: LocalDate,
        localTime: LocalTime
    ) = LocalDateTime(
        date.year,
        date.monthNumber,
        date.dayOfMonth,
        localTime.hour,
        localTime.minute
    )

    /**
     * Midnight UTC of the date, truncated to Int to match the request parameters.
     */
    private fun LocalDate.toEpochSeconds() = atStartOfDayIn(TimeZone.UTC).epochSeconds.toInt()

    /**
     * Interprets the wall time in America/New_York unless another zone is passed.
     */
    private fun LocalDateTime.toEpochSeconds(
        zone: TimeZone = TimeZone.of("America/New_York")
    ) = toInstant(zone).epochSeconds.toInt()

    /**
     * Uses the device's current default zone; results shift if the user changes zones.
     */
    private fun toDeviceInstant(localTime: LocalDateTime): Instant {
        return localTime.toInstant(TimeZone.currentSystemDefault())
    }

    private fun toDeviceLocalDateTime(instant: Instant): LocalDateTime {
        return instant.toLocalDateTime(TimeZone.currentSystemDefault())
    }

    /**
     * Formats 14:05 as "2:05 PM"; the hour is unpadded and the minute keeps its default padding.
     */
    private fun LocalDateTime.formatHour(): String {
        return this.format(LocalDateTime.Format {
            amPmHour(Padding.NONE)
            char(':')
            minute()
            char(' ')
            amPmMarker("AM", "PM")
        })
    }

    /**
     * Inverse direction of toDeviceInstant: the epoch instant shown as device wall time.
     */
    private fun fromEpochSeconds(epochSeconds: Int): LocalDateTime {
        return toDeviceLocalDateTime(Instant.fromEpochSeconds(epochSeconds.toLong()))
    }

    /**
     * Every date yielded by the window range gets an entry, even with no data; such days have null
     * windows and are not submitted. Holders are split into morning and afternoon by whether their
     * end time counts as a morning slot.
     */
    internal fun generateAvailabilityModel(
        availabilityIndexed: Map<LocalDate, List<AvailabilityHolder>>,
        // When null, only the dates present in availabilityIndexed are included
        window: Pair<LocalDate, LocalDate>? = null
    ): HashMap<LocalDate, DaySchedule> {
        return hashMapOf<LocalDate, DaySchedule>().apply {
            val dateIterator = window?.let {
                LocalTimeRange(start = it.first, endInclusive = it.second).iterator()
            } ?: availabilityIndexed.keys.iterator()
            while (dateIterator.hasNext()) {
                val currentDate = dateIterator.next()
                val availabilitiesForDate = availabilityIndexed[currentDate] ?: emptyList()
                val byMorningSlot = availabilitiesForDate.groupBy { holder ->
                    Slots.isTimeMorningSlot(holder.end.time)
                }
                val morning = byMorningSlot[true]
                val afternoon = byMorningSlot[false]
                // One submitted slot is enough to mark the whole day submitted.
                val submitted = availabilitiesForDate.any { holder -> holder.isSubmitted }
                val span = DaySchedule(
                    day = currentDate,
                    mornWindow = morning.getHourTimeRangeForShift(),
                    afternoonWindow = afternoon.getHourTimeRangeForShift(),
                    isSubmitted = submitted
                )
                put(currentDate, span)
            }
        }
    }

    /**
     * Spans from the start of the first available holder to the end of the last, relying on list
     * order. Unavailable holders in between do not split the range: available 8–10, unavailable
     * 10–12 and available 12–14 give 8:00–14:00. A null list, or one with no available holder,
     * gives null.
     */
    private fun List<AvailabilityHolder>?.getHourTimeRangeForShift(): HourTimeRange? {
        return this?.firstOrNull { it.isAvailable }?.start?.time?.let { start ->
            this?.lastOrNull { it.isAvailable }?.end?.time?.let { end ->
                HourTimeRange(start, end)
            }
        }
    }

    /**
     * Defaults fetch the first ten summaries, newest first; fields are copied one to one, with the
     * server date kept as epoch seconds.
     */
    fun getPayoutSummaries(
        userId: String,
        limit: Int = 10,
        offset: Int = 0,
        sort: String = "date:desc"
    ): Flow<LoadingEvent<List<PayoutSummary>>> {
        return restDataSource.getPayoutSummaries(
            userId = userId,
            limit = limit,
            offset = offset,
            sort = sort
        ).mapSuccess {
            it.map { summary ->
                PayoutSummary(
                    status = summary.status,
                    totalAmount = summary.totalAmount,
                    numberOfJobs = summary.numberOfJobs,
                    dateEpochSeconds = summary.date
                )
            }
        }
    }

    /**
     * Copies each payout's totals and per-job entries into domain models without any
     * recalculation.
     */
    fun getPayoutDetails(
        userId: String,
        payoutStatus: String,
        payoutDate: Int,
        limit: Int = 10,
        offset: Int = 0
    ): Flow<LoadingEvent<List<PayoutDetails>>> {
        return restDataSource.getPayoutDetails(
            userId = userId,
            payoutStatus = payoutStatus,
            payoutDate = payoutDate,
            limit = limit,
            offset = offset
        ).mapSuccess {
            it.map { details ->
                PayoutDetails(
                    jobCount = details.jobCount,
                    totalAmount = details.totalAmount,
                    totalBillableDuration = details.totalBillableDuration,
                    payoutTypeTotals = with (details.payoutTypeTotals) {
                        PayoutTypeTotals(
                            base = base,
                            claim = claim,
                            engagement = engagement,
                            performance = performance,
                            tip = tip,
                            travel = travel
                        )
                    },
                    jobs = details.jobs.map { transactionJob ->
                        JobPayout(
                            jobSlotCode = transactionJob.jobSlotCode,
                            jobCode = transactionJob.jobCode,
                            orderCode = transactionJob.orderCode,
                            jobStart = transactionJob.jobStart,
                            jobEnd = transactionJob.jobEnd,
                            serviceCode = transactionJob.serviceCode,
                            pricingStrategy = transactionJob.pricingStrategy,
                            transactions = transactionJob.transactions.map {
                                // Only the transaction id is carried over; other transaction
                                // fields are dropped.
                                Transaction(id = it.id)
                            },
                            transactionTotal = transactionJob.transactionTotal
                        )
                    },
                    status = details.status,
                    payoutDate = details.payoutDate
                )
            }
        }
    }
}
