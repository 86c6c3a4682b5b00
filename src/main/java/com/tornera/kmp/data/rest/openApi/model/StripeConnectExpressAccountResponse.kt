package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The created express account and the onboarding link to open for it.
 */
@Serializable
data class StripeConnectExpressAccountResponse(
    @SerialName("account_id")
    val accountId: String,
    @SerialName("account_link_url")
    val accountLinkUrl: String,
    @SerialName("connected_account_code")
    val connectedAccountCode: String,
    @SerialName("expires_at")
    val expiresAt: Long,
)
