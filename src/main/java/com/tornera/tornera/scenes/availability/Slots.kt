/*
 * Lists the start hours offered as morning and afternoon slots and classifies a time as one or the
 * other. While is3hourSlot is true, the shorter hour lists are used.
 */
package com.tornera.tornera.scenes.availability

import org.joda.time.LocalTime

object Slots {

    private var is3hourSlot = true

    val SERVER_MORNING_SLOT = listOf(8, 11, 12, 13, 14)
    val SERVER_AFTERNOON_SLOT = listOf(14, 17, 18, 19, 20)

    fun morning() = if (!is3hourSlot) {
        SERVER_MORNING_SLOT
    } else {
        listOf(8, 12, 13, 14)
    }

    fun afternoon() = if (!is3hourSlot) {
        SERVER_AFTERNOON_SLOT
    } else {
        listOf(14, 18, 19, 20)
    }

    fun all() = morning() + afternoon()

    fun isTimeMorningSlot(localTime: LocalTime): Boolean {
        val first = morning().first()
        val last = morning().last()
        val timeHour = localTime.hourOfDay
        // Hours 8 through 14 inclusive count as morning, so 14:30 is morning. Any other hour,
        // including 06:00, counts as afternoon.
        return timeHour in first..last
    }

    fun isTimeAfternoonSlot(localTime: LocalTime): Boolean {
        return !isTimeMorningSlot(localTime)
    }
}
