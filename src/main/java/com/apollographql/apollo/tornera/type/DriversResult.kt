/*
 * Names the GraphQL object type DriversResult through a companion ObjectType descriptor.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class DriversResult {
  companion object {
    val type: ObjectType = ObjectType.Builder("DriversResult").build()
  }
}
