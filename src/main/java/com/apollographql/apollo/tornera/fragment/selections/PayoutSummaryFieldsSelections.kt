/*
 * Selects only a non-null list of payout items for a payout summary. Each item is read through a
 * PayoutItem fragment spread, which in turn reaches PriceFieldsSelections.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.PayoutItem

public object PayoutSummaryFieldsSelections {
  private val __payoutItems: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PayoutItem",
      possibleTypes = listOf("PayoutItem")
    ).selections(
      selections = PayoutItemFieldsSelections.__root
    ).build()
  )

  /**
   * Both the list and its elements are non-null: [] is a valid value, while null in either place
   * breaks the declared type.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "payoutItems",
      type = PayoutItem.type.notNull().list().notNull()
    ).selections(
      selections = __payoutItems
    ).build()
  )
}
