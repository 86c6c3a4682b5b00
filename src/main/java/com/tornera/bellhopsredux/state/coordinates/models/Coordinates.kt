/*
 * Serializable latitude/longitude pair, copied from the GraphQL CoordinateFields fragment by the
 * companion factory.
 */
package com.tornera.bellhopsredux.state.coordinates.models

import com.apollographql.apollo.tornera.fragment.CoordinateFields
import java.io.ObjectInputStream
import java.io.Serializable

class Coordinates : Serializable {

    /**
     * Both values stay 0.0 until set, so an instance built directly rather than through the
     * factory reads as 0,0.
     */
    var lat: Double = 0.0
    var lng: Double = 0.0

    companion object Factory {
        fun createFromFields(fields: CoordinateFields): Coordinates {
            val coordinates = Coordinates()
            coordinates.lat = fields.lat
            coordinates.lng = fields.lng
            return coordinates
        }
    }

    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
    }
}
