/*
 * Holds one availability record; quantity and blackout are nullable, every other field is
 * required.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class AvailabilityFields(
  val id: String,
  val startsAt: Int,
  val startTimezone: String,
  val endsAt: Int,
  val endTimezone: String,
  val available: Boolean,
  val submitted: Boolean,
  val quantity: Int?,
  val blackout: Boolean?,
) : Fragment.Data
