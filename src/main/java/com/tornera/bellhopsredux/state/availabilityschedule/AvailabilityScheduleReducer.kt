/*
 * Reduces logout and availability-schedule actions into an AvailabilityScheduleState. On logout it
 * swaps in a fresh state; for every other action it changes the incoming state in place and
 * returns that same object. Each request action sets its busy flag and clears its error. Its
 * success or failure action then clears the flag, and the user-schedule success also rebuilds the
 * schedule list from the response fragments. Any other action returns the state untouched.
 */
package com.tornera.bellhopsredux.state.availabilityschedule

import com.tornera.bellhopsredux.actions.ActionAvailabilitySchedule
import com.tornera.bellhopsredux.actions.ActionAvailabilityScheduleFailure
import com.tornera.bellhopsredux.actions.ActionAvailabilityScheduleSuccess
import com.tornera.bellhopsredux.actions.ActionLogout
import com.tornera.bellhopsredux.actions.ActionUserSchedule
import com.tornera.bellhopsredux.actions.ActionUserScheduleFailure
import com.tornera.bellhopsredux.actions.ActionUserScheduleSuccess
import com.tornera.bellhopsredux.state.availabilityschedule.models.UserAvailabilitySchedule
import redux.api.Reducer

class AvailabilityScheduleReducer: Reducer<AvailabilityScheduleState> {
    override fun reduce(state: AvailabilityScheduleState, action: Any?): AvailabilityScheduleState {
        // mayState points at the caller's object, so every branch except logout writes into the
        // state that was passed in rather than into a copy.
        var mayState = state

        when (action) {
            // Reset our state
            is ActionLogout -> {
                mayState = AvailabilityScheduleState()
                mayState.setAvailabilityScheduleError = null
                mayState.settingAvailabilityScheduleState = false
            }

            // set availability
            is ActionAvailabilitySchedule -> {
                mayState.setAvailabilityScheduleError = null
                mayState.settingAvailabilityScheduleState = true
            }
            is ActionAvailabilityScheduleSuccess -> {
                mayState.setAvailabilityScheduleError = null
                mayState.settingAvailabilityScheduleState = false
            }
            is ActionAvailabilityScheduleFailure ->{
                mayState.setAvailabilityScheduleError = action.error
                mayState.settingAvailabilityScheduleState = false
            }

            // get user availability
            is ActionUserSchedule ->{
                mayState.getUserScheduleError = null
                mayState.gettingUserScheduleState =true
            }
            is ActionUserScheduleSuccess ->{
                mayState.getUserScheduleError = null

                // Clearing before adding means the list holds only the latest response. If
                // schedule or schedule_fragments is null, the list ends empty. For example,
                // fragments [a, null, b] give two entries, because the null one is skipped.
                mayState.availabilitySchedule.clear()

                action.data.user.userScheduleFields.schedule?.schedule_fragments?.let{ schedule_frags ->
                    schedule_frags.forEach{ frag->
                        frag?.let { sch ->
                            mayState.availabilitySchedule.add(UserAvailabilitySchedule.createFromFields(sch))
                        }
                    }
                }

                mayState.gettingUserScheduleState =false
            }
            is ActionUserScheduleFailure ->{
                // A failed fetch also empties the list, so after a failure no schedule from an
                // earlier success remains.
                mayState.getUserScheduleError = action.error
                mayState.gettingUserScheduleState =false

                // clear the availability
                mayState.availabilitySchedule.clear()
            }

            else -> { } // no-op
        }

        return mayState
    }


}
