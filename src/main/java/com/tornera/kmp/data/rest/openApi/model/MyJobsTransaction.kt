/*
 * Holds one transaction record read from or written to JSON through kotlinx.serialization, with
 * each snake_case key mapped onto a camelCase property.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName

/**
 * No property has a default, so with default Json settings every key must be present; only the
 * four nullable properties accept an explicit null.
 */
@kotlinx.serialization.Serializable
data class MyJobsTransaction (

    @SerialName("account_code")
    val accountCode: kotlin.String?,

    @SerialName("order")
    val order: kotlin.String,

    @SerialName("code")
    val code: kotlin.String,

    @SerialName("transaction_status")
    val transactionStatus: kotlin.String,

    @SerialName("transaction_type")
    val transactionType: kotlin.String,

    @SerialName("transaction_family")
    val transactionFamily: kotlin.String,

    @SerialName("job_slot_code")
    val jobSlotCode: kotlin.String,

    @SerialName("amount")
    val amount: kotlin.Int,

    @SerialName("date_to_process")
    val dateToProcess: kotlin.String?,

    @SerialName("processed_date")
    val processedDate: kotlin.String?

) {

}
