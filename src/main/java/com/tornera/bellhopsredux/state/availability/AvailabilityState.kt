/*
 * Holds availability slots by id, plus loading flags and errors for getting and setting them. Only
 * the map survives Java serialization, because the flags and errors are transient and readObject
 * resets them after restore.
 */
package com.tornera.bellhopsredux.state.availability

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.availability.models.Availability
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class AvailabilityState: Serializable {

    /**
     * Keyed by Availability.id. Insertion-ordered, so slots iterate in the order they were first
     * added.
     */
    var availability : MutableMap<String, Availability> = LinkedHashMap()

    @Transient var gettingAvailability = false
    @Transient var getAvailabilityError: TorneraError? = null

    @Transient var settingAvailability = false
    @Transient var setAvailabilityError: TorneraError? = null

    companion object {
        /**
         * Static version of the serialization number
         */
        private const val serialVersionUID: Long = 1
    }

    // Restores defaults for the transient loading/error fields after deserialization
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()
        // Covers a stream that carried a null map, which would otherwise leave this non-null
        // property null.
        availability = availability ?: LinkedHashMap()

        gettingAvailability = false
        getAvailabilityError = null

        settingAvailability = false
        setAvailabilityError = null
    }
}
