/*
 * Holds a list of payout items, each pairing __typename with PayoutItemFields fragment data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PayoutSummaryFields(
  val payoutItems: List<PayoutItem>
) : Fragment.Data {
  data class PayoutItem(
    val __typename: String,
    val payoutItemFields: PayoutItemFields
  )
}
