/*
 * True when morning spans exactly shift one and afternoon runs from shift one's end to shift two's
 * end.
 */
@file:JvmName("DayScheduleKt")

package com.tornera.kmp.domain.model

internal fun isAllDaySelected(mornWindow: HourTimeRange?, afternoonWindow: HourTimeRange?) =
    mornWindow?.start == Slots.SHIFT_1_START_TIME
        && mornWindow?.endInclusive == Slots.SHIFT_1_END_TIME
        && afternoonWindow?.start == Slots.SHIFT_1_END_TIME
        && afternoonWindow?.endInclusive == Slots.SHIFT_2_END_TIME
