/*
 * Updates payout period state for list fetches, single-period fetches and logout. Apart from
 * logout, which swaps in a fresh PayoutPeriodState, each branch mutates the incoming state and
 * returns that same instance. List and single fetches share the gettingPayoutPeriods flag and
 * getPayoutPeriodsError, so a single fetch in progress looks the same as a list fetch.
 */
package com.tornera.bellhopsredux.state.payoutperiod

import com.tornera.bellhopsredux.actions.ActionLogout
import com.tornera.bellhopsredux.actions.ActionPayoutPeriodGet
import com.tornera.bellhopsredux.actions.ActionPayoutPeriodGetFailure
import com.tornera.bellhopsredux.actions.ActionPayoutPeriodGetSuccess
import com.tornera.bellhopsredux.actions.ActionPayoutPeriodsGet
import com.tornera.bellhopsredux.actions.ActionPayoutPeriodsGetFailure
import com.tornera.bellhopsredux.actions.ActionPayoutPeriodsGetSuccess
import com.tornera.bellhopsredux.state.payoutperiod.models.PayoutPeriod
import com.tornera.bellhopsredux.util.DateUtils

import java.text.SimpleDateFormat
import java.util.Locale

import redux.api.Reducer

class PayoutPeriodReducer: Reducer<PayoutPeriodState>{
    override fun reduce(state: PayoutPeriodState, action: Any): PayoutPeriodState
    {
        val newState: PayoutPeriodState
        when (action) {
            is ActionLogout -> {
                // A fresh state drops all stored periods and any error.
                newState = PayoutPeriodState()
            }
            is ActionPayoutPeriodsGet -> {
                state.gettingPayoutPeriods = true
                state.getPayoutPeriodsError = null
                newState = state
            }
            is ActionPayoutPeriodsGetSuccess -> {
                state.gettingPayoutPeriods = false
                state.getPayoutPeriodsError = null
                // Cleared first so periods absent from the new response are removed; entries are
                // keyed by period id, and a later duplicate id overwrites the earlier one.
                state.payoutPeriods.clear()
                for (payoutPeriod in action.data.payoutPeriods) {
                    val period = PayoutPeriod.createFromFields(payoutPeriod.payoutPeriodListFields)
                    state.payoutPeriods[period.id] = period
                }
                newState = state
            }
            is ActionPayoutPeriodsGetFailure -> {
                state.gettingPayoutPeriods = false
                // Failure leaves previously loaded periods in place.
                state.getPayoutPeriodsError = action.error
                newState = state
            }
            is ActionPayoutPeriodGet -> {
                state.gettingPayoutPeriods = true
                state.getPayoutPeriodsError = null
                newState = state
            }
            is ActionPayoutPeriodGetSuccess -> {
                state.gettingPayoutPeriods = false
                // The key is the start Unix time formatted as year-month-day in the device's
                // default time zone, so two starts on the same local day share one entry.
                val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val formattedDate = formatter.format(DateUtils.dateFromUnixTime(action.data.start))
                // Update the period for that start date, or add it if it is not known yet
                state.payoutPeriods[formattedDate]?.setPayoutPeriodFields(action.data) ?: run {
                    state.payoutPeriods[formattedDate] = PayoutPeriod.createFromFields(action.data)
                }
                state.gettingPayoutPeriods = false
                state.getPayoutPeriodsError = null
                newState = state
            }
            is ActionPayoutPeriodGetFailure -> {
                state.gettingPayoutPeriods = false
                state.getPayoutPeriodsError = action.error
                newState = state
            }
            else -> {
                newState = state
            }
        }

        return newState
    }
}
