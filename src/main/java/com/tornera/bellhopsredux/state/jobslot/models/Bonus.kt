/*
 * Models a job bonus as a type string plus a Price. The companion factory builds it from the
 * BonusFields GraphQL fragment, and the class stays Java-serializable.
 */
package com.tornera.bellhopsredux.state.jobslot.models

import com.apollographql.apollo.tornera.fragment.BonusFields
import com.tornera.bellhopsredux.state.price.models.Price

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class Bonus : Serializable {
    lateinit var price : Price
    lateinit var type : String

    /**
     * Runs only default deserialization, so both lateinit fields come back exactly as written to
     * the stream.
     */
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
    }

    companion object Factory {
        private const val serialVersionUID = 1L

        /**
         * Type is set before the Price is converted from the fragment's amount; JobSlot uses that
         * type as its map key.
         */
        fun createFromFields(fields: BonusFields): Bonus {
            val newBonus = Bonus()
            newBonus.type = fields.type
            newBonus.price = Price.createFromFields(fields.amount.priceFields)
            return newBonus
        }
    }
}
