/*
 * Carries an account id, link URL, connected account code and expiry value.
 */
package com.tornera.kmp.domain.model

data class StripeConnectExpressAccountResponse(
    val accountId: String,
    val accountLinkUrl: String,
    val connectedAccountCode: String,
    val expiresAt: Long,
)
