/*
 * Serializable payout totals as six required Int fields, since none declares a default.
 */
package com.tornera.kmp.data.rest.openApi.model

import kotlinx.serialization.Serializable

@Serializable
data class PayoutTypeTotalsResponse(
    val base: Int,
    val claim: Int,
    val engagement: Int,
    val performance: Int,
    val tip: Int,
    val travel: Int,
)
