/*
 * Compares day schedules by their day value alone, so sorting with it orders them ascending and
 * treats equal days as equal.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.DaySchedule
import kotlin.comparisons.compareValues

class DayScheduleComparator<T> : Comparator<DaySchedule> {
    override fun compare(left: DaySchedule, right: DaySchedule): Int {
        return compareValues(left.day, right.day)
    }
}
