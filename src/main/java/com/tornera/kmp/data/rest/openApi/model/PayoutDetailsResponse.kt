package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One payout of an account: its totals, the jobs paid in it, its status and payout date.
 */
@Serializable
data class PayoutDetailsResponse(
    @SerialName("job_count")
    val jobCount: Int,
    @SerialName("total_amount")
    val totalAmount: Int,
    @SerialName("total_billable_duration")
    val totalBillableDuration: Double,
    @SerialName("payout_type_totals")
    val payoutTypeTotals: PayoutTypeTotalsResponse,
    @SerialName("jobs")
    val jobs: List<JobPayoutResponse>,
    @SerialName("status")
    val status: String,
    @SerialName("payout_date")
    val payoutDate: Int,
)
