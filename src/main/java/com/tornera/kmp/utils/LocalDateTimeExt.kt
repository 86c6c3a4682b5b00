/*
 * Adds LocalDate.now(), today's date from the system clock in the device's current default time
 * zone.
 */
package com.tornera.kmp.utils

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

fun LocalDate.Companion.now() =
    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
