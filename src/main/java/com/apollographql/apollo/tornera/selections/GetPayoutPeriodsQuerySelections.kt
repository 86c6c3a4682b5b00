/*
 * Describes the selection tree of the payout periods query: a root list field without arguments
 * whose items select __typename and the fields of PayoutPeriodListFieldsSelections.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.PayoutPeriodListFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.PayoutPeriod

internal object GetPayoutPeriodsQuerySelections {
  /**
   * Applied to each list item. __typename lets the PayoutPeriod type condition be checked before
   * the fragment's fields are read.
   */
  private val __payoutPeriods: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      )
      .build(),
      CompiledFragment.Builder(
          typeCondition = "PayoutPeriod",
          possibleTypes = listOf("PayoutPeriod")
      )
      .selections(PayoutPeriodListFieldsSelections.__root)
      .build()
  )

  /**
   * A non-null list of non-null PayoutPeriod items. An empty list fits this type, but a null list
   * or a null item does not.
   */
  val __root: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "payoutPeriods",
          type = PayoutPeriod.type.notNull().list().notNull()
      )
      .selections(__payoutPeriods)
      .build()
  )
}
