/*
 * Serializable customer contact record whose four strings are copied from the GraphQL
 * CustomerFields fragment by the companion factory.
 */
package com.tornera.bellhopsredux.state.customer.models

import com.apollographql.apollo.tornera.fragment.CustomerFields
import java.io.ObjectInputStream
import java.io.Serializable

class Customer : Serializable {

    companion object Factory {
        fun createFromFields(fields: CustomerFields): Customer {
            val customer = Customer()

            fields.let { customer.firstName = it.firstName }
            fields.let { customer.lastName = it.lastName }
            fields.let { customer.email = it.email }
            fields.let { customer.phone = it.phone }

            return customer
        }
    }

    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
    }

    /**
     * All four fields are lateinit and only the factory sets them. Reading one on an instance
     * built any other way throws UninitializedPropertyAccessException.
     */
    lateinit var firstName: String
    lateinit var lastName: String
    lateinit var email: String
    lateinit var phone: String
}
