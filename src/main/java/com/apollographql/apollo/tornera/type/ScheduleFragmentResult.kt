/*
 * Holds the schema object type descriptor for ScheduleFragmentResult, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class ScheduleFragmentResult {
  companion object {
    val type = ObjectType.Builder("ScheduleFragmentResult").build()
  }
}
