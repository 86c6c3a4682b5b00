/*
 * Declares the PreSignedImage schema object type, with no fields or interfaces.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class PreSignedImage() {
  companion object {
    val type: ObjectType = ObjectType.Builder("PreSignedImage").build()
  }
}
