/*
 * Integer totals for a payout, split by kind of earning, with one field per kind.
 */
package com.tornera.tornera.scenes.payoutdetails.model

data class PayoutTypeTotals(
    val base: Int,
    val claim: Int,
    val engagement: Int,
    val performance: Int,
    val tip: Int,
    val travel: Int
)
