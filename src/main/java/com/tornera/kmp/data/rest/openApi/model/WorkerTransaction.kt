/*
 * Holds one worker transaction as exchanged in JSON through kotlinx.serialization, mapping
 * snake_case keys such as transaction_status onto Kotlin properties.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so under default Json settings a missing key fails
 * decoding while an explicit null is accepted; amount is an Int, so a fractional value will not
 * decode.
 */
@Serializable
data class WorkerTransaction(
    @SerialName("account_code")
    val accountCode: String?,
    @SerialName("order")
    val order: String?,
    @SerialName("code")
    val code: String?,
    @SerialName("transaction_status")
    val transactionStatus: String?,
    @SerialName("transaction_type")
    val transactionType: String?,
    @SerialName("transaction_family")
    val transactionFamily: String?,
    @SerialName("job_slot_code")
    val jobSlotCode: String?,
    @SerialName("amount")
    val amount: Int?,
    @SerialName("date_to_process")
    val dateToProcess: String?,
    @SerialName("processed_date")
    val processedDate: String?
) {
}
