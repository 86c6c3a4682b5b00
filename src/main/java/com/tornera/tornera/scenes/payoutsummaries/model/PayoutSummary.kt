/*
 * Raw payout record fed to toUiItems, which reads totalAmount as cents.
 */
package com.tornera.tornera.scenes.payoutsummaries.model

data class PayoutSummary(
    val status: String,
    val totalAmount: Double,
    val numberOfJobs: Int,
    val dateEpochSeconds: Int,
)
