/*
 * Converts between Date, Unix seconds, ISO strings and Joda DateTime, measures whole-unit gaps
 * between two Dates, and formats dates or times in a given zone. The two ISO readers accept only
 * an exact UTC-suffixed pattern and reinterpret its digits as wall-clock time in the supplied
 * zone. The other methods are independent single-step helpers.
 */
package com.tornera.bellhopsredux.util

import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

object DateUtils {
    val GQL_DATE_PARSER = SimpleDateFormat("yyyy-MM-ddHH:mm")
    val GQL_DATE_ONLY_PARSER = SimpleDateFormat("yyyy-MM-dd")
    val GQL_TIME_PARSER = SimpleDateFormat("HH:mm")

    fun dateFromISOString(isoString: String) : Date {
        return DateTime.parse(isoString, ISODateTimeFormat.dateTimeParser()).toDate()
    }

    /**
     * Takes seconds since the epoch. Widening to Long before multiplying keeps the millisecond
     * value from overflowing Int.
     */
    fun dateFromUnixTime(time: Int) : Date {
        return Date(time.toLong() * 1000)
    }

    /**
     * Integer division drops sub-second milliseconds, so 1999 ms becomes 1, and the Long quotient
     * is then narrowed to Int.
     */
    fun dateToUnixTime(date: Date) : Int {
        return (date.time / 1000).toInt()
    }

    /**
     * Uses a calendar in the default time zone, so adding days rolls over month and year ends, and
     * a negative count moves backwards.
     */
    fun plusDay(startDate: Date, day: Int) : Date {
        val calendar: Calendar = Calendar.getInstance()
        calendar.setTime(startDate)
        calendar.add(Calendar.DAY_OF_MONTH, day)
        return calendar.time
    }

    /**
     * Each between-method subtracts date1 from date2 and truncates toward zero. A 47-hour gap
     * gives 1 day, and a date2 earlier than date1 gives zero or a negative count.
     */
    fun daysBetween(date1: Date, date2: Date): Long {
        return (((date2.time - date1.time) / 1000 / 60) / 60) / 24
    }
    fun hoursBetween(date1: Date, date2: Date): Long {
        return ((date2.time - date1.time) / 1000 / 60) / 60
    }

    fun minutesBetween(date1: Date, date2: Date): Long {
        return (date2.time - date1.time) / 1000 / 60
    }

    fun secondsBetween(date1: Date, date2: Date): Long {
        return (date2.time - date1.time) / 1000
    }

    /**
     * Builds a fresh formatter on each call, so the zone set here applies only to this call.
     */
    fun formatDateOnly(date: Date, timeZone: TimeZone): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        sdf.timeZone = timeZone
        return sdf.format(date)
    }

    fun formatTimeOnly(date: Date, timeZone: TimeZone): String {
        val sdf = SimpleDateFormat("HH:mm")
        sdf.timeZone = timeZone
        return sdf.format(date)
    }

    fun formatDateTimeFromISO(isoDate: String, timeZone: TimeZone): DateTime? {
        // Input needs exactly three fractional digits and a literal Z; anything else falls through
        // to null.
        if (isoDate.matches("\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d\\d\\dZ".toRegex())) {
            // The trailing Z is replaced by the zone's offset in effect at that local date-time, so
            // the wall-clock digits are read as local time, not UTC. Example: "2024-07-01T10:00:00.000Z"
            // in a zone whose offset on that date is -05:00 becomes "2024-07-01T10:00:00.000-05:00".
            val timeZoneOffset: ZoneOffset =
                timeZone.toZoneId().rules.getOffset(LocalDateTime.parse(isoDate.dropLast(1)))
            val tZ = ISODateTimeFormat.dateTime().withZone(DateTimeZone.forTimeZone(timeZone))
            return tZ.parseDateTime(
                isoDate.dropLast(1) + timeZoneOffset.id
            )
        }

        return null
    }

    /**
     * Does the same conversion as formatDateTimeFromISO, but the pattern requires exactly six
     * fractional digits before the Z; any other input returns null.
     */
    fun formatDateTimeFromExapndedISO(isoDate: String, timeZone: TimeZone): DateTime? {
        if (isoDate.matches("\\d\\d\\d\\d-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\\.\\d\\d\\d\\d\\d\\dZ".toRegex())) {
            val timeZoneOffset: ZoneOffset =
                timeZone.toZoneId().rules.getOffset(LocalDateTime.parse(isoDate.dropLast(1)))
            val tZ = ISODateTimeFormat.dateTime().withZone(DateTimeZone.forTimeZone(timeZone))
            return tZ.parseDateTime(
                isoDate.dropLast(1) + timeZoneOffset.id
            )
        }

        return null
    }
}
