/*
 * Callback through which a tapped day slot reports its day model and whether morning, afternoon or
 * all day was chosen.
 */
package com.tornera.tornera.scenes.availability.list

import com.tornera.tornera.scenes.availability.AvailabilityFragment
import com.tornera.tornera.scenes.schedule.list.DayScheduleUiModel

interface DayAvailabilityAdapterListener {

    fun onDaySlotSelected(dayScheduleUiModel: DayScheduleUiModel, jobShiftTime: AvailabilityFragment.JobShiftTime)
}
