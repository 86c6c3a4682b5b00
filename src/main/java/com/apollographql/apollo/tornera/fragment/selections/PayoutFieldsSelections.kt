/*
 * Describes, as a tree of compiled selections, which fields a payout fragment reads: two non-null
 * strings, a total price and a non-null list of payout items. Each nested object field points at a
 * private list that selects __typename and then spreads another fragment's root selections. This
 * way the price and item shapes are defined once, in PriceFieldsSelections and
 * PayoutItemFieldsSelections.
 */
package com.apollographql.apollo.tornera.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.PayoutItem
import com.apollographql.apollo.tornera.type.Price

@Suppress("DEPRECATION", "UNCHECKED_CAST", "UnusedImport")
public object PayoutFieldsSelections {
  /**
   * Must be declared above __root, because object properties are initialised top to bottom and
   * __root would otherwise capture a null list.
   */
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
   * For payoutItems, a reply of [] fits the declared type, while null or a list holding a null
   * element breaks the non-null wrappers.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "type",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "totalAmount",
      type = Price.type.notNull()
    ).selections(
      selections = __totalAmount
    ).build(),
    CompiledField.Builder(
      name = "payoutItems",
      type = PayoutItem.type.notNull().list().notNull()
    ).selections(
      selections = __payoutItems
    ).build()
  )
}
