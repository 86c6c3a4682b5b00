/*
 * Describes a driver update in which only id is required; each other field defaults to
 * Optional.Absent, which stays distinct from Optional.Present(null).
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.Optional

data class UpdateDriverInput(
  val firstName: Optional<String?> = Optional.Absent,
  val lastName: Optional<String?> = Optional.Absent,
  val phone: Optional<String?> = Optional.Absent,
  val email: Optional<String?> = Optional.Absent,
  val receiveTexts: Optional<Boolean?> = Optional.Absent,
  val id: String
)
