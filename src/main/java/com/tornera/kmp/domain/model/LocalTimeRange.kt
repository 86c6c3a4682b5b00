/*
 * Represents an inclusive span of calendar dates that can be walked one day at a time and sent
 * through a Parcel. Iteration uses an inner iterator that reads the outer start and endInclusive.
 * Parceling hands each bound to LocalDateParceler, writing start and then endInclusive, and the
 * Creator reads them back in that same order.
 */
package com.tornera.kmp.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.tornera.kmp.utils.LocalDateParceler

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

class LocalTimeRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate
) : ClosedRange<LocalDate>, Iterable<LocalDate>, Parcelable {

    override fun iterator(): Iterator<LocalDate> {
        return DateIterator()
    }

    private inner class DateIterator() : Iterator<LocalDate> {
        private var current = start

        /**
         * When start is after endInclusive the range is empty and nothing is yielded; equal bounds
         * yield exactly one date.
         */
        override fun hasNext(): Boolean {
            return current <= endInclusive
        }

        override fun next(): LocalDate {
            val result = current
            current = nextElem()
            return result
        }

        private fun nextElem(): LocalDate {
            return current.plus(1, DateTimeUnit.DAY)
        }
    }

    override fun equals(other: Any?): Boolean {
        // Any two empty ranges are equal whatever their bounds; non-empty ranges must match on
        // both ends.
        return other is LocalTimeRange && (isEmpty() && other.isEmpty() ||
                start == other.start &&
                endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        return start.hashCode() * 31 + endInclusive.hashCode()
    }

    override fun toString(): String {
        return "$start..$endInclusive"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(LocalDateParceler) { start.write(parcel, flags) }
        with(LocalDateParceler) { endInclusive.write(parcel, flags) }
    }

    class Creator : Parcelable.Creator<LocalTimeRange> {
        /**
         * Named arguments still evaluate in source order, so start is read before endInclusive,
         * mirroring writeToParcel.
         */
        override fun createFromParcel(source: Parcel): LocalTimeRange =
            LocalTimeRange(
                start = LocalDateParceler.create(source),
                endInclusive = LocalDateParceler.create(source)
            )

        override fun newArray(size: Int): Array<out LocalTimeRange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalTimeRange> = Creator()
    }
}
