/*
 * Exposes a single ObjectType descriptor named "User" through its companion object.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class User {
  companion object {
    val type: ObjectType = ObjectType.Builder("User").build()
  }
}
