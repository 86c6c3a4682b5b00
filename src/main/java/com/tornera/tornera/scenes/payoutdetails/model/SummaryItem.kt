/*
 * Immutable row pairing a label with an amount string, plus an optional total flag and color.
 */
package com.tornera.tornera.scenes.payoutdetails.model

data class SummaryItem(val label: String, val amount: String, val isTotal: Boolean = false, val color: Int? = null)
