/*
 * Models an inclusive span of LocalDate values that iterates one day at a time and compares by its
 * two endpoints.
 */
package com.tornera.tornera.scenes.availability

import org.joda.time.LocalDate

class LocalTimeRange(
    override val start: LocalDate,
    override val endInclusive: LocalDate
) : ClosedRange<LocalDate>, Iterable<LocalDate> {
    override fun iterator(): Iterator<LocalDate> = object : Iterator<LocalDate> {
        private var current = start

        // An end equal to the start yields one date. An end before the start yields none, and such
        // a range is empty and equals every other empty one.
        override fun hasNext() = current <= endInclusive

        override fun next(): LocalDate {
            val next = current
            current = nextElem()
            return next
        }

        private fun nextElem() = current.plusDays(1)
    }

    override fun equals(other: Any?): Boolean =
        other is LocalTimeRange &&
            (isEmpty() && other.isEmpty() ||
                    start == other.start &&
                    endInclusive == other.endInclusive)

    override fun hashCode(): Int =
        31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
