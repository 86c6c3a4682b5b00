/*
 * Holds the schema object type descriptor for RewardsUrls, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class RewardsUrls {
  companion object {
    val type = ObjectType.Builder("RewardsUrls").build()
  }
}
