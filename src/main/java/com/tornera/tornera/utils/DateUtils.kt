/*
 * Converts local dates, times and date-times between Joda-Time and kotlinx-datetime. Each
 * conversion prints the source value as ISO-8601 text and parses that text with the other library,
 * so no fields are copied directly.
 */
package com.tornera.tornera.utils

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

fun org.joda.time.LocalDate.toLocalDateKt() = LocalDate.parse(this.toString())
fun org.joda.time.LocalTime.toLocalTimeKt() = LocalTime.parse(this.toString())
fun org.joda.time.LocalDateTime.toLocalDateTimeKt() = LocalDateTime.parse(this.toString())

fun LocalDate.toLocalDate(): org.joda.time.LocalDate = org.joda.time.LocalDate.parse(this.toString())
fun LocalTime.toLocalTime(): org.joda.time.LocalTime = org.joda.time.LocalTime.parse(this.toString())
fun LocalDateTime.toLocalDateTime(): org.joda.time.LocalDateTime = org.joda.time.LocalDateTime.parse(this.toString())
