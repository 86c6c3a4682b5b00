/*
 * Holds a property's type, room count and area, plus optional extras and a nullable list of string
 * key/value metadata, as fragment data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PropertyInfoFields(
  val type: String,
  val rooms: Int,
  val area: Int,
  val garage: Int?,
  val attic: Boolean?,
  val basement: Boolean?,
  val stories: Int?,
  val floor: Int?,
  val metadata: List<Metadatum>?
) : Fragment.Data {
  data class Metadatum(
    val key: String,
    val value: String
  )
}
