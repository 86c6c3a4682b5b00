/*
 * Holds one availability record decoded from JSON by kotlinx.serialization, with snake_case keys
 * mapped onto camelCase properties.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Code, start, end and both timezones accept JSON null, while the other fields must hold non-null
 * values.
 */
@Serializable
data class LegacyAvailabilityResponse(
    val id: String,
    val code: String?,
    @SerialName("user_id")
    val userId: String,
    val start: String?,
    @SerialName("start_timezone")
    val startTimezone: String?,
    val end: String?,
    @SerialName("end_timezone")
    val endTimezone: String?,
    val available: Boolean,
    val submitted: Boolean,
    val quantity: Int,
    val blackout: Boolean
)
