/*
 * Keeps the per-job read flags in step with the job lists. On a lists update, a board job seen for
 * the first time is stored as unread and claimable. A job that enters my jobs, either unknown or
 * still stored as claimable, is stored as unread and not claimable. Marking a job read clears its
 * flag only when the screen's claimability matches the stored one. The reducer changes the map of
 * the state it is given and returns that same instance, except on logout, which swaps in a new
 * empty state.
 */
package com.tornera.tornera.redux.state.unreadjobs

import com.tornera.tornera.redux.actions.ActionUnreadJobMarkAsRead
import com.tornera.tornera.redux.actions.ActionUnreadJobsUpdate
import com.tornera.tornera.redux.state.unreadjobs.models.UnreadJob
import com.tornera.bellhopsredux.actions.ActionLogout
import redux.api.Reducer

class UnreadJobsReducer : Reducer<UnreadJobsState> {
    override fun reduce(state: UnreadJobsState, action: Any): UnreadJobsState {
        // s is the incoming state, changed in place, unless logout replaces it.
        var s = state
        when (action) {
            is ActionLogout -> s = UnreadJobsState()
            is ActionUnreadJobsUpdate -> {
                // A job seen for the first time is unread. A board job that shows up in my jobs was
                // claimed for the user (auto-claim), so it is unread again as one of my jobs.
                // Jobs missing from both lists are kept, because either list may not be loaded yet.
                for (jobId in action.jobBoard) {
                    // A job already known keeps its flags, so a board job already read is not
                    // marked unread again on each refresh.
                    if (!s.unreadJobs.containsKey(jobId)) {
                        s.unreadJobs[jobId] = UnreadJob(true, true)
                    }
                }
                for (jobId in action.myJobs) {
                    val unreadJob = s.unreadJobs[jobId]
                    // A job already stored as not claimable is left alone, so a job read in my
                    // jobs stays read on later updates. Example: a stored (false, true) for a
                    // board job that now appears in my jobs becomes (true, false).
                    if (unreadJob == null || unreadJob.isClaimable) {
                        s.unreadJobs[jobId] = UnreadJob(true, false)
                    }
                }
            }
            is ActionUnreadJobMarkAsRead -> {
                val unreadJob = s.unreadJobs[action.jobId]
                if (unreadJob == null) {
                    // A job read before any update listed it is stored as read, with the
                    // claimability the screen passed.
                    s.unreadJobs[action.jobId] = UnreadJob(false, action.isClaimable)
                } else if (unreadJob.isClaimable == action.isClaimable) {
                    // Reading the job on the board does not count as reading it once it is claimed.
                    unreadJob.unread = false
                }
            }
        }
        return s
    }
}
