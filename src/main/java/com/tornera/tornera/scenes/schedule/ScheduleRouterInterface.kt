/*
 * Declares the two navigation actions a scheduling screen router must provide.
 */
package com.tornera.tornera.scenes.schedule

import com.tornera.tornera.scenes.availability.HourTimeRange

interface ScheduleRouterInterface {
    fun repeatEvery(currentWeekDay: Int, hourTimeRange: HourTimeRange, weekDays: List<Int>)
    fun finish()
}
