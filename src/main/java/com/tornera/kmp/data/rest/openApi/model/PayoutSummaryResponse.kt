package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One payout period of an account; date is in epoch seconds.
 */
@Serializable
data class PayoutSummaryResponse(
    @SerialName("status")
    val status: String,
    @SerialName("total_amount")
    val totalAmount: Double,
    @SerialName("number_of_jobs")
    val numberOfJobs: Int,
    @SerialName("date")
    val date: Int,
)
