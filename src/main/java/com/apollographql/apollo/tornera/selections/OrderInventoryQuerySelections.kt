/*
 * Describes the response shape of a query that fetches an order's inventory by the orderID
 * variable. __root selects the non-null orderInventory field and delegates to __orderInventory.
 * __orderInventory asks for __typename and spreads OrderInventoryV2FieldsSelections on the
 * OrderInventoryV2 type.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.OrderInventoryV2FieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.OrderInventoryV2
import com.apollographql.apollo.tornera.type.Query

object OrderInventoryQuerySelections {
  /**
   * Must be declared before __root. Kotlin initializes object properties in order, so __root only
   * sees this list if it already exists.
   */
  private val __orderInventory = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "OrderInventoryV2",
      possibleTypes = listOf(
        "OrderInventoryV2"
      )
    ).selections(OrderInventoryV2FieldsSelections.__root).build()
  )

  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "orderInventory",
      type = OrderInventoryV2.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__orderInventory_orderID
      ).value(CompiledVariable("orderID")).build()
    ))    .selections(__orderInventory).build()
  )
}
