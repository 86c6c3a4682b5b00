/*
 * Holds one payout item's type and amount; the amount pairs its __typename with PriceFields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PayoutItemFields(
  val type: String,
  val amount: Amount
) : Fragment.Data {
  data class Amount(
    val __typename: String,
    val priceFields: PriceFields
  )
}
