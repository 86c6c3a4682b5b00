/*
 * Holds one time-log entry for a job slot as decoded from a REST response, with
 * kotlinx.serialization mapping the snake_case JSON keys onto these properties.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present; the
 * nullable ones may carry explicit null, and the two Instants decode from ISO-8601 strings.
 */
@Serializable
data class JobSlotTimeLogResponse(
    val code: String,
    @SerialName("job_code") val jobCode: String,
    @SerialName("minimum_qualification_level") val minimumQualificationLevel: String?,
    @SerialName("maximum_qualification_level") val maximumQualificationLevel: String?,
    @SerialName("clock_in_timezone") val clockInTimezone: String?,
    @SerialName("clock_out_timezone") val clockOutTimezone: String?,
    @SerialName("clock_in_date_time") val clockInDateTime: Instant?,
    @SerialName("clock_out_date_time") val clockOutDateTime: Instant?,
    val status: String?,
)
