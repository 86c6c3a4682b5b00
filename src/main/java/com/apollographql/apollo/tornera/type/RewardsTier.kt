/*
 * Holds the schema object type descriptor for RewardsTier, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class RewardsTier {
  companion object {
    val type = ObjectType.Builder("RewardsTier").build()
  }
}
