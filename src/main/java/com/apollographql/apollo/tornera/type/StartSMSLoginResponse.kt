/*
 * Holds the schema object type descriptor for StartSMSLoginResponse, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class StartSMSLoginResponse {
  companion object {
    val type = ObjectType.Builder("StartSMSLoginResponse").build()
  }
}
