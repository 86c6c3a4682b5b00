/*
 * Holds the schema object type descriptor for TimeLogWithSlot, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class TimeLogWithSlot {
  companion object {
    val type = ObjectType.Builder("TimeLogWithSlot").build()
  }
}
