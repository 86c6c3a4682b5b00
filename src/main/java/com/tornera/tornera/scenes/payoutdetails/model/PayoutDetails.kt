/*
 * Describes one payout as a whole, nesting its per-type totals and the per-job payouts it covers.
 */
package com.tornera.tornera.scenes.payoutdetails.model

data class PayoutDetails(
    val jobCount: Int,
    val totalAmount: Int,
    val totalBillableDuration: Double,
    val payoutTypeTotals: PayoutTypeTotals,
    val jobs: List<JobPayout>,
    val status: String,
    val payoutDate: Int
)
