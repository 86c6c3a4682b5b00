/*
 * Holds the schema object type descriptor for RewardsPlan, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class RewardsPlan {
  companion object {
    val type = ObjectType.Builder("RewardsPlan").build()
  }
}
