package com.tornera.tornera.workers

/** Data class that stores one week day of the user's schedule with its morning and afternoon windows. */
data class SavedSchedule(
        val weekDay: Int,
        val mornWindow: Pair<Int?, Int?>,
        val afternoonWindow: Pair<Int?, Int?>
)
