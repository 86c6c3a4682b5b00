/*
 * Describes, as data for the Apollo runtime, which fields of AccessFlags the AccessFlagFields
 * fragment requests and their GraphQL types: three booleans and one integer. The list is built
 * once, when the object is first used, and every caller shares it.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLInt

/**
 * Compiled selections of the AccessFlagFields fragment on AccessFlags, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object AccessFlagFieldsSelections {
  /**
   * None of the four fields carries notNull, so a null for any of them is valid; stairs is typed
   * Int while the other three are Boolean.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "elevator",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "elevatorReserved",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "longWalkToTruck",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "stairs",
      type = GraphQLInt.type
    ).build()
  )
}
