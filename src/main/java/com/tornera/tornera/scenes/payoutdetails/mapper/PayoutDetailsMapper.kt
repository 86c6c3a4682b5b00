/*
 * Builds the ordered list of rows for the payout details screen from a local payout model, and
 * converts the shared domain payout model into that local model. toUiItems always emits a header
 * and a summary, then a job earnings header and one row per job only when jobs exist; the private
 * helpers format money, durations, dates and service codes. The status string picks both the color
 * and the text prefix, and that one color is reused for the header, the summary total and every
 * job amount. Amounts are read as integer cents, and timestamps as epoch seconds shown in the
 * device's default time zone.
 */
package com.tornera.tornera.scenes.payoutdetails.mapper

import android.content.Context
import androidx.core.content.ContextCompat
import com.tornera.tornera.R
import com.tornera.tornera.scenes.payoutdetails.model.PayoutDetails
import com.tornera.tornera.scenes.payoutdetails.model.PayoutDetailsUiItem
import com.tornera.tornera.scenes.payoutdetails.model.PayoutTypeTotals
import com.tornera.tornera.scenes.payoutdetails.model.SummaryItem
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Convert the PayoutDetails model to a list of Android UI items
 */
fun PayoutDetails.toUiItems(context: Context): List<PayoutDetailsUiItem> {
    val payoutDetails = this
    val items = mutableListOf<PayoutDetailsUiItem>()

    // These debug logs only report the input counts and each job; they have no effect on the
    // returned list.
    LogInstrumentation.d("PayoutDetailsMapper", "Converting PayoutDetails to UI items")
    LogInstrumentation.d("PayoutDetailsMapper", "Job count: ${payoutDetails.jobCount}")
    LogInstrumentation.d("PayoutDetailsMapper", "Total amount: ${payoutDetails.totalAmount}")
    LogInstrumentation.d("PayoutDetailsMapper", "Jobs size: ${payoutDetails.jobs.size}")
    payoutDetails.jobs.forEachIndexed { index, job ->
        LogInstrumentation.d("PayoutDetailsMapper", "Job $index: ${job.serviceCode} - ${job.transactionTotal}")
    }

    // The color is computed once and shared by the header, the summary Total row and every job
    // row, so all amounts take the status color.
    val statusColor = getStatusColor(context, payoutDetails.status)
    val statusText = getStatusText(payoutDetails.status, payoutDetails.payoutDate)

    // Header with total amount and status
    items.add(
        PayoutDetailsUiItem.Header(
            totalAmount = formatCurrency(payoutDetails.totalAmount),
            statusText = statusText,
            statusColor = statusColor
        )
    )

    // Summary with job count, duration, and payout breakdown
    val summaryItems = createSummaryItems(context, payoutDetails.payoutTypeTotals, payoutDetails.totalAmount, statusColor)
    // The text uses the model's jobCount rather than jobs.size, so the two can differ, and it is
    // always "<count> jobs", e.g. 3 gives "3 jobs".
    items.add(
        PayoutDetailsUiItem.Summary(
            jobsText = "${payoutDetails.jobCount} jobs",
            timeText = formatDuration(payoutDetails.totalBillableDuration),
            summaryItems = summaryItems
        )
    )

    // Job earnings section
    if (payoutDetails.jobs.isNotEmpty()) {
        // With an empty jobs list this section is skipped and the result holds exactly two items,
        // Header then Summary.
        items.add(PayoutDetailsUiItem.JobEarningsHeader())

        payoutDetails.jobs.forEach { job ->
            items.add(
                PayoutDetailsUiItem.JobEarning(
                    description = formatJobDescription(job),
                    amount = formatCurrency(job.transactionTotal),
                    amountColor = statusColor
                )
            )
        }
    }

    // Like the opening logs, this only reports the item count and each item's class name.
    LogInstrumentation.d("PayoutDetailsMapper", "Generated ${items.size} UI items")
    items.forEachIndexed { index, item ->
        LogInstrumentation.d("PayoutDetailsMapper", "Item $index: ${item::class.simpleName}")
    }

    return items
}

private fun getStatusColor(context: Context, status: String): Int {
    // Matching lowercases with Locale.US, so "CONFIRMED" and "Confirmed" both match; any
    // unrecognized status falls back to darkYellow, the same as "unconfirmed".
    return when (status.lowercase(Locale.US)) {
        "confirmed" -> ContextCompat.getColor(context, R.color.Green)
        "unconfirmed" -> ContextCompat.getColor(context, R.color.darkYellow)
        "complete" -> ContextCompat.getColor(context, R.color.Green)
        "canceled" -> ContextCompat.getColor(context, R.color.lightGrey)
        "needs_review" -> ContextCompat.getColor(context, R.color.alertRed)
        else -> ContextCompat.getColor(context, R.color.darkYellow)
    }
}

private fun getStatusText(status: String, payoutDate: Int): String {
    // As with the color, an unrecognized status is treated like "unconfirmed" and gets "Estimated
    // for".
    val prefix = when (status.lowercase(Locale.US)) {
        "confirmed" -> "Scheduled for"
        "unconfirmed" -> "Estimated for"
        "complete" -> "Sent"
        "canceled" -> "Canceled"
        "needs_review" -> "Failed"
        else -> "Estimated for"
    }

    val dateFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
    // payoutDate is an Int of epoch seconds, converted to the device's zone and rendered as
    // abbreviated month, unpadded day and four-digit year.
    val payDate = Instant.ofEpochSecond(payoutDate.toLong())
        .atZone(ZoneId.systemDefault())
        .format(dateFormatter)

    // Only "complete" drops the date and yields just "Sent"; every other status appends it, e.g.
    // "Scheduled for <date>". The date is still computed in the complete case.
    return if (status.lowercase(Locale.US) == "complete") {
        "$prefix"
    } else {
        "$prefix $payDate"
    }
}

