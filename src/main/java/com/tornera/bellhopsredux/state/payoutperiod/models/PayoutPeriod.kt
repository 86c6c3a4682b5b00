/*
 * Models a payout period built from one of two GraphQL fragments: the detail fragment fills dates,
 * totals, summary and payouts, while the list fragment fills only dates and totals. Each factory
 * derives the id from the start timestamp, then hands off to the matching setter, which can also
 * be called again to refresh an existing instance.
 */
package com.tornera.bellhopsredux.state.payoutperiod.models

import com.apollographql.apollo.tornera.fragment.PayoutPeriodFields
import com.apollographql.apollo.tornera.fragment.PayoutPeriodListFields
import com.tornera.bellhopsredux.state.payout.models.Payout
import com.tornera.bellhopsredux.state.price.models.Price
import com.tornera.bellhopsredux.util.DateUtils
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PayoutPeriod(val id: String) : Serializable {
    lateinit var startDate: Date
    lateinit var endDate: Date
    var dateToProcess: Date? = null

    var totalJobs: Int = 0
    var totalMinutes: Int = 0

    lateinit var totalAmount: Price
    /**
     * Set only by the detail-fragment setter; reading it on an instance built from the list
     * fragment throws UninitializedPropertyAccessException.
     */
    lateinit var summary: PayoutSummary
    var payouts = mutableListOf<Payout>()

    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(payoutPeriodFields: PayoutPeriodFields): PayoutPeriod {
            val localeDefault = Locale.getDefault()
            // The id is the start day formatted as year-month-day in the default locale and time
            // zone, so the same timestamp can yield a different id on a device in another zone; a
            // null start throws NullPointerException.
            val identifier = SimpleDateFormat("yyyy-MM-dd", localeDefault).format(DateUtils.dateFromUnixTime(payoutPeriodFields.start!!))
            val instance = PayoutPeriod(identifier)

            instance.setPayoutPeriodFields(payoutPeriodFields)

            return instance
        }

        fun createFromFields(payoutPeriodListFields: PayoutPeriodListFields): PayoutPeriod {
            val localeDefault = Locale.getDefault()
            val identifier = SimpleDateFormat("yyyy-MM-dd", localeDefault).format(DateUtils.dateFromUnixTime(payoutPeriodListFields.start!!))
            val instance = PayoutPeriod(identifier)

            instance.setPayoutPeriodFields(payoutPeriodListFields)

            return instance
        }
    }

    fun setPayoutPeriodFields(payoutPeriodFields: PayoutPeriodFields) {
        startDate = DateUtils.dateFromUnixTime(payoutPeriodFields.start!!)
        endDate = DateUtils.dateFromUnixTime(payoutPeriodFields.end!!)
        dateToProcess = DateUtils.dateFromUnixTime(payoutPeriodFields.dateToProcessTimestamp)

        // Null totals in the fragment throw NullPointerException here, leaving the instance partly
        // updated, since the dates above are already set.
        totalJobs = payoutPeriodFields.totalJobs!!
        totalMinutes = payoutPeriodFields.totalMinutes!!

        totalAmount = Price.createFromFields(payoutPeriodFields.totalAmount.priceFields)
        summary = PayoutSummary.createFromFields(payoutPeriodFields.summary.payoutSummaryFields)

        // Clearing first makes repeated calls replace the payout list instead of appending to it.
        payouts.clear()
        payoutPeriodFields.payouts.forEach { payout ->
            payouts.add(Payout.createFromFields(payout.payoutFields))
        }
    }

    /**
     * Leaves summary and payouts as they were, so a list refresh keeps any detail data already
     * loaded.
     */
    fun setPayoutPeriodFields(payoutPeriodListFields: PayoutPeriodListFields) {
        startDate = DateUtils.dateFromUnixTime(payoutPeriodListFields.start!!)
        endDate = DateUtils.dateFromUnixTime(payoutPeriodListFields.end!!)
        dateToProcess = DateUtils.dateFromUnixTime(payoutPeriodListFields.dateToProcessTimestamp)

        totalJobs = payoutPeriodListFields.totalJobs!!
        totalMinutes = payoutPeriodListFields.totalMinutes!!

        totalAmount = Price.createFromFields(payoutPeriodListFields.totalAmount.priceFields)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // default deserialization
        ois.defaultReadObject()

        // Kotlin declares id non-null, but defaultReadObject can still store null from the stream,
        // so this rejects such data with an IOException.
        if (id == null) {
            throw IOException("id was invalid")
        }
    }
}
