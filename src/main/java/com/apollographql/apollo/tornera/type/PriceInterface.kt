/*
 * Declares the PriceInterface schema type that Price lists as an interface.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.InterfaceType

class PriceInterface() {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("PriceInterface").build()
  }
}
