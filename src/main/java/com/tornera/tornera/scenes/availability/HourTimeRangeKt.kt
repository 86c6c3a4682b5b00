/*
 * Lets two LocalTime values be joined with the range operator into an HourTimeRange.
 */
package com.tornera.tornera.scenes.availability

import org.joda.time.LocalTime

operator fun LocalTime.rangeTo(other: LocalTime) = HourTimeRange(this, other)
