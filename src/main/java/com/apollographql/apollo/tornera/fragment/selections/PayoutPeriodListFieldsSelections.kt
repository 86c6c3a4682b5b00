/*
 * Selects the same start, end, dateToProcessTimestamp, totalMinutes and totalJobs Ints and the
 * same totalAmount price as PayoutPeriodFieldsSelections, but without summary or payouts. Neither
 * object reuses the other, so a change to the shared fields has to be made in both.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Price

@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object PayoutPeriodListFieldsSelections {
  private val __totalAmount: List<CompiledSelection> = listOf(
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
   * All six fields are non-null, so a reply that omits any of them, or gives null for one, does
   * not match this selection.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "start",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "end",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "dateToProcessTimestamp",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalAmount",
      type = Price.type.notNull()
    ).selections(
      selections = __totalAmount
    ).build(),
    CompiledField.Builder(
      name = "totalMinutes",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalJobs",
      type = GraphQLInt.type.notNull()
    ).build()
  )
}
