/*
 * Serializable model with one nullable id, null when absent from input.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.Serializable

@Serializable
data class PayoutTransactionResponse(
    val id: String? = null,
)
