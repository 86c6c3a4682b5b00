/*
 * Combines four sub-reducers into one reducer for AppState. Every action is passed to each of them
 * in a fixed order, and each result is written back into the matching field. The same AppState
 * instance is changed in place and returned, not copied.
 */
package com.tornera.tornera.redux.state

import com.tornera.tornera.redux.state.reviewedjobs.ReviewedJobsReducer
import com.tornera.tornera.redux.state.unreadjobs.UnreadJobsReducer
import com.tornera.tornera.redux.state.walkthrough.WalkthroughReducer
import com.tornera.bellhopsredux.state.TorneraReducer
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import redux.api.Reducer

class AppReducer : Reducer<AppState> {

    val torneraReducer = TorneraReducer()
    val reviewedJobsReducer = ReviewedJobsReducer()
    val unreadJobsReducer = UnreadJobsReducer()
    val walkthroughReducer = WalkthroughReducer()

    override fun reduce(state: AppState, action: Any): AppState {
        // If a sub-reducer throws, the slices already assigned keep their new values and the later
        // slices are skipped for this action. The error is only logged, and the partly updated
        // state is still returned.
        try {
            state.torneraState = torneraReducer.reduce(state.torneraState, action)
            state.reviewedJobsState = reviewedJobsReducer.reduce(state.reviewedJobsState, action)
            state.unreadJobsState = unreadJobsReducer.reduce(state.unreadJobsState, action)
            state.walkthroughState = walkthroughReducer.reduce(state.walkthroughState, action)
        } catch (e: Exception) {
            LogInstrumentation.e(AppReducer::class.java.name, "error state", e)
        }
        return state
    }
}
