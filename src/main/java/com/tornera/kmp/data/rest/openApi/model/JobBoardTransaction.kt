/*
 * Holds one transaction decoded from JSON, nested in a job board entry's list and carrying its own
 * job_slot_code like that entry.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class JobBoardTransaction(
    @SerialName("job_slot_code") val jobSlotCode: String,
    @SerialName("amount") val amount: Int,
    @SerialName("transaction_type") val transactionType: String,
)
