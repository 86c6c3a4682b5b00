/*
 * Holds the schema object type descriptor for Reservation, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class Reservation {
  companion object {
    val type = ObjectType.Builder("Reservation").build()
  }
}
