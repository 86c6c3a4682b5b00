/*
 * Turns payout summaries into a flat list of month headers, each followed by that month's payout
 * rows. Summaries that share a timestamp collapse to the one with the highest total. Rows run
 * newest first. Month and day labels use the device's default time zone with US English names.
 */
package com.tornera.tornera.scenes.payoutsummaries.mapper

import com.tornera.tornera.scenes.payoutsummaries.model.PayoutSummary
import com.tornera.tornera.scenes.payoutsummaries.model.PayoutUiItem
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

fun List<PayoutSummary>.toUiItems(): List<PayoutUiItem> {
    // Returning early on empty input skips building the formatters.
    if (isEmpty()) return emptyList()
    val monthFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)
    val dayFormatter = DateTimeFormatter.ofPattern("MMM d", Locale.US)

    // Keep only the largest payout for each timestamp, newest first, grouped by month
    return groupBy { it.dateEpochSeconds }
        .map { (_, items) -> items.maxBy { it.totalAmount } }
        .sortedByDescending { it.dateEpochSeconds }
        .groupBy { summary ->
            Instant.ofEpochSecond(summary.dateEpochSeconds.toLong())
                .atZone(ZoneId.systemDefault())
                .format(monthFormatter)
                .uppercase(Locale.US)
        }
        .flatMap { (monthLabel, items) ->
            buildList {
                // groupBy keeps the order in which keys first appear, and the input is already
                // sorted newest first, so headers also run newest month first.
                add(PayoutUiItem.Header(monthLabel = monthLabel))
                // Status text is matched case-insensitively. "needs review" and "needs_review"
                // both map to FAILED, and any unrecognized status shows as ESTIMATED.
                items.forEach { summary ->
                    val status = when (summary.status.lowercase(Locale.US)) {
                        "confirmed" -> PayoutUiItem.Row.Status.SCHEDULED
                        "unconfirmed" -> PayoutUiItem.Row.Status.ESTIMATED
                        "complete" -> PayoutUiItem.Row.Status.SENT
                        "canceled" -> PayoutUiItem.Row.Status.CANCELED
                        "needs review" -> PayoutUiItem.Row.Status.FAILED
                        "needs_review" -> PayoutUiItem.Row.Status.FAILED
                        else -> PayoutUiItem.Row.Status.ESTIMATED
                    }

                    // totalAmount is treated as cents, so 12345.0 / 100 gives "$123.45".
                    val amountFormatted = "$${String.format("%.2f", summary.totalAmount / 100)}"
                    // The day label has no year because the month header above it already shows
                    // one.
                    val dateFormatted =
                        Instant.ofEpochSecond(summary.dateEpochSeconds.toLong())
                            .atZone(ZoneId.systemDefault())
                            .format(dayFormatter)

                    add(
                        PayoutUiItem.Row(
                            status = status,
                            amountLabel = amountFormatted,
                            jobs = summary.numberOfJobs,
                            dateLabel = dateFormatted,
                            dateEpochSeconds = summary.dateEpochSeconds
                        )
                    )
                }
            }
        }
}
