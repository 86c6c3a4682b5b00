/*
 * Holds the LocationFields fragment result: scalar id and timezone plus three nested objects, each
 * pairing its __typename with another fragment's data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class LocationFields(
  val id: String,
  val address: Address,
  val coordinates: Coordinates,
  val timezone: String,
  val propertyInfo: PropertyInfo
) : Fragment.Data {
  data class Address(
    val __typename: String,
    val addressFields: AddressFields
  )

  data class Coordinates(
    val __typename: String,
    val coordinateFields: CoordinateFields
  )

  data class PropertyInfo(
    val __typename: String,
    val propertyInfoFields: PropertyInfoFields
  )
}
