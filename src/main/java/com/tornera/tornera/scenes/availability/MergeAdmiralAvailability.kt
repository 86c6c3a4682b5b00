/*
 * Copies the recurring day models and replaces the entry at each index keyed in admiral
 * availability.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.RecurringScheduleAdapter.RecurringDayModel

internal suspend fun mergeAdmiralAvailability(recurringModels: List<RecurringDayModel>, admiralAvailability: Map<Int, RecurringDayModel>): List<RecurringDayModel> {
    val merged = recurringModels.toMutableList()
    // Keys must be valid list indices, or the assignment throws.
    admiralAvailability.forEach { (i, dayModel) ->
        merged[i] = dayModel
    }
    return merged
}
