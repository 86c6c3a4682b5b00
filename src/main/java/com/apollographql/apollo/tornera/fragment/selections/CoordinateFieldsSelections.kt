/*
 * Lists the lat and lng fields that the CoordinateFields fragment requests on Coordinates, both as
 * GraphQL Float.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLFloat

/**
 * Compiled selections of the CoordinateFields fragment on Coordinates, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object CoordinateFieldsSelections {
  /**
   * Both are notNull, so a coordinate missing either value fails to read rather than yielding a
   * half-filled point.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lat",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lng",
      type = GraphQLFloat.type.notNull()
    ).build()
  )
}
