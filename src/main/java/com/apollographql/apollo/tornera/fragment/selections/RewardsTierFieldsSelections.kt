/*
 * Gives the flat shape of a RewardsTier, with no nested objects: a level string, points, a
 * threshold integer and a comparator string, all non-null.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString

/**
 * Compiled selections of the RewardsTierFields fragment on RewardsTier, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object RewardsTierFieldsSelections {
  /**
   * Every entry is notNull(), so a tier lacking any of the four values does not fit.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "level",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "points",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "threshold",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "comparator",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
