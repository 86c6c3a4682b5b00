/*
 * Selects six non-null scalars: value and threshold as Floats, updated, prompt and lookbackType as
 * strings, and lookbackPeriod as an Int. With no nested objects, it needs no __typename or
 * fragment spreads.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLFloat
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString

@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object RateFieldsSelections {
  /**
   * updated is declared as a plain String rather than a date scalar, so this selection treats it
   * as text only.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "threshold",
      type = GraphQLFloat.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "updated",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "prompt",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lookbackPeriod",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "lookbackType",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
