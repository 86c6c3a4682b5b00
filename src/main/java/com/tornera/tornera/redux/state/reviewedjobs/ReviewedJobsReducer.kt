/*
 * Applies logout and the four review-cache actions to ReviewedJobsState. Add writes a job's flag
 * into the peer or tactical map, remove drops it, and logout swaps in empty maps.
 */
package com.tornera.tornera.redux.state.reviewedjobs

import com.tornera.tornera.redux.actions.ActionReviewedPeerJobAddToCache
import com.tornera.tornera.redux.actions.ActionReviewedPeerJobRemoveFromCache
import com.tornera.tornera.redux.actions.ActionTacticalReviewedJobAddToCache
import com.tornera.tornera.redux.actions.ActionTacticalReviewedJobRemoveFromCache
import com.tornera.bellhopsredux.actions.ActionLogout
import redux.api.Reducer

class ReviewedJobsReducer : Reducer<ReviewedJobsState> {
    /**
     * The state is mutated in place and returned; logout starts from a fresh state.
     */
    override fun reduce(state: ReviewedJobsState, action: Any): ReviewedJobsState {
        var s = state
        // An add overwrites any earlier flag for the job, and removing an absent id changes
        // nothing. Other actions leave the state untouched.
        when (action) {
            is ActionLogout -> s = ReviewedJobsState()
            is ActionReviewedPeerJobAddToCache -> s.reviewedPeerJobs[action.jobId] = action.reviewed
            is ActionReviewedPeerJobRemoveFromCache -> s.reviewedPeerJobs.remove(action.jobId)
            is ActionTacticalReviewedJobAddToCache -> s.tacticalReviewedJobs[action.jobId] = action.reviewed
            is ActionTacticalReviewedJobRemoveFromCache -> s.tacticalReviewedJobs.remove(action.jobId)
        }
        return s
    }
}
