package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One stored weekday of an account's availability schedule.
 */
@Serializable
data class ScheduleRecordResponse(
    @SerialName("account_code")
    val accountCode: String,
    @SerialName("day_of_week")
    val dayOfWeek: Int,
    @SerialName("start_time")
    val startTime: String,
    @SerialName("end_time")
    val endTime: String,
)
