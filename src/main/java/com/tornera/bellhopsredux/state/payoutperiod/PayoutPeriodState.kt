/*
 * Holds payout periods keyed by string, plus fetch-progress and error fields that are transient
 * and so are not written when the state is serialized.
 */
package com.tornera.bellhopsredux.state.payoutperiod

import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.payoutperiod.models.PayoutPeriod

import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable

class PayoutPeriodState: Serializable {
    var payoutPeriods: MutableMap<String, PayoutPeriod> = mutableMapOf()

    @Transient
    var gettingPayoutPeriods = false
    @Transient
    var getPayoutPeriodsError: TorneraError? = null

    @Throws(IOException::class, ClassNotFoundException::class)
    @Suppress("RedundantNullableReturnType")
    private fun readObject(ois: ObjectInputStream) {
        ois.defaultReadObject()

        val payoutPeriods: MutableMap<String, PayoutPeriod>? = payoutPeriods

        // A stream lacking the map leaves it null despite its type, so it is rebuilt empty.
        @Suppress("SENSELESS_COMPARISON")
        if (payoutPeriods == null) {
            this.payoutPeriods = mutableMapOf()
        }

        // Reset here so a restored state shows no fetch in progress and no error.
        gettingPayoutPeriods = false
        getPayoutPeriodsError = null
    }

    companion object {
        private const val serialVersionUID: Long = 1L
    }

}
