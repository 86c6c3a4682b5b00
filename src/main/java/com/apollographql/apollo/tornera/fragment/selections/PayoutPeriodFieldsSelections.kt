/*
 * Describes the largest payout selection: five non-null Int fields, a total price, a summary and a
 * non-null list of payouts. Three private sub-selections each pair __typename with a fragment
 * spread, reusing PriceFieldsSelections, PayoutSummaryFieldsSelections and PayoutFieldsSelections.
 * The full tree therefore reaches PayoutItem and Price by two paths, through summary and through
 * each payout. Reading __root first initialises each of those objects in turn.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLInt
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.Payout
import com.apollographql.apollo.tornera.type.PayoutSummary
import com.apollographql.apollo.tornera.type.Price

@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object PayoutPeriodFieldsSelections {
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

  private val __summary = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PayoutSummary",
      possibleTypes = listOf("PayoutSummary")
    ).selections(
      selections = PayoutSummaryFieldsSelections.__root
    ).build()
  )

  /**
   * Spreads PayoutFieldsSelections.__root, which itself pulls in the PayoutItem and Price
   * selections, so every payout in the list is read with its items nested inside it.
   */
  private val __payouts = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "Payout",
      possibleTypes = listOf("Payout")
    ).selections(
      selections = PayoutFieldsSelections.__root
    ).build()
  )

  /**
   * Scalar fields such as start, end and dateToProcessTimestamp have no sub-selection. Only
   * totalAmount, summary and payouts carry nested lists, and each of those must already be
   * initialised above this property.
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
    ).build(),
    CompiledField.Builder(
      name = "summary",
      type = PayoutSummary.type.notNull()
    ).selections(
      selections = __summary
    ).build(),
    CompiledField.Builder(
      name = "payouts",
      type = Payout.type.notNull().list().notNull()
    ).selections(
      selections = __payouts
    ).build()
  )
}
