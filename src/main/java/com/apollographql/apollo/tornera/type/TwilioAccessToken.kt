/*
 * Holds the schema object type descriptor for TwilioAccessToken, built once.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class TwilioAccessToken {
  companion object {
    val type = ObjectType.Builder("TwilioAccessToken").build()
  }
}
