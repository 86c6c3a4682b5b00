/*
 * Holds the schema object type descriptor for Service, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class Service {
  companion object {
    val type = ObjectType.Builder("Service").build()
  }
}
