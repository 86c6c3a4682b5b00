package com.tornera.tornera.scenes.myjobsboard

/**
 * Sort upcoming jobs so they appear in ascending order of start date
 */
class UpcomingJobStartDateComparator : Comparator<Any> {
    override fun compare(left: Any, right: Any): Int {
        // Both arguments must be upcoming-job models; any other item type throws
        // ClassCastException here.
        val leftJob = left as MyJobsBoardUpcomingJobListItem.Model
        val rightJob = right as MyJobsBoardUpcomingJobListItem.Model
        return compareValues(leftJob.startDate, rightJob.startDate)
    }
}
