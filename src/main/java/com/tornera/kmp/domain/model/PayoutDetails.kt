/*
 * Parcelable record of one payout: counts, total, billable duration, per-type totals, its job
 * payouts, status and date.
 */
package com.tornera.kmp.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayoutDetails(
    val jobCount: Int,
    val totalAmount: Int,
    val totalBillableDuration: Double,
    val payoutTypeTotals: PayoutTypeTotals,
    val jobs: List<JobPayout>,
    val status: String,
    val payoutDate: Int
) : Parcelable
