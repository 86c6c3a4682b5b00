/*
 * Asks the fused location provider for its last known location once, caches the result in
 * lastKnownLocation and pushes a non-null result to every listener registered at that moment.
 */
package com.tornera.tornera.workers

import android.content.Context
import android.location.Location
import com.google.android.gms.location.LocationServices

object LocationWorker {

    private var initialized = false
    var lastKnownLocation : Location? = null
        private set
    private val listeners = mutableSetOf<LocationWorkerListenerInterface>()

    fun initializeLocationWorker(context: Context) {
        // Later calls return here, so the location is requested only once; the flag is set as soon
        // as the request is made, before the task completes.
        if (initialized) {return}
        val fusedLocation = LocationServices.getFusedLocationProviderClient(context)
        val task = fusedLocation.lastLocation
        // Runs on the main thread when the task succeeds; the cached value is replaced even by
        // null, but listeners hear only a non-null location.
        task.addOnSuccessListener {
            lastKnownLocation = it
            if (it != null) {
                for (listener in listeners) {
                    listener.locationUpdated(it)
                }
            }
        }
        initialized = true
    }

    /**
     * A listener added after the task has succeeded gets no callback and must read
     * lastKnownLocation; being a set, registering twice adds nothing.
     */
    fun registerListener(listener: LocationWorkerListenerInterface) {
        listeners.add(listener)
    }

    fun unregisterListener(listener: LocationWorkerListenerInterface) {
        listeners.remove(listener)
    }

}
