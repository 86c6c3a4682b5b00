/*
 * Holds a money amount and its currency string, converting the fragment's integer amount into
 * whole units.
 */
package com.tornera.bellhopsredux.state.price.models

import com.apollographql.apollo.tornera.fragment.PriceFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class Price : Serializable {
    var amount: Float = 0.0f
    lateinit var currency: String

    companion object Factory {
        fun createFromFields(priceFields: PriceFields): Price {
            val instance = Price()

            // Dividing by 100 turns 1250 into 12.5; Float cannot hold every decimal exactly, so
            // such values may carry small rounding error.
            instance.amount = priceFields.amount.toFloat() / 100
            instance.currency = priceFields.currency

            return instance
        }
    }


    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // default deserialization
        ois.defaultReadObject()
    }
}
