/*
 * Builds a LocalTime at the given hour with zero minutes and seconds.
 */
package com.tornera.tornera.scenes.availability

import org.joda.time.LocalTime

fun Int.slotHourToLocalTime() = LocalTime(this, 0, 0)
