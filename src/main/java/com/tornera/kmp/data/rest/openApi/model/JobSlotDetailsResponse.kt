/*
 * Maps a job slot's details JSON onto Kotlin properties, renaming the snake_case clock-in and
 * clock-out keys; only code must be non-null.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each clock-in or clock-out time is an Int paired with its own timezone string, so the two are
 * read together.
 */
@Serializable
data class JobSlotDetailsResponse(
    val code: String,
    val name: String?,
    val claimable: Boolean?,
    @SerialName("clock_in_date_time")
    val clockInDateTime: Int?,
    @SerialName("clock_in_timezone")
    val clockInTimezone: String?,
    @SerialName("clock_out_date_time")
    val clockOutDateTime: Int?,
    @SerialName("clock_out_timezone")
    val clockOutTimezone: String?,
    val account: JobSlotAccountResponse?,
)
