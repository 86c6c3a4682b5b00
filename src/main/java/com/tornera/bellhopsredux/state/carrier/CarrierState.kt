/*
 * Holds the carrier drivers map together with progress flags and error records for each kind of
 * driver request, all as mutable fields that the reducer changes in place. Only carrierDrivers is
 * written by Java serialization; every other field is transient. readObject resets those fields
 * after restore, so a restored state never shows a request still running or an old error.
 */
package com.tornera.bellhopsredux.state.carrier

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.carrier.models.CarrierDriver
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.UUID

class CarrierState : Serializable {

    companion object {
        private const val serialVersionUID = 1L
    }

    // key is the driver's id
    var carrierDrivers: MutableMap<UUID, CarrierDriver> = mutableMapOf()
        set

    /**
     * Transient fields are skipped when writing, and on reading they come back as false or null
     * rather than their initializers, hence the resets in readObject.
     */
    @Transient
    var gettingCarrierDrivers = false

    @Transient
    var getCarrierDriversError: TorneraError? = null

    @Transient
    var creatingCarrierDriver = false

    @Transient
    var createCarrierDriverError: TorneraError? = null

    @Transient
    var removingCarrierDriver: MutableList<UUID> = mutableListOf()

    @Transient
    var removeCarrierDriverError: MutableMap<UUID, TorneraError> = mutableMapOf()

    @Transient
    var updatingCarrierDriver: MutableList<UUID> = mutableListOf()

    @Transient
    var updateCarrierDriverError: MutableMap<UUID, TorneraError> = mutableMapOf()

    @Transient
    var assigningCarrierDriver: MutableList<UUID> = mutableListOf()

    @Transient
    var assignCarrierDriverError: MutableMap<UUID, TorneraError> = mutableMapOf()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // Reads carrierDrivers from the stream; the transient fields are then set by hand.
        ois.defaultReadObject()
        // check for null value after deserialization
        this.carrierDrivers = carrierDrivers ?: mutableMapOf()
        gettingCarrierDrivers = false
        getCarrierDriversError = null
        creatingCarrierDriver = false
        createCarrierDriverError = null
        removingCarrierDriver = mutableListOf()
        removeCarrierDriverError = mutableMapOf()
        updatingCarrierDriver = mutableListOf()
        updateCarrierDriverError = mutableMapOf()
        assigningCarrierDriver = mutableListOf()
        assignCarrierDriverError = mutableMapOf()
    }
}
