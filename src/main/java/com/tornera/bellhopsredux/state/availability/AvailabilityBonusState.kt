/*
 * Holds bonus amounts grouped by date, plus loading flags and errors for getting and setting
 * bonuses. Java serialization keeps only the map. The flags and errors are transient, and
 * readObject resets them, so a restored state is never mid-request.
 */
package com.tornera.bellhopsredux.state.availability

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.availability.models.AvailabilityBonus
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import org.joda.time.LocalDate

class AvailabilityBonusState: Serializable {

    /**
     * Insertion-ordered, so dates iterate in the order they were first added.
     */
    var availabilityBonus : MutableMap<LocalDate, AvailabilityBonus> = LinkedHashMap()

    @Transient var gettingBonus = false
    @Transient var getBonusError: TorneraError? = null

    @Transient var settingBonus = false
    @Transient var setBonusError: TorneraError? = null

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
        availabilityBonus = availabilityBonus ?: LinkedHashMap()

        gettingBonus = false
        getBonusError = null

        settingBonus = false
        setBonusError = null
    }
}
