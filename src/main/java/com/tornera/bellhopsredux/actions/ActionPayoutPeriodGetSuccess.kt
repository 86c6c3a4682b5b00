/*
 * Holds one payout period as the generated PayoutPeriodFields fragment.
 */
package com.tornera.bellhopsredux.actions

import com.apollographql.apollo.tornera.fragment.PayoutPeriodFields

class ActionPayoutPeriodGetSuccess(val data: PayoutPeriodFields)
