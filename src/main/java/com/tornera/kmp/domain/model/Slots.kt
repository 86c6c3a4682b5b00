/*
 * Defines the morning and afternoon slot start hours and derives shift boundary times from them.
 * The private is3hourSlot flag picks the shorter hour lists instead of the server ones.
 */
package com.tornera.kmp.domain.model

import kotlinx.datetime.LocalTime

object Slots {

    // When set, the 3-hour slot lists are used instead of the server slot lists.
    private var is3hourSlot: Boolean = true

    val SERVER_MORNING_SLOT = listOf(8, 11, 12, 13, 14)
    val SERVER_AFTERNOON_SLOT = listOf(14, 17, 18, 19, 20)

    fun morning(): List<Int> = if (!is3hourSlot) SERVER_MORNING_SLOT else listOf(8, 12, 13, 14)
    fun afternoon(): List<Int> = if (!is3hourSlot) SERVER_AFTERNOON_SLOT else listOf(14, 18, 19, 20)
    fun all(): List<Int> = morning() + afternoon()

    fun isTimeMorningSlot(localTime: LocalTime): Boolean {
        val morningStartTime = morning().first()
        val morningEndTime = morning().last()

        // Hour 14 ends morning and starts afternoon, so 14:30 counts as morning (range 8..14).
        return localTime.hour in morningStartTime..morningEndTime
    }

    /**
     * Any hour outside the morning range, including before 8, is treated as afternoon.
     */
    fun isTimeAfternoonSlot(localTime: LocalTime) = !isTimeMorningSlot(localTime)

    /**
     * These vals are built once at object init from the lists: 8:00, 14:00 and 20:00.
     */
    val SHIFT_1_START_TIME = LocalTime(
        hour = morning().first(),
        minute = 0
    )

    val SHIFT_1_END_TIME = LocalTime(
        hour = afternoon().first(),
        minute = 0
    )

    val SHIFT_2_END_TIME = LocalTime(
        hour = afternoon().last(),
        minute = 0
    )

}
