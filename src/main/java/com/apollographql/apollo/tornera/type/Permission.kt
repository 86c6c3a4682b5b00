/*
 * Attaches an ObjectType descriptor named Permission to the class, so callers reach it as
 * Permission.type.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

/**
 * A permission entry
 */
class Permission {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "Permission"
    ).build()
  }
}
