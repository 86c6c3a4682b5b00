/*
 * Exposes the Location schema ObjectType, built from its name alone.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class Location {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Location",
    ).build()
  }
}
