/*
 * Exposes a single ObjectType descriptor named "WorkerRanking" through its companion object.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class WorkerRanking {
  companion object {
    val type: ObjectType = ObjectType.Builder("WorkerRanking").build()
  }
}
