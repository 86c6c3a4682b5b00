/*
 * Payout fragment data whose total amount and payout items each wrap a typename with a nested
 * fragment, PriceFields or PayoutItemFields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PayoutFields(
  val type: String,
  val description: String,
  val totalAmount: TotalAmount,
  val payoutItems: List<PayoutItem>
) : Fragment.Data {
  data class TotalAmount(
    val __typename: String,
    val priceFields: PriceFields
  )

  data class PayoutItem(
    val __typename: String,
    val payoutItemFields: PayoutItemFields
  )
}
