/*
 * Copies a GraphQL service fragment's id, name and description into a serializable object.
 */
package com.tornera.bellhopsredux.state.service.models

import com.apollographql.apollo.tornera.fragment.ServiceFields
import java.io.ObjectInputStream
import java.io.Serializable

class Service: Serializable {
    lateinit var id: String
    lateinit var name: String
    lateinit var description: String

    /**
     * Only default deserialization runs, so id, name and description come back exactly as they
     * were written, with no further checks.
     */
    private fun readObject(`in`: ObjectInputStream) {
        `in`.defaultReadObject()
    }

    companion object Factory {
        fun createFromFields(serviceFields: ServiceFields): Service {
            val service = Service()
            service.id = serviceFields.id
            service.name = serviceFields.name
            service.description = serviceFields.description
            return service
        }
    }
}
