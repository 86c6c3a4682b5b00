/*
 * Plain, non-Parcelable payout summary whose total is a Double, unlike PayoutDetails.
 */
package com.tornera.kmp.domain.model

data class PayoutSummary(
    val status: String,
    val totalAmount: Double,
    val numberOfJobs: Int,
    val dateEpochSeconds: Int
)
