/*
 * Declares the Price object type as implementing PriceInterface, so building it reads
 * PriceInterface.type.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class Price() {
  companion object {
    val type: ObjectType = ObjectType.Builder("Price").interfaces(listOf(
      PriceInterface.type
    )).build()
  }
}
