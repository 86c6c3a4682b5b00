package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Coordinates with latitude and longitude
 */
data class CoordinateFields(
  val lat: Double,
  val lng: Double
) : Fragment.Data
