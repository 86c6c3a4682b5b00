/*
 * Holds one jobs-list entry decoded from snake_case JSON keys: codes, integer start and end with
 * optional timezones, pricing strategy, transactions and an optional total.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nullable fields have no defaults, so their keys must still appear, possibly as null, unless the
 * Json decoder is set not to require explicit nulls.
 */
@Serializable
data class MyJobsListResponse (
    @SerialName("job_slot_code") val jobSlotCode: String,
    @SerialName("job_code") val jobCode: String,
    @SerialName("order_code") val orderCode: String,
    @SerialName("job_start") val jobStart: Int,
    @SerialName("job_end") val jobEnd: Int,
    @SerialName("job_start_timezone") val jobStartTimezone: String?,
    @SerialName("job_end_timezone") val jobEndTimezone: String?,
    @SerialName("service_code") val serviceCode: String,
    @SerialName("pricing_strategy") val pricingStrategy: String,
    @SerialName("transactions") val transactions: List<MyJobsTransaction>,
    @SerialName("transaction_total") val transactionTotal: Int?,
){}
