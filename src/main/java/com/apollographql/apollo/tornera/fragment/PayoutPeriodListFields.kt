/*
 * Holds per-period payout totals decoded from a GraphQL fragment, with the amount wrapped as
 * TotalAmount carrying PriceFields.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PayoutPeriodListFields(
  val start: Int,
  val end: Int,
  val dateToProcessTimestamp: Int,
  val totalAmount: TotalAmount,
  val totalMinutes: Int,
  val totalJobs: Int
) : Fragment.Data {
  data class TotalAmount(
    val __typename: String,
    val priceFields: PriceFields
  )
}
