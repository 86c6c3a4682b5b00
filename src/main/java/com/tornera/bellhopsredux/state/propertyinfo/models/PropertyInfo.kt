/*
 * Holds one property's description as a serializable model. The Factory copies each scalar field
 * from a PropertyInfoFields fragment into a new instance and merges the optional metadata entries
 * into a map that starts out empty.
 */
package com.tornera.bellhopsredux.state.propertyinfo.models

import com.apollographql.apollo.tornera.fragment.PropertyInfoFields
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class PropertyInfo : Serializable {

    /**
     * Stays unassigned until set, so reading it on an instance not built by createFromFields
     * throws UninitializedPropertyAccessException.
     */
    lateinit var type: String
    var rooms: Int = 0
    var area: Int = 0
    var garage: Int? = null
    var attic: Boolean? = null
    var basement: Boolean? = null
    var stories: Int? = null
    var floor: Int? = null
    var metadata: MutableMap<String, String> = mutableMapOf()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        this.metadata = this.metadata
    }

    companion object Factory {

        fun createFromFields(fields: PropertyInfoFields): PropertyInfo {
            val value = PropertyInfo()

            value.type = fields.type
            value.rooms = fields.rooms
            value.area = fields.area
            value.garage = fields.garage
            value.attic = fields.attic
            value.basement = fields.basement
            value.stories = fields.stories
            value.floor = fields.floor
            // A null metadata leaves the map empty, and a later entry with the same key replaces
            // an earlier one.
            fields.metadata?.forEach { metadatum ->
                value.metadata[metadatum.key] = metadatum.value
            }

            return value
        }

    }
}
