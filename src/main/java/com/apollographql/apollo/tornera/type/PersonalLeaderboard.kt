/*
 * Keeps the PersonalLeaderboard ObjectType descriptor in a companion value, built once from that
 * name.
 */
package com.apollographql.apollo.tornera.type

import com.apollographql.apollo.api.ObjectType

class PersonalLeaderboard {
  companion object {
    val type: ObjectType = ObjectType.Builder(
      name = "PersonalLeaderboard"
    ).build()
  }
}
