/*
 * Implemented by UnreadJobsWorker, which recomputes both counts from store state on each read and
 * carries out both calls by dispatching store actions.
 */
package com.tornera.tornera.workers

import android.app.Activity
import com.tornera.tornera.redux.state.AppState
import java.util.UUID

/**
 * Tracks which jobs on the job board and in my jobs the user has not opened yet.
 */
interface UnreadJobsWorkerInterface {
    val unreadJobBoardCount: Int
    val unreadMyJobsCount: Int
    fun markJobAsRead(jobId: UUID, isClaimable: Boolean, activity: Activity)
    fun updateUnreadJobBoard(state: AppState, activity: Activity)
}
