/*
 * Redux reducer for MetaState that changes the given instance in place and returns it: login
 * success sets the current user id, logout clears it, and other actions leave it as is.
 */
package com.tornera.bellhopsredux.state

import com.tornera.bellhopsredux.actions.ActionLoginSuccess
import com.tornera.bellhopsredux.actions.ActionLogout
import java.util.UUID
import redux.api.Reducer

class MetaReducer : Reducer<MetaState> {

    override fun reduce(state: MetaState, action: Any): MetaState {
        if (action is ActionLoginSuccess) {
            // UUID.fromString throws IllegalArgumentException if the id is not a valid UUID
            // string.
            state.currentUserId = UUID.fromString(action.data.user.userFields.id)
        } else if (action is ActionLogout) {
            state.currentUserId = null
        }

        return state
    }
}
