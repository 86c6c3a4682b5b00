/*
 * Holds one payout period from an Apollo GraphQL response: integer bounds and totals, plus three
 * wrappers that each pair a __typename with another fragment's data.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment

data class PayoutPeriodFields(
  val start: Int,
  val end: Int,
  val dateToProcessTimestamp: Int,
  val totalAmount: TotalAmount,
  val totalMinutes: Int,
  val totalJobs: Int,
  val summary: Summary,
  val payouts: List<Payout>,
) : Fragment.Data {
  data class TotalAmount(
    val __typename: String,
    val priceFields: PriceFields,
  )

  data class Summary(
    val __typename: String,
    val payoutSummaryFields: PayoutSummaryFields,
  )

  data class Payout(
    val __typename: String,
    val payoutFields: PayoutFields,
  )
}
