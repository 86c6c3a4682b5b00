/*
 * Represents a closed span of LocalTime values that can be walked one hour at a time, compared by
 * its endpoints, and passed between Android components as a Parcelable. The iterator, equality and
 * isZeroHours read only start and endInclusive. Parceling writes those two values and reads them
 * back in the same order, and toHourTimeRangeKmp hands them to the shared-module model.
 */
package com.tornera.tornera.scenes.availability

import android.os.Parcel
import android.os.Parcelable
import com.tornera.tornera.utils.toLocalTimeKt
import java.io.Serializable
import org.joda.time.LocalTime

class HourTimeRange(
    override val start: LocalTime,
    override val endInclusive: LocalTime,
) : ClosedRange<LocalTime>, Iterable<LocalTime>, Parcelable {
    /**
     * Each step keeps the start's minutes, so 08:30..11:00 yields 08:30, 09:30 and 10:30, and
     * 08:00..11:00 yields four values ending at 11:00.
     */
    override fun iterator(): Iterator<LocalTime> = object : Iterator<LocalTime> {
        private var current = start
        private var wrapped = false

        // If end is 23:00 or later, plusHours wraps past midnight to an earlier time, so the
        // wrap is recorded and ends the iteration.
        override fun hasNext() = !wrapped && current <= endInclusive

        override fun next(): LocalTime {
            val next = current
            current = nextElem()
            // For 23:00..23:30 the step after 23:00 gives 00:00, which is not after 23:00, so
            // iteration stops after one value.
            if (current <= next) wrapped = true
            return next
        }

        private fun nextElem(): LocalTime {
            return current.plusHours(1)
        }
    }

    /**
     * Any two ranges whose start is after their end are equal, whatever their endpoints.
     */
    override fun equals(other: Any?): Boolean =
        other is com.tornera.tornera.scenes.availability.HourTimeRange &&
            (isEmpty() && other.isEmpty() ||
                start == other.start &&
                endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"

    /**
     * Compares only the hour fields: 09:00..09:45 gives 0 and 22:00..01:00 gives -21, and both
     * return true.
     */
    fun isZeroHours() =
        ((this.endInclusive.hourOfDay - this.start.hourOfDay) <= 0)

    fun toHourTimeRangeKmp() =
        com.tornera.kmp.domain.model.HourTimeRange(
            this.start.toLocalTimeKt(),
            this.endInclusive.toLocalTimeKt()
        )

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(start as Serializable)
        out.writeSerializable(endInclusive as Serializable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.tornera.tornera.scenes.availability.HourTimeRange> = object : Parcelable.Creator<com.tornera.tornera.scenes.availability.HourTimeRange> {
            override fun createFromParcel(parcel: Parcel): com.tornera.tornera.scenes.availability.HourTimeRange {
                // The values must be read in the order writeToParcel wrote them, start first and
                // then end.
                val start = parcel.readSerializable() as LocalTime
                val end = parcel.readSerializable() as LocalTime
                return com.tornera.tornera.scenes.availability.HourTimeRange(start, end)
            }

            override fun newArray(size: Int): Array<com.tornera.tornera.scenes.availability.HourTimeRange?> {
                return arrayOfNulls(size)
            }
        }
    }
}
