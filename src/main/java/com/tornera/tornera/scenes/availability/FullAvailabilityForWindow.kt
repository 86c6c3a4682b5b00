/*
 * Builds the UI list of day schedules once availability has loaded. Loaded availability is merged
 * with any loaded schedule and sorted by day, then each day gets its morning and afternoon bonus
 * and the jobs that start on it. Idle, loading or failed availability is returned unchanged.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.DaySchedule
import com.tornera.tornera.scenes.schedule.list.DayScheduleUiModel
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import com.tornera.bellhopsredux.state.availability.models.AvailabilityBonus
import org.joda.time.LocalDate

fun fullAvailabilityForWindow(
    availabilityState: SubmitLoadingState<Map<LocalDate, DaySchedule>>,
    scheduleState: SubmitLoadingState<Map<LocalDate, DaySchedule>>,
    bonusesState: Map<LocalDate, AvailabilityBonus>,
    jobs: List<AvailabilityFragment.JobModel>,
): SubmitLoadingState<List<DayScheduleUiModel>> {
    val availabilityMap = when (availabilityState) {
        is SubmitLoadingState.Error -> return availabilityState
        is SubmitLoadingState.Loading -> return availabilityState
        is SubmitLoadingState.Idle -> return availabilityState
        is SubmitLoadingState.Success -> availabilityState.data
    }

    val combinedAvailabilityMap = mutableMapOf<LocalDate, DaySchedule>()
    combinedAvailabilityMap.putAll(availabilityMap)
    // if we got back schedule state, we add it to the combined availability
    if (scheduleState is SubmitLoadingState.Success) {
        // This comes after the availability so that a schedule entry replaces the availability
        // entry for the same date; a schedule state that is not Success adds nothing.
        combinedAvailabilityMap.putAll(scheduleState.data)
    }

    val schedulesList = combinedAvailabilityMap.values.sortedBy { it.day }
        .map {

            val bonusesForDay = bonusesState[it.day]
            var morningBonus: Double? = null
            var afternoonBonus: Double? = null
            // bonuses outside the morning slot count as afternoon; the last one of each slot wins
            bonusesForDay?.bonuses?.forEach { (time, bonus) ->
                if (time.hourOfDay in Slots.morning().first() until Slots.morning().last()) {
                    // Hours from the first morning slot value up to, but not including, the last
                    // one count as morning. For example, if morning were 8..12, a bonus at 12:00
                    // would go to afternoon.
                    morningBonus = bonus
                } else {
                    afternoonBonus = bonus
                }
            }

            // Jobs are matched to the day by exact start date.
            DayScheduleUiModel(
                daySchedule = it,
                morningBonus = morningBonus,
                afternoonBonus = afternoonBonus,
                confirmedJobs = jobs.filter { job ->
                    job.startLocalDate == it.day
                },
            )
        }
    return SubmitLoadingState.Success(
        data = schedulesList
    )
}
