/*
 * Closed set of row types built for display. Because the class is sealed, a `when` over these
 * types needs no else branch. Amounts and statuses arrive as preformatted strings with Int
 * colours.
 */
package com.tornera.tornera.scenes.payoutdetails.model

sealed class PayoutDetailsUiItem {
    data class Header(
        val totalAmount: String,
        val statusText: String,
        val statusColor: Int
    ) : PayoutDetailsUiItem()

    data class Summary(
        val jobsText: String,
        val timeText: String,
        val summaryItems: List<SummaryItem>
    ) : PayoutDetailsUiItem()

    /**
     * Only row type with a default value, so building it with no argument gives the fixed heading.
     */
    data class JobEarningsHeader(
        val title: String = "JOB EARNINGS"
    ) : PayoutDetailsUiItem()

    data class JobEarning(
        val description: String,
        val amount: String,
        val amountColor: Int
    ) : PayoutDetailsUiItem()
}
