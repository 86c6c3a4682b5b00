/*
 * Declares the Rate schema object type, with no fields or interfaces.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class Rate() {
  companion object {
    val type: ObjectType = ObjectType.Builder("Rate").build()
  }
}
