/*
 * Availability record decoded from JSON whose snake_case keys map to camelCase properties; the
 * start, end and time zone stay unparsed strings.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class AvailabilityResponse(
    val code: String,
    @SerialName("account_code")
    val accountCode: String,
    @SerialName("start_date_time")
    val startDateTime: String,
    @SerialName("end_date_time")
    val endDateTime: String,
    @SerialName("time_zone")
    val timeZone: String,
    val available: Boolean,
    val submitted: Boolean,
    val quantity: Int,
    @SerialName("is_blacked_out")
    val isBlackedOut: Boolean
)
