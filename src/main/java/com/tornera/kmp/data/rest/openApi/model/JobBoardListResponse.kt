/*
 * Holds one job board entry decoded from JSON, mapping each snake_case key to a camelCase property
 * and decoding transactions as nested objects.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so decoding fails if any key is missing.
 */
@Serializable
data class JobBoardListResponse(
        @SerialName("job_slot_code") val jobSlotCode: String,
        @SerialName("job_code") val jobCode: String,
        @SerialName("order_code") val orderCode: String,
        @SerialName("job_start") val jobStart: Int,
        @SerialName("job_end") val jobEnd: Int,
        @SerialName("service_code") val serviceCode: String,
        @SerialName("pricing_strategy") val pricingStrategy: String,
        @SerialName("transactions") val transactions: List<JobBoardTransaction>,
)
