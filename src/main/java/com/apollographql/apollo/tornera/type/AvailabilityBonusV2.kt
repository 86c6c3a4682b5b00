/*
 * Supplies a single ObjectType for the GraphQL type AvailabilityBonusV2, created once in the
 * companion.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

// Type declaration for AvailabilityBonusV2
class AvailabilityBonusV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AvailabilityBonusV2").build()
  }
}
