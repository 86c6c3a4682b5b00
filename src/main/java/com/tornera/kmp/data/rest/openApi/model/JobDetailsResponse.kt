/*
 * Holds the decoded form of a job details payload, mapping its snake_case JSON keys onto camelCase
 * Kotlin properties with kotlinx.serialization.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobDetailsResponse(
    val code: String,

    @SerialName("product_code")
    val productCode: String,

    @SerialName("product_family")
    val productFamily: String,

    val status: String,
    val workers: Int?,

    @SerialName("is_fulfilled")
    val isFulfilled: Boolean?,

    @SerialName("order_code")
    val orderCode: String,

    @SerialName("driving_distance")
    val drivingDistance: Double?,
    val duration: Double?,

    @SerialName("completed_date_time")
    val completedDateTime: Int?,

    @SerialName("marketplace_match_status")
    val marketplaceMatchStatus: String?,

    @SerialName("marketplace_match_expiry")
    val marketplaceMatchExpiry: Int?,

    @SerialName("start_market_code")
    val startMarketCode: String?,

    @SerialName("start_date_time")
    val startDateTime: Int?,

    @SerialName("start_date_time_time_zone")
    val startDateTimeTimeZone: String?,

    @SerialName("end_market_code")
    val endMarketCode: String?,

    @SerialName("end_date_time")
    val endDateTime: Int?,

    @SerialName("end_date_time_time_zone")
    val endDateTimeTimeZone: String?,

    @SerialName("skip_autoassign")
    val skipAutoassign: Boolean?,

    val quantity: Double,

    @SerialName("supply_type")
    val supplyType: String?,

    @SerialName("pricing_strategy")
    val pricingStrategy: String?,

    @SerialName("job_slot_details")
    val jobSlotDetails: List<JobSlotDetailsResponse>?,
)
