package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.DaySchedule
import com.tornera.tornera.scenes.schedule.list.WeekSchedule
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import org.joda.time.LocalDate

/**
 * When [userAvailabilityEnabled] is set, builds a schedule for every day of the selected window from the
 * local availability changes, falling back to the standard weekly schedule, and keeps only the days that
 * differ from the loaded availability. Otherwise the local availability changes are passed on unchanged.
 */
fun localAvailiabilityChanges(
    selectedDateWindow: Pair<LocalDate, LocalDate>,
    localAvailabilityChanges: Map<LocalDate, DaySchedule>,
    standardAvailabilityState: Map<Int, WeekSchedule>,
    availabilityState: SubmitLoadingState<Map<LocalDate, DaySchedule>>,
    userAvailabilityEnabled: Boolean,
) : SubmitLoadingState<Map<LocalDate, DaySchedule>> {
    // Without a loaded baseline there is nothing to compare against, so the non-success state is
    // returned as is.
    if (availabilityState !is SubmitLoadingState.Success) {
        return availabilityState
    }
    val availabilityByDate = availabilityState.data
    val data = if (userAvailabilityEnabled) {
        val windowStart = selectedDateWindow.first
        val windowEnd = selectedDateWindow.second

        val localAvailabilityByDate = mutableMapOf<LocalDate, DaySchedule>()

        for (day in LocalTimeRange(windowStart, windowEnd)) {
            // Standard schedules are keyed by Joda day of week, where Monday is 1 and Sunday is 7.
            val standardSchedule = standardAvailabilityState[day.dayOfWeek]
            val localSchedule = localAvailabilityChanges[day]

            // do not add empty schedules to the map
            if ((standardSchedule?.afternoonWindow != null || standardSchedule?.mornWindow != null || localSchedule != null)) {
                val scheduleForDay =
                    DaySchedule(
                        day = day,
                        mornWindow = localSchedule?.mornWindow ?: standardSchedule?.mornWindow,
                        afternoonWindow = localSchedule?.afternoonWindow
                            ?: standardSchedule?.afternoonWindow
                    )

                // only add the schedule for the day if it's different from what was returned in the state originally
                if (availabilityByDate[day] != scheduleForDay) {
                    localAvailabilityByDate[day] = scheduleForDay
                }
            }
        }
        localAvailabilityByDate
    } else {
        localAvailabilityChanges
    }

    return SubmitLoadingState.Success(data)
}
