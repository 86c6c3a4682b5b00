/*
 * Lists the nine fields of Availability that the AvailabilityFields fragment requests, with their
 * GraphQL scalar types and nullability. The runtime uses this list to know which keys to expect,
 * and which may be null, when it reads or caches a response.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the AvailabilityFields fragment on Availability, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object AvailabilityFieldsSelections {
  /**
   * The first seven entries are notNull, so id, both times, both timezones, available and
   * submitted must all be present; only the last two, quantity and blackout, may be null. startsAt
   * and endsAt are typed Int, the same scalar as quantity, and each pairs with its own timezone
   * string.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startsAt",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "startTimezone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endsAt",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "endTimezone",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "available",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "submitted",
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "quantity",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "blackout",
      type = GraphQLBoolean.type
    ).build()
  )
}
