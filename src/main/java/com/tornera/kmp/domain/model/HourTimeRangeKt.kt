/*
 * Lets a..b on two LocalTime values build an HourTimeRange directly.
 */
@file:JvmName("HourTimeRangeKt")

package com.tornera.kmp.domain.model

import kotlinx.datetime.LocalTime

operator fun LocalTime.rangeTo(other: LocalTime): HourTimeRange = HourTimeRange(this, other)
