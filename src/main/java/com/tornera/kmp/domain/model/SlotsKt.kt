/*
 * Turns a slot hour, such as 14, into a LocalTime on the hour.
 */
@file:JvmName("SlotsKt")

package com.tornera.kmp.domain.model

import kotlinx.datetime.LocalTime

fun Int.slotHourToLocalTime(): LocalTime = LocalTime(
    hour = this,
    minute = 0
)
