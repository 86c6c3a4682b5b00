/*
 * Holds one serializable payout line, a type label plus a Price, filled in by the factory from the
 * GraphQL fragment; deserialization only reads the default fields.
 */
package com.tornera.bellhopsredux.state.payoutperiod.models

import com.apollographql.apollo.tornera.fragment.PayoutItemFields
import com.tornera.bellhopsredux.state.price.models.Price
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class PayoutItem: Serializable {
    lateinit var type: String
    lateinit var amount: Price

    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(payoutItemFields: PayoutItemFields): PayoutItem {
            val instance = PayoutItem()

            instance.type = payoutItemFields.type
            // The nested price fields go through Price's factory, which divides the raw amount by
            // 100.
            instance.amount = Price.createFromFields(payoutItemFields.amount.priceFields)

            return instance
        }
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // default deserialization
        ois.defaultReadObject()
    }
}
