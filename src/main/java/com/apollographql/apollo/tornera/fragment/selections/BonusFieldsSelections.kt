/*
 * Describes the BonusFields fragment on Bonus: a required type string and a required amount whose
 * fields come from PriceFieldsSelections through a fragment spread. __amount is declared before
 * __root so that it is already built when __root captures it.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Price

/**
 * Compiled selections of the BonusFields fragment on Bonus, in the order its adapter reads them.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object BonusFieldsSelections {
  /**
   * The __typename entry lets the runtime match the spread's type condition, Price, against the
   * type the server returned.
   */
  private val __amount: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Price",
      possibleTypes = listOf("Price")
    ).selections(
      selections = PriceFieldsSelections.__root
    ).build()
  )

  /**
   * Both fields are notNull, so a bonus without its type or its amount fails to read.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = Price.type.notNull()
    ).selections(
      selections = __amount
    ).build()
  )
}
