/*
 * Holds the schema object type descriptor for TimeLog, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class TimeLog {
  companion object {
    val type = ObjectType.Builder("TimeLog").build()
  }
}
