/*
 * Converts the shared-module schedule models into the app's own HourTimeRange, DaySchedule and
 * WeekSchedule types. The day and week converters reuse the range converter for both windows, and
 * a null window stays null.
 */
package com.tornera.tornera.utils

import com.tornera.tornera.scenes.availability.HourTimeRange
import com.tornera.tornera.scenes.schedule.list.DaySchedule
import com.tornera.tornera.scenes.schedule.list.WeekSchedule
import com.tornera.kmp.domain.model.DaySchedule as KmpDaySchedule
import com.tornera.kmp.domain.model.HourTimeRange as KmpHourTimeRange
import com.tornera.kmp.domain.model.WeekSchedule as KmpWeekSchedule

fun KmpHourTimeRange.toHourTimeRange(): HourTimeRange = HourTimeRange(
    start.toLocalTime(),
    endInclusive.toLocalTime()
)

fun KmpDaySchedule.toDaySchedule(): DaySchedule = DaySchedule(
    day.toLocalDate(),
    mornWindow?.toHourTimeRange(),
    afternoonWindow?.toHourTimeRange(),
)

/**
 * Unlike day in the day converter, weekDay is passed through unconverted.
 */
fun KmpWeekSchedule.toWeekSchedule(): WeekSchedule = WeekSchedule(
    weekDay,
    mornWindow?.toHourTimeRange(),
    afternoonWindow?.toHourTimeRange(),
)
