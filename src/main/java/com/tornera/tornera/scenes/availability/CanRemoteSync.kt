/*
 * Decides whether availability may be synced remotely, from the count of selected recurring days
 * or from a successful non-empty schedule map.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.DaySchedule
import com.tornera.tornera.scenes.schedule.list.RecurringScheduleAdapter.RecurringDayModel
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState
import org.joda.time.LocalDate

internal suspend fun canRemoteSync(submitLoadingState: SubmitLoadingState<Map<LocalDate, DaySchedule>>, isRecurring: Boolean, recurringModels: List<RecurringDayModel>): Boolean {
    // When not recurring, any state other than Success, or a Success with null or empty data,
    // yields false.
    return when {
        // A recurring schedule needs at least five selected days.
        isRecurring -> recurringModels.count { it.isSelected } >= 5
        else -> !(submitLoadingState as? SubmitLoadingState.Success)?.data.isNullOrEmpty()
    }
}
