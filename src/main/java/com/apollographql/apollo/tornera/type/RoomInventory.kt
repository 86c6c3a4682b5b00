/*
 * Holds the schema object type descriptor for RoomInventory, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class RoomInventory {
  companion object {
    val type = ObjectType.Builder("RoomInventory").build()
  }
}
