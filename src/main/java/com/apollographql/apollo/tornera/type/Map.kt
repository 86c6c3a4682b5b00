/*
 * Holds the ObjectType for Map; this class shadows kotlin.collections.Map inside this package.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class Map {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Map",
    ).build()
  }
}
