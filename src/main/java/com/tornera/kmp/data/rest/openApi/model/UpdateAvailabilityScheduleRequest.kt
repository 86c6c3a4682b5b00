package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The available hours of one weekday; times are "HH:mm".
 */
@Serializable
data class UpdateAvailabilityScheduleRequest(
    @SerialName("day_of_week")
    val dayOfWeek: Int,
    @SerialName("start_time")
    val startTime: String,
    @SerialName("end_time")
    val endTime: String,
)
