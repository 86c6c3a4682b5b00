/*
 * Serializable body with one optional job lead account code, mapped to JSON key
 * job_lead_account_code.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The field defaults to null, so the class can be built with no arguments.
 */
@Serializable
data class PatchJobRequest(
    @SerialName("job_lead_account_code")
    val jobLeadAccountCode: String? = null,
)
