/*
 * True while an alert or availability is being sent or the schedules state is Loading; any other
 * schedules state counts as not loading.
 */
package com.tornera.tornera.scenes.availability

import com.tornera.tornera.scenes.schedule.list.DayScheduleUiModel
import com.tornera.tornera.utils.statemanagement.SubmitLoadingState

fun isLoading(
    isSendingAlert: Boolean,
    isSendingAvailability: Boolean,
    schedulesState: SubmitLoadingState<List<DayScheduleUiModel>>,
): Boolean {
    return isSendingAlert || isSendingAvailability || schedulesState is SubmitLoadingState.Loading
}
