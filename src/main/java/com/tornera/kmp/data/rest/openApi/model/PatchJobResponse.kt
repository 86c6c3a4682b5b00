/*
 * Serializable job record holding a code, job lead code, status and order code, all required
 * strings.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any key, such as job_lead_code or order_code, is
 * absent.
 */
@Serializable
data class PatchJobResponse(
    val code: String,
    @SerialName("job_lead_code")
    val jobLeadCode: String,
    val status: String,
    @SerialName("order_code")
    val orderCode: String,
)
