/*
 * Decides whether a day's two windows exactly match the adapter's two shift boundaries.
 */
@file:JvmName("DayScheduleKt")

package com.tornera.tornera.scenes.schedule.list

import com.tornera.tornera.scenes.availability.HourTimeRange

/**
 * The afternoon window must begin exactly where the first shift ends, so any gap fails.
 */
internal fun isAllDaySelected(mornWindow: HourTimeRange?, afternoonWindow: HourTimeRange?): Boolean =
    // Morning and afternoon windows together cover both full shifts
    mornWindow?.start == ScheduleAdapter.SHIFT_1_START_TIME &&
            mornWindow.endInclusive == ScheduleAdapter.SHIFT_1_END_TIME &&
            afternoonWindow?.start == ScheduleAdapter.SHIFT_1_END_TIME &&
            afternoonWindow.endInclusive == ScheduleAdapter.SHIFT_2_END_TIME
