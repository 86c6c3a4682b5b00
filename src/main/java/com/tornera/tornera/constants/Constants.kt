/*
 * Holds app-wide fixed values in the companion object: date patterns, shift kinds, hour-block
 * keys, delays and limits.
 */
package com.tornera.tornera.constants

class Constants {
    companion object {
        enum class DateFormat(val pattern: String) {
            WEEKDAY_MONTH_DAY("EEE, MMM d"),
            YEAR_MONTH_DAY("yyyy-MM-dd")
        }

        enum class Shifts {
            AM,
            PM,
            ALL_DAY
        }

        /**
         * Each entry is a start and end time in the form _HH:mm_HH:mm. The blocks are contiguous
         * and cover 08:00 to 20:00.
         */
        val fixedHourBlocks = listOf(
            "_08:00_11:00",
            "_11:00_12:00",
            "_12:00_13:00",
            "_13:00_14:00",
            "_14:00_17:00",
            "_17:00_18:00",
            "_18:00_19:00",
            "_19:00_20:00"
        )

        const val LENGTH_OF_SHIFT = 6
        const val SHORT_DELAY = 1500L
        const val LONG_DELAY = 2500L
        const val MAX_HOURS = 54
    }

}
