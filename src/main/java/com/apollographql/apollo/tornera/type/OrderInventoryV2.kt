/*
 * Exposes one ObjectType descriptor named OrderInventoryV2, built once from its name alone.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class OrderInventoryV2 {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "OrderInventoryV2"
    ).build()
  }
}
