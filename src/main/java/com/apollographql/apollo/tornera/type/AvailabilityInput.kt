/*
 * Input for one availability entry, where quantity and blackout stay omitted unless given Present
 * values.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.Optional

data class AvailabilityInput(
  val id: String,
  val available: Boolean,
  val quantity: Optional<Int?> = Optional.Absent,
  val blackout: Optional<Boolean?> = Optional.Absent,
)
