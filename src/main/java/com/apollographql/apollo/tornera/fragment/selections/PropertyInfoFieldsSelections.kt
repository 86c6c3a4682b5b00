/*
 * Selects non-null type, rooms and area fields, five nullable scalars and a nullable list of
 * metadata entries. Only metadata has a sub-selection. It lists key and value strings directly
 * rather than through a fragment spread, so it selects no __typename.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLBoolean
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Map

@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object PropertyInfoFieldsSelections {
  /**
   * Declared before __root so that it is initialised when __root captures it; each entry must
   * carry both key and value.
   */
  private val __metadata: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "key",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type.notNull()
    ).build()
  )

  /**
   * garage, attic, basement, stories and floor have no notNull, so a null reply for any of them is
   * accepted. metadata may be null as a whole but cannot contain null entries.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "rooms",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "area",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "garage",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "attic",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "basement",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "stories",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "floor",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "metadata",
      type = Map.type.notNull().list()
    ).selections(
      selections = __metadata
    ).build()
  )
}
