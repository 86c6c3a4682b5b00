/*
 * Exposes a single ObjectType descriptor named "WorkerStatsV2" through its companion object.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class WorkerStatsV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder("WorkerStatsV2").build()
  }
}
