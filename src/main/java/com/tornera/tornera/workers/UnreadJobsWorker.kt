/*
 * Reads the unread counts from the store's current state on every access and changes marks only by
 * dispatching actions; one lazily built shared instance serves the app. The board count and the
 * my-jobs count apply different rules to the same marks.
 */
package com.tornera.tornera.workers

import android.app.Activity
import com.tornera.tornera.redux.actions.ActionUnreadJobMarkAsRead
import com.tornera.tornera.redux.actions.ActionUnreadJobsUpdate
import com.tornera.tornera.redux.state.AppState
import java.util.UUID

/**
 * UnreadJobsWorker.kt
 * Tornera Mobile
 *
 * Central hub for the unread marks of jobs, kept in the UnreadJobsState of the store.
 */
class UnreadJobsWorker : UnreadJobsWorkerInterface {

    private object Holder { val INSTANCE = UnreadJobsWorker() }

    companion object Static {
        /**
         * Holder.INSTANCE is built on first access of sharedInstance, and that is when reduxWorker
         * is read.
         */
        val sharedInstance: UnreadJobsWorker by lazy { Holder.INSTANCE }
    }

    /**
     * Read when the instance is built, so ReduxWorker.configure must run before first use.
     */
    var reduxWorker: ReduxWorkerInterface = ReduxWorker.sharedInstance!!

    /**
     * Not cached, so each count sees the state after the latest reduced action.
     */
    private val state: AppState
        get() = reduxWorker.store.state

    /**
     * Board jobs not opened yet. A job the store has no mark for counts as unread, so the count is
     * right even before the update that marks it has been reduced.
     */
    override val unreadJobBoardCount: Int
        get() {
            val unreadJobs = state.unreadJobsState.unreadJobs
            // E.g. board jobs A and B, with A marked unread and claimable and B unmarked, give 2;
            // a mark with unread null or false counts as read.
            return state.torneraState.jobState.jobBoard.count { jobId ->
                unreadJobs[jobId]?.let { it.unread == true && it.isClaimable } ?: true
            }
        }

    /**
     * My jobs not opened yet; a job still marked from the job board is new to my jobs.
     */
    override val unreadMyJobsCount: Int
        get() {
            val unreadJobs = state.unreadJobsState.unreadJobs
            return state.torneraState.jobState.myJobs.count { jobId ->
                unreadJobs[jobId]?.let { it.unread == true || it.isClaimable } ?: true
            }
        }

    /**
     * The activity is only the caller's host; the store queues the action on the main thread.
     */
    override fun markJobAsRead(jobId: UUID, isClaimable: Boolean, activity: Activity) {
        reduxWorker.store.dispatch(ActionUnreadJobMarkAsRead(jobId, isClaimable))
    }

    /**
     * Marks every job of the given state's job board and my jobs that has no mark yet as unread.
     */
    override fun updateUnreadJobBoard(state: AppState, activity: Activity) {
        val jobState = state.torneraState.jobState
        // Uses the state passed in, not the store's current one, and copies the job ids into lists
        // for the action.
        reduxWorker.store.dispatch(ActionUnreadJobsUpdate(jobState.jobBoard.toList(), jobState.myJobs.toList()))
    }
}
