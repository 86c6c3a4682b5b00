/*
 * Input holding the required Double values lat and lng, with no Optional fields.
 */
package com.apollographql.apollo.tornera.type

data class CoordinatesInput(
  val lat: Double,
  val lng: Double,
)
