/*
 * Exposes the ObjectType describing the GraphQL type AvailabilityScheduleResult, built once from
 * just its name.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

// Type declaration for AvailabilityScheduleResult
class AvailabilityScheduleResult {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AvailabilityScheduleResult").build()
  }
}
