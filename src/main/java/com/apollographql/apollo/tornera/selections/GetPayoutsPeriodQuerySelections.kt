/*
 * Describes, as Apollo compiled selections, the response shape of a query that fetches a payout
 * period for the startDate variable. __root is the public entry point. It holds one non-null
 * payoutPeriod field, and that field's nested selections come from the private __payoutPeriod
 * list, which asks for __typename and then applies the shared PayoutPeriodFieldsSelections
 * fragment.
 */
package com.apollographql.apollo.tornera.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.tornera.fragment.selections.PayoutPeriodFieldsSelections
import com.apollographql.apollo.tornera.type.GraphQLString
import com.apollographql.apollo.tornera.type.PayoutPeriod
import com.apollographql.apollo.tornera.type.Query

object GetPayoutsPeriodQuerySelections {
  /**
   * Declared above __root because object properties initialize top to bottom, so __root can only
   * pick up this list if it comes first.
   */
  private val __payoutPeriod = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "PayoutPeriod",
      possibleTypes = listOf(
        "PayoutPeriod"
      )
    ).selections(PayoutPeriodFieldsSelections.__root).build()
  )

  val __root = listOf<CompiledSelection>(
    CompiledField.Builder(
      name = "payoutPeriod",
      type = PayoutPeriod.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__payoutPeriod_startDate
      ).value(CompiledVariable("startDate")).build()
    ))    .selections(__payoutPeriod).build()
  )
}
