/*
 * Row state: weekday number, optional hour range, mutable selection flag.
 */
package com.tornera.tornera.scenes.schedule.repeat

import com.tornera.tornera.scenes.availability.HourTimeRange

data class RepeatWeekItem(val weekDay: Int, val hourTimeRange: HourTimeRange?, var selected: Boolean = false)
