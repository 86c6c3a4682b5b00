/*
 * Wraps a DaySchedule with optional morning and afternoon price values and the day's jobs for list
 * display, with a DiffUtil callback and flags the view layer reads.
 */
package com.tornera.tornera.scenes.schedule.list

import androidx.recyclerview.widget.DiffUtil
import com.tornera.tornera.scenes.availability.AvailabilityFragment

data class DayScheduleUiModel(
    val daySchedule: DaySchedule,
    val morningDynamicPricing: Double? = null,
    val afternoonDynamicPricing: Double? = null,
    val jobs: List<AvailabilityFragment.JobModel>
) {
    companion object {
        /**
         * Items match by day alone, so a changed window, price or job list updates the same row;
         * content changes are found through data-class equality of every field.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<DayScheduleUiModel> = object : DiffUtil.ItemCallback<DayScheduleUiModel>() {
            override fun areItemsTheSame(oldItem: DayScheduleUiModel, newItem: DayScheduleUiModel): Boolean {
                return oldItem.daySchedule.day == newItem.daySchedule.day
            }
            override fun areContentsTheSame(oldItem: DayScheduleUiModel, newItem: DayScheduleUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * These report only whether a price is present, not its value.
     */
    fun morningDynamicPricing() = morningDynamicPricing != null
    fun afternoonDynamicPricing() = afternoonDynamicPricing != null

    // Shown when any job spans the whole day, or the whole day is selected with no jobs
    fun hasToShowAllDayView() = jobs.any { it.isAllDay() } || (daySchedule.isAllDaySelected() && jobs.isEmpty())
}
