/*
 * Address input value where line2 defaults to Absent, so it is omitted rather than sent as null.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.Optional

data class AddressInput(
  val line1: String,
  val line2: Optional<String?> = Optional.Absent,
  val city: String,
  val region: String,
  val country: String,
  val postalCode: String,
)
