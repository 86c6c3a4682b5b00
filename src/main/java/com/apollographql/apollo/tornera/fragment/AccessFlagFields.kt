/*
 * Holds the fragment's four nullable access values: three flags and a stairs count.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class AccessFlagFields(
  val elevator: Boolean?,
  val elevatorReserved: Boolean?,
  val longWalkToTruck: Boolean?,
  val stairs: Int?
) : Fragment.Data
