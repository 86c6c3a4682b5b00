/*
 * Collects a period's payout items, converting each fragment item through PayoutItem's factory,
 * and keeps the list non-null after Java deserialization.
 */
package com.tornera.bellhopsredux.state.payoutperiod.models

import com.apollographql.apollo.tornera.fragment.PayoutSummaryFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class PayoutSummary : Serializable {
    var payoutItems = mutableListOf<PayoutItem>()

    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(payoutSummaryFields: PayoutSummaryFields): PayoutSummary {
            val instance = PayoutSummary()

            // Items are appended in fragment order; an empty fragment list yields a summary with
            // no items.
            payoutSummaryFields.payoutItems.forEach { payoutItem ->
                instance.payoutItems.add(PayoutItem.createFromFields(payoutItem.payoutItemFields))
            }

            return instance
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // default deserialization
        ois.defaultReadObject()

        // fall back to an empty list when the stream had none
        if (payoutItems == null) {
            payoutItems = mutableListOf()
        }
    }
}
