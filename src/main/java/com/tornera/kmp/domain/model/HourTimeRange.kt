/*
 * Models an inclusive range of clock times that can be stepped through hour by hour and sent in
 * parcels. Equality treats any two empty ranges as equal and otherwise compares both ends.
 */
package com.tornera.kmp.domain.model

import android.os.Parcelable
import com.tornera.kmp.utils.LocalTimeParceler
import kotlinx.datetime.LocalTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
class HourTimeRange(
    override val start: @WriteWith<LocalTimeParceler> LocalTime,
    override val endInclusive: @WriteWith<LocalTimeParceler> LocalTime
) : ClosedRange<LocalTime>, Iterable<LocalTime>, Parcelable {

    /**
     * Yields start, then each following whole hour with minutes zeroed, up to endInclusive; e.g.
     * 08:30..10:00 yields 08:30, 09:00, 10:00.
     */
    override operator fun iterator(): Iterator<LocalTime> = object : Iterator<LocalTime> {
        var current = start
        var done = false

        // Steps one full hour, wrapping from 23 back to 0
        private fun nextElem() = LocalTime(
            hour = when(current.hour) { 23 -> 0 else -> current.hour + 1 },
            minute = 0,
            second = 0
        )

        override fun hasNext(): Boolean = !done && current <= endInclusive

        override fun next(): LocalTime {
            val next = current
            // Marking 23 as done stops after the day's last hour, since the wrap to 00:00 would
            // still satisfy current <= endInclusive and loop again.
            done = current.hour == 23
            current = nextElem()
            return next
        }
    }

    override fun equals(other: Any?): Boolean {
        return if(other is HourTimeRange) {
            return ((isEmpty() && other.isEmpty())
                    || (start == other.start) && (endInclusive == other.endInclusive))
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return start.hashCode() * 31 + endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }

    /**
     * Compares only hours, so 09:00..09:45 counts as zero hours, and a reversed range also counts.
     */
    fun isZeroHours() = (endInclusive.hour - start.hour) <= 0
}
