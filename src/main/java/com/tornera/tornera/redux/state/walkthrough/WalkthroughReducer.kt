/*
 * Caches walkthrough answers per job id. Adding replaces a job's whole entry with a copy of the
 * outer map and of each answer list, removing drops the entry, and logout starts a new empty
 * state. Any other action returns the incoming state, whose map is changed in place.
 */
package com.tornera.tornera.redux.state.walkthrough

import com.tornera.tornera.redux.actions.ActionWalkthroughAddToCache
import com.tornera.tornera.redux.actions.ActionWalkthroughRemoveFromCache
import com.tornera.bellhopsredux.actions.ActionLogout
import redux.api.Reducer

class WalkthroughReducer : Reducer<WalkthroughState> {
    override fun reduce(state: WalkthroughState, action: Any): WalkthroughState {
        var s = state
        when (action) {
            is ActionLogout -> s = WalkthroughState()
            // The answers are copied, so later edits by the caller do not reach the cache.
            is ActionWalkthroughAddToCache -> s.walkthroughs[action.jobId] =
                action.walkthrough.mapValues { it.value.toMutableList() }.toMutableMap()
            is ActionWalkthroughRemoveFromCache -> s.walkthroughs.remove(action.jobId)
        }
        return s
    }
}
