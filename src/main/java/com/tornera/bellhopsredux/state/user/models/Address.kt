/*
 * Holds a postal address in serializable form, built from the GraphQL AddressFields fragment, so
 * it can travel inside a serialized User.
 */
package com.tornera.bellhopsredux.state.user.models

import com.apollographql.apollo.tornera.fragment.AddressFields
import java.io.Serializable

/**
 * Every part starts empty, so a new Address can be filled field by field.
 */
class Address : Serializable {
    var streetOne: String = ""
    var streetTwo: String = ""
    var city: String = ""
    var region: String = ""
    var country: String = ""
    var zipCode: String = ""

    companion object Factory {
        private const val serialVersionUID = 1L

        /**
         * Renames as it copies: line1, line2 and postalCode become streetOne, streetTwo and
         * zipCode; the rest keep their names.
         */
        fun createFromFields(fields: AddressFields): Address = Address().apply {
            streetOne = fields.line1
            streetTwo = fields.line2
            city = fields.city
            region = fields.region
            country = fields.country
            zipCode = fields.postalCode
        }
    }
}
