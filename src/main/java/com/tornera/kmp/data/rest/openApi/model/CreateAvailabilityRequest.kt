package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Epoch fields are Int, so times must fit a signed 32-bit range. Blackout is optional and stays
 * null when not supplied.
 */
@Serializable
data class CreateAvailabilityRequest(    // Start of Time Slot In GMT Epoch Time
    @SerialName("start_time_epoch")
    val startTimeEpoch: Int,     // End of Time Slot In GMT Epoch Time
    @SerialName("end_time_epoch")
    val endTimeEpoch: Int,     // True if this is an available time slot, False if this is an unavailable
    // time slot.
    @SerialName("available")
    val available: Boolean,     // Quantity of service for this time slot.
    @SerialName("quantity")
    val quantity: Int,     // True if this time slot is a blackout (no appointment) time. False if it
    // is not a blackout time slot.
    @SerialName("blackout")
    val blackout: Boolean? = null
)
