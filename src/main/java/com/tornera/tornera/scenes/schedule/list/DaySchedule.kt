/*
 * Holds one calendar day with optional morning and afternoon windows, answers emptiness, seven-day
 * and all-day questions about it, and converts it to the domain model.
 */
package com.tornera.tornera.scenes.schedule.list

import com.tornera.tornera.scenes.availability.HourTimeRange
import com.tornera.tornera.utils.toLocalDateKt
import org.joda.time.Days
import org.joda.time.LocalDate
import com.tornera.kmp.domain.model.DaySchedule as DayScheduleKmp

data class DaySchedule(
    val day: LocalDate,
    val mornWindow: HourTimeRange? = null,
    val afternoonWindow: HourTimeRange? = null
) {
    fun isEmpty() = mornWindow == null && afternoonWindow == null

    /**
     * True when this day lies at most seven days after the given date.
     */
    fun within7Days(of: LocalDate = LocalDate.now()) = Days.daysBetween(of, day).days <= 7

    fun isAllDaySelected() = isAllDaySelected(mornWindow, afternoonWindow)

    /**
     * Absent windows stay null in the converted model.
     */
    fun toDayScheduleKmp(): DayScheduleKmp = DayScheduleKmp(
        day.toLocalDateKt(),
        mornWindow?.toHourTimeRangeKmp(),
        afternoonWindow?.toHourTimeRangeKmp()
    )
}
