/*
 * Records the payment provider and status of a payout account, both generated GraphQL enums, in
 * serializable form.
 */
package com.tornera.bellhopsredux.state.user.models

import com.apollographql.apollo.tornera.type.PaymentProvider
import com.apollographql.apollo.tornera.type.PayoutAccountStatus
import java.io.Serializable

class PayoutAccount(val type: PaymentProvider, val status: PayoutAccountStatus) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
