/*
 * Describes one calendar day with optional morning and afternoon hour windows and a submitted
 * flag, parcelled through LocalDateParceler; emptiness and all-day checks both derive from the two
 * windows.
 */
package com.tornera.kmp.domain.model

import android.os.Parcelable
import com.tornera.kmp.utils.LocalDateParceler
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.daysUntil
import kotlinx.datetime.toLocalDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith

@Parcelize
data class DaySchedule(
    val day: @WriteWith<LocalDateParceler> LocalDate,
    val mornWindow: HourTimeRange? = null,
    val afternoonWindow: HourTimeRange? = null,
    val isSubmitted: Boolean = false
) : Parcelable {

    /**
     * Counts days from of (today in the system zone by default) to day, so past days give negative
     * counts and also pass; e.g. a day two days earlier gives -2.
     */
    fun within7Days(
        of: LocalDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    ): Boolean = of.daysUntil(day) <= 7
    fun isEmpty(): Boolean = mornWindow == null && afternoonWindow == null
    /**
     * Delegates to the top-level check, so both windows must match the exact shift boundaries.
     */
    fun isAllDaySelected() = isAllDaySelected(mornWindow, afternoonWindow)
}
