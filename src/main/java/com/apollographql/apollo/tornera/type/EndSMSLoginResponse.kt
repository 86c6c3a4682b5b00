/*
 * Names the GraphQL object type EndSMSLoginResponse through a companion ObjectType descriptor.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class EndSMSLoginResponse {
  companion object {
    val type: ObjectType = ObjectType.Builder("EndSMSLoginResponse").build()
  }
}
