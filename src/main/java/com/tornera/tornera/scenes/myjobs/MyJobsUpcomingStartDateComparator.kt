/*
 * Sorts upcoming-job Models by start date, earliest first, with null dates first; any other
 * element type fails the cast.
 */
package com.tornera.tornera.scenes.myjobs

class MyJobsUpcomingStartDateComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(
                (a as MyJobsUpcomingJobListItem.Model).startDate,
                (b as MyJobsUpcomingJobListItem.Model).startDate
        )
    }
}
