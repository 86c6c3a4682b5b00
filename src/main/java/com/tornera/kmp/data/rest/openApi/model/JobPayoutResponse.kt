/*
 * Holds one job's payout as decoded from a snake_case JSON body, pairing the job, slot, order and
 * service codes with its payout transactions and their total.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so decoding fails if any of the nine keys is missing from the
 * payload.
 */
@Serializable
data class JobPayoutResponse(
    @SerialName("job_slot_code")
    val jobSlotCode: String,

    @SerialName("job_code")
    val jobCode: String,

    @SerialName("order_code")
    val orderCode: String,

    @SerialName("job_start")
    val jobStart: Int,

    @SerialName("job_end")
    val jobEnd: Int,

    @SerialName("service_code")
    val serviceCode: String,

    @SerialName("pricing_strategy")
    val pricingStrategy: String,

    @SerialName("transactions")
    val transactions: List<PayoutTransactionResponse>,

    @SerialName("transaction_total")
    val transactionTotal: Int,
)
