/*
 * Parcelable breakdown of a payout into six integer per-type amounts, carried inside
 * PayoutDetails.
 */
package com.tornera.kmp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayoutTypeTotals(
    val base: Int,
    val claim: Int,
    val engagement: Int,
    val performance: Int,
    val tip: Int,
    val travel: Int
) : Parcelable
