package com.tornera.tornera.scenes.myjobsboard

/**
 * Sort past jobs so they appear in descending order of start date
 */
class PastJobStartDateDescendingComparator : Comparator<Any> {
    /**
     * Arguments are swapped in compareValues, so later start dates sort first; non-past-job items
     * throw.
     */
    override fun compare(left: Any, right: Any): Int {
        val leftJob = left as MyJobsBoardPastListItem.Model
        val rightJob = right as MyJobsBoardPastListItem.Model

        return compareValues(rightJob.startDate, leftJob.startDate)
    }

}
