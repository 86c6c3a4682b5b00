/*
 * Request body carrying one account code, serialized to JSON under the key account_code.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AssignJobSlotRequest(
    @SerialName("account_code")
    val accountCode: String
)
