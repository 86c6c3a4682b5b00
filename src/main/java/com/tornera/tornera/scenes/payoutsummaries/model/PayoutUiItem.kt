/*
 * Display items for the payout list, where each item is either a month header or a payout row.
 */
package com.tornera.tornera.scenes.payoutsummaries.model

sealed class PayoutUiItem {
    data class Header(val monthLabel: String) : PayoutUiItem()
    data class Row(
        val status: Status,
        val amountLabel: String,
        val jobs: Int,
        val dateLabel: String,
        val dateEpochSeconds: Int,
    ) : PayoutUiItem() {
        /**
         * toUiItems maps the record's free-text status strings onto these values.
         */
        enum class Status { SENT, SCHEDULED, ESTIMATED, CANCELED, FAILED }
    }
}
