/*
 * Holds one weekday's availability as immutable data: a null window means that shift is not
 * offered, and toWeekScheduleKmp carries those nulls through when converting to the shared model.
 */
package com.tornera.tornera.scenes.schedule.list

import com.tornera.tornera.scenes.availability.HourTimeRange

data class WeekSchedule(
    val weekDay: Int,
    val mornWindow: HourTimeRange?,
    val afternoonWindow: HourTimeRange?
) {
    fun isAllDaySelected(): Boolean {
        return isAllDaySelected(mornWindow, afternoonWindow)
    }

    fun toWeekScheduleKmp(): com.tornera.kmp.domain.model.WeekSchedule =
        com.tornera.kmp.domain.model.WeekSchedule(
            weekDay,
            mornWindow?.toHourTimeRangeKmp(),
            afternoonWindow?.toHourTimeRangeKmp()
        )
}