private fun createSummaryItems(
    context: Context,
    payoutTypeTotals: com.tornera.tornera.scenes.payoutdetails.model.PayoutTypeTotals,
    totalAmount: Int,
    statusColor: Int
): List<SummaryItem> {
    val items = mutableListOf<SummaryItem>()

    // Only strictly positive totals get a row, in the fixed order Base, Claim, Engagement,
    // Performance, Tip, Travel; zero or negative totals are omitted.
    if (payoutTypeTotals.base > 0) {
        items.add(SummaryItem("Base", formatCurrency(payoutTypeTotals.base)))
    }
    if (payoutTypeTotals.claim > 0) {
        items.add(SummaryItem("Claim", formatCurrency(payoutTypeTotals.claim)))
    }
    if (payoutTypeTotals.engagement > 0) {
        items.add(SummaryItem("Engagement", formatCurrency(payoutTypeTotals.engagement)))
    }
    if (payoutTypeTotals.performance > 0) {
        items.add(SummaryItem("Performance", formatCurrency(payoutTypeTotals.performance)))
    }
    if (payoutTypeTotals.tip > 0) {
        items.add(SummaryItem("Tip", formatCurrency(payoutTypeTotals.tip)))
    }
    if (payoutTypeTotals.travel > 0) {
        items.add(SummaryItem("Travel", formatCurrency(payoutTypeTotals.travel)))
    }

    // Total with special styling
    items.add(
        SummaryItem(
            label = "Total",
            amount = formatCurrency(totalAmount),
            isTotal = true,
            color = statusColor
        )
    )

    // The list always ends with the Total row, whose amount is the payout's totalAmount rather
    // than a sum of the rows above, so the two need not agree.
    return items
}

private fun formatJobDescription(job: com.tornera.tornera.scenes.payoutdetails.model.JobPayout): String {
    val serviceName = formatServiceCode(job.serviceCode)
    val dateFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy", Locale.US)
    val timeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

    // jobStart and jobEnd are epoch seconds
    val startTime = Instant.ofEpochSecond(job.jobStart.toLong())
        .atZone(ZoneId.systemDefault())
    // Only the start date is printed, so a job ending on a later day shows its end time without
    // that day.
    val endTime = Instant.ofEpochSecond(job.jobEnd.toLong())
        .atZone(ZoneId.systemDefault())

    // Produces e.g. "Hourlylabor on <start date> (9:00 AM - 5:00 PM)".
    return "$serviceName on ${startTime.format(dateFormatter)} (${startTime.format(timeFormatter)} - ${endTime.format(timeFormatter)})"
}

private fun formatServiceCode(serviceCode: String): String {
    // The listed codes map to the same text the else branch would give: the whole code lowercased,
    // then its first character uppercased, e.g. "MOVING" becomes "Moving".
    return when (serviceCode.uppercase()) {
        "LOADINGUNLOADING" -> "Loadingunloading"
        "LDLOADING" -> "Ldloading"
        "HOURLYLABOR" -> "Hourlylabor"
        "LDUNLOADING" -> "Ldunloading"
        else -> serviceCode.lowercase().replaceFirstChar { it.uppercase() }
    }
}

private fun formatCurrency(amountInCents: Int): String {
    // The cents are divided as a Double and shown with two decimals, e.g. 12345 gives "$123.45"
    // and -250 gives "$-2.50".
    val dollars = amountInCents / 100.0
    return "$%.2f".format(dollars)
}

private fun formatDuration(totalHours: Double): String {
    // Both parts truncate rather than round: 2.75 gives "2 hrs 45 min", 0.5 gives "30 min", 3.0
    // gives "3 hrs", and 0.0 gives "0 min".
    val hours = totalHours.toInt()
    val minutes = ((totalHours - hours) * 60).toInt()

    return when {
        hours == 0 -> "$minutes min"
        minutes == 0 -> "$hours hrs"
        else -> "$hours hrs $minutes min"
    }
}

/**
 * Extension to convert the shared domain PayoutDetails to the local PayoutDetails model
 */
fun com.tornera.kmp.domain.model.PayoutDetails.toLocal(): PayoutDetails {
    // A field-by-field copy into the local model; each transaction keeps only its id.
    return PayoutDetails(
        jobCount = this.jobCount,
        totalAmount = this.totalAmount,
        totalBillableDuration = this.totalBillableDuration,
        payoutTypeTotals = PayoutTypeTotals(
            base = this.payoutTypeTotals.base,
            claim = this.payoutTypeTotals.claim,
            engagement = this.payoutTypeTotals.engagement,
            performance = this.payoutTypeTotals.performance,
            tip = this.payoutTypeTotals.tip,
            travel = this.payoutTypeTotals.travel
        ),
        jobs = this.jobs.map { job ->
            com.tornera.tornera.scenes.payoutdetails.model.JobPayout(
                jobSlotCode = job.jobSlotCode,
                jobCode = job.jobCode,
                orderCode = job.orderCode,
                jobStart = job.jobStart,
                jobEnd = job.jobEnd,
                serviceCode = job.serviceCode,
                pricingStrategy = job.pricingStrategy,
                transactions = job.transactions.map { transaction ->
                    com.tornera.tornera.scenes.payoutdetails.model.Transaction(
                        id = transaction.id
                    )
                },
                transactionTotal = job.transactionTotal
            )
        },
        status = this.status,
        payoutDate = this.payoutDate
    )
}
