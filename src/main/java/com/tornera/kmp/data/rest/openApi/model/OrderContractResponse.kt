/*
 * Serializable pair of an order code, read from JSON key order_code, and its approved flag.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OrderContractResponse(
    @SerialName("order_code")
    val orderCode: String,
    val approved: Boolean,
)
