/*
 * Represents one payout with its type, description, total Price and itemised PayoutItems, built by
 * createFromFields, which hands each nested fragment to that model's factory. Deserialization
 * replaces a missing item list with an empty one.
 */
package com.tornera.bellhopsredux.state.payout.models

import com.apollographql.apollo.tornera.fragment.PayoutFields
import com.tornera.bellhopsredux.state.payoutperiod.models.PayoutItem
import com.tornera.bellhopsredux.state.price.models.Price

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class Payout() : Serializable {
    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(fields: PayoutFields): Payout {
            val payout = Payout()
            payout.type = fields.type
            payout.description = fields.description
            payout.totalAmount = Price.Factory.createFromFields(fields.totalAmount.priceFields)
            // Items are appended in fragment order to the list the field initializer already
            // created.
            for (item in fields.payoutItems) {
                payout.payoutItems.add(PayoutItem.Factory.createFromFields(item.payoutItemFields))
            }
            return payout
        }
    }

    lateinit var type: String
    lateinit var description: String
    lateinit var totalAmount: Price
    var payoutItems: MutableList<PayoutItem> = mutableListOf()

    @Throws(IOException::class, ClassNotFoundException::class)
    @Suppress("RedundantNullableReturnType")
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        // defaultReadObject bypasses the initializer, so a stream without this field leaves it
        // null despite the non-null type; the nullable local makes the check compile.
        val payoutItems: MutableList<PayoutItem>? = payoutItems

        @Suppress("SENSELESS_COMPARISON")
        if (payoutItems == null) {
            this.payoutItems = mutableListOf()
        }
    }
}
