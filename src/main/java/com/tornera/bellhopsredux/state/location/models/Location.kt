/*
 * Describes one location by id, assembling its address, coordinates, time zone and property info
 * from a LocationFields fragment by passing each nested fragment to that model's own factory.
 * Custom deserialization rejects a stream whose id comes back null.
 */
package com.tornera.bellhopsredux.state.location.models

import com.apollographql.apollo.tornera.fragment.LocationFields
import com.tornera.bellhopsredux.state.coordinates.models.Coordinates
import com.tornera.bellhopsredux.state.propertyinfo.models.PropertyInfo
import com.tornera.bellhopsredux.state.user.models.Address

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class Location(val id: String) : Serializable {
    companion object Factory {
        private const val serialVersionUID = 1L

        fun createFromFields(fields: LocationFields): Location {
            val location = Location(fields.id)
            location.address = Address.Factory.createFromFields(fields.address.addressFields)
            location.coordinates = Coordinates.Factory.createFromFields(fields.coordinates.coordinateFields)
            location.timeZone = fields.timezone
            location.propertyInfo = PropertyInfo.Factory.createFromFields(fields.propertyInfo.propertyInfoFields)
            return location
        }
    }

    lateinit var address: Address
    lateinit var coordinates: Coordinates
    lateinit var timeZone: String
    /**
     * The only nullable field, so a Location made with just the constructor has no property info
     * until one is assigned.
     */
    var propertyInfo: PropertyInfo? = null

    @Throws(IOException::class, ClassNotFoundException::class)
    @Suppress("RedundantNullableReturnType")
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        // Java deserialization skips the constructor, so the non-null id can still be null here;
        // copying it into a nullable local lets the null check compile.
        val id: String? = id

        if (id == null) {
            throw IOException("id was invalid")
        }
    }
}
