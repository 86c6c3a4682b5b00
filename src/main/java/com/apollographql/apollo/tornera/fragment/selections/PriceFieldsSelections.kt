/*
 * Defines the price shape spread into the payout, payout item and payout period selections: a
 * non-null Int amount and a non-null currency string.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString

@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object PriceFieldsSelections {
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "amount",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "currency",
      type = GraphQLString.type.notNull()
    ).build()
  )
}
