/*
 * Holds one job offer's fields as an immutable value; unread defaults to false when omitted.
 */
package com.tornera.kmp.domain.model

data class ClaimableJob(
    val id: String,
    val serviceId: String,
    val payoutStrategy: String,
    val estimatedPayout: Double,
    val bonus: Double?,
    val startDate: String,
    val startHour: String,
    val estimatedInterval: Pair<Int, Int>,
    val timeLeftToExpire: String?,
    val unread: Boolean = false
)
