/*
 * Pairs a Job with its Reservation as one immutable serializable value; default Java serialization
 * writes and restores both fields, so writing fails unless Job and Reservation are serializable
 * too.
 */
package com.tornera.bellhopsredux.state.payoutperiod.models

import com.tornera.bellhopsredux.state.job.models.Job
import com.tornera.bellhopsredux.state.reservation.models.Reservation
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class PayoutJobDetails(
        val job: Job,
        val reservation: Reservation
): Serializable {
    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // default deserialization
        ois.defaultReadObject()
    }
}
