/*
 * Fragment data pairing a payment provider enum with a payout account status enum.
 */
package com.apollographql.apollo.tornera.fragment

import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.tornera.type.PaymentProvider
import com.apollographql.apollo.tornera.type.PayoutAccountStatus

data class PayoutAccountFields(
  val type: PaymentProvider,
  val status: PayoutAccountStatus
) : Fragment.Data
