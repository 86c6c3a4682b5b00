/*
 * Applies availability-bonus actions to an AvailabilityBonusState by mutating the passed state in
 * place and returning that same object. Logout is the exception and returns a fresh state. Get
 * marks loading and clears the error, success merges each pair into a per-date map keyed by start
 * time, and failure stores the error. Any other action returns the state untouched.
 */
package com.tornera.bellhopsredux.state.availability

import com.tornera.bellhopsredux.actions.ActionAvailabilityBonusGet
import com.tornera.bellhopsredux.actions.ActionAvailabilityBonusGetFailure
import com.tornera.bellhopsredux.actions.ActionAvailabilityBonusGetSuccess
import com.tornera.bellhopsredux.actions.ActionLogout
import com.tornera.bellhopsredux.state.availability.models.Availability
import com.tornera.bellhopsredux.state.availability.models.AvailabilityBonus
import redux.api.Reducer

class AvailabilityBonusReducer : Reducer<AvailabilityBonusState> {
    override fun reduce(state: AvailabilityBonusState, action: Any): AvailabilityBonusState {

        when (action) {
            is ActionLogout -> {
                // Logout discards every cached bonus by replacing the state rather than clearing
                // it.
                return AvailabilityBonusState()
            }
            is ActionAvailabilityBonusGet -> {
                // clear any errors
                state.getBonusError = null
                // update loading state
                state.gettingBonus = true
            }
            is ActionAvailabilityBonusGetSuccess -> {
                action.availability.forEach { (avail, bonus) ->
                    if (state.availabilityBonus[avail.date()] == null) {
                        state.availabilityBonus[avail.date()] = AvailabilityBonus()
                    }
                    // A later pair with the same date and start time overwrites the earlier bonus,
                    // while other times on that date are kept.
                    state.availabilityBonus[avail.date()]?.bonuses?.let { it[avail.startTime()] = bonus }
                }

                // clear any errors
                state.getBonusError = null
                // update loading state
                state.gettingBonus = false
            }
            is ActionAvailabilityBonusGetFailure -> {
                // store the error
                state.getBonusError = action.error
                // update loading state
                state.gettingBonus = false
            }
        }

        return state
    }
}
