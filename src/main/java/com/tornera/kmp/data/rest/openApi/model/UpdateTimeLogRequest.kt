/*
 * Serializable request body with optional clock-in and clock-out times and their time zones,
 * stored under snake_case JSON keys.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers can set only the values they need.
 */
@Serializable
public data class UpdateTimeLogRequest(
    @SerialName("clock_in_date_time")
    public val clockInDateTime: Int? = null,
    @SerialName("clock_in_timezone")
    public val clockInTimezone: String? = null,
    @SerialName("clock_out_date_time")
    public val clockOutDateTime: Int? = null,
    @SerialName("clock_out_timezone")
    public val clockOutTimezone: String? = null,
)
