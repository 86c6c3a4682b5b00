/*
 * Applies availability get and set actions to an AvailabilityState, mutating the given state in
 * place and returning it, while logout returns a new empty state. Each request type has its own
 * loading flag and error. The start action clears the error and sets the flag, failure stores the
 * error and clears the flag, and success merges results and then clears both. Results are
 * converted from GraphQL response fields into Availability models and upserted by id, so entries
 * missing from a response stay in the map.
 */
package com.tornera.bellhopsredux.state.availability

import com.tornera.bellhopsredux.actions.ActionAvailabilityGet
import com.tornera.bellhopsredux.actions.ActionAvailabilityGetFailure
import com.tornera.bellhopsredux.actions.ActionAvailabilityGetSuccess
import com.tornera.bellhopsredux.actions.ActionAvailabilitySet
import com.tornera.bellhopsredux.actions.ActionAvailabilitySetFailure
import com.tornera.bellhopsredux.actions.ActionAvailabilitySetSuccess
import com.tornera.bellhopsredux.actions.ActionLogout
import com.tornera.bellhopsredux.state.availability.models.Availability
import com.apollographql.apollo.tornera.GetAvailabilityQuery
import com.apollographql.apollo.tornera.SetAvailabilityMutation
import redux.api.Reducer

class AvailabilityReducer : Reducer<AvailabilityState> {
    override fun reduce(state: AvailabilityState, action: Any): AvailabilityState {

        // Actions of any other type fall through, and the state is returned unchanged.
        when (action) {
            is ActionLogout -> return AvailabilityState()

            is ActionAvailabilityGet -> {
                // clear any errors
                state.getAvailabilityError = null
                // update loading state
                state.gettingAvailability = true
            }

            is ActionAvailabilityGetSuccess -> {
                // Null list entries are skipped, and an entry whose id is already present replaces
                // the old model.
                action.data.filterNotNull().forEach { it: GetAvailabilityQuery.Availability ->
                    val availability = Availability.createFromFields(it.availabilityFields)
                    state.availability[availability.id] = availability
                }

                // clear any errors
                state.getAvailabilityError = null
                // update loading state
                state.gettingAvailability = false
            }

            is ActionAvailabilityGetFailure -> {
                // store the error
                state.getAvailabilityError = action.error
                // update loading state
                state.gettingAvailability = false
            }

            is ActionAvailabilitySet -> {
                // clear any errors
                state.setAvailabilityError = null
                // update loading state
                state.settingAvailability = true
            }

            is ActionAvailabilitySetSuccess -> {
                action.data.filterNotNull().forEach { it: SetAvailabilityMutation.SetAvailability ->
                    val availability = Availability.createFromFields(it.availabilityFields)
                    // This overrides the submitted value that createFromFields copied, so every
                    // slot returned by a set is marked submitted.
                    availability.submitted = true
                    state.availability[availability.id] = availability
                }

                // clear any errors
                state.setAvailabilityError = null

                // update loading state
                state.settingAvailability = false
            }

            is ActionAvailabilitySetFailure -> {
                // store the error
                state.setAvailabilityError = action.error

                // update loading state
                state.settingAvailability = false
            }

        }

        // The same instance comes back for every non-logout action, so a reference comparison of
        // old and new state cannot detect changes.
        return state

    }

}
