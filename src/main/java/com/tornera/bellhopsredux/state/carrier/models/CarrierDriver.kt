/*
 * Holds one carrier driver's profile, keyed by a UUID, as a Serializable object. The Factory
 * builds it from the GraphQL fragment CarrierDriverFields, and deserialization rejects any copy
 * whose id comes back null.
 */
package com.tornera.bellhopsredux.state.carrier.models

import com.apollographql.apollo.tornera.fragment.CarrierDriverFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

class CarrierDriver(val id: UUID) : Serializable {
    var firstName: String = ""
    var lastName: String = ""
    var phone: String = ""
    var receiveTexts: Boolean = false
    var status: String = "Inactive"
    var email: String = ""

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // Kotlin types id as non-null, but default Java deserialization can still leave it null,
        // so this check turns that case into an IOException.
        if (id == null) {
            throw IOException("id was invalid")
        }
    }

    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(fields: CarrierDriverFields) =
                CarrierDriver(id = UUID.fromString(fields.id)).apply {
                    firstName = fields.firstName
                    lastName = fields.lastName
                    phone = fields.phone
                    receiveTexts = fields.receiveTexts ?: false
                    status = fields.status
                    email = fields.email ?: ""
                }
    }
}
