/*
 * Names the GraphQL object type Image through a companion ObjectType descriptor.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class Image {
  companion object {
    val type: ObjectType = ObjectType.Builder("Image").build()
  }
}
