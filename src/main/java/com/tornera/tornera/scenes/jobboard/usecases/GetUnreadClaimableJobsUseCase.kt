/*
 * Derives the set of board job ids to show as unread from the store's state stream. The set is
 * rebuilt on every state, and distinctUntilChanged drops equal sets, so collectors see only
 * changes.
 */
package com.tornera.tornera.scenes.jobboard.usecases

import com.tornera.tornera.workers.ReduxDataSource
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class GetUnreadClaimableJobsUseCase @Inject constructor(
    private val reduxDataSource: ReduxDataSource
) {

    /**
     * Emits the ids of the job board's jobs not opened yet, starting from the current store; a job
     * with no read mark counts as unread, as in UnreadJobsWorker.
     */
    operator fun invoke(): Flow<Set<UUID>> = reduxDataSource.state
        .onStart { emit(reduxDataSource.getStateSnapshot()) }
        .map { state ->
            val unreadJobs = state.unreadJobsState.unreadJobs
            // E.g. board [a, b, c] with a unread and claimable, b read and c unmarked gives {a,
            // c}; a claimable job whose unread is null is left out.
            state.torneraState.jobState.jobBoard.filter { jobId ->
                unreadJobs[jobId]?.let { it.unread == true && it.isClaimable } ?: true
            }.toSet()
        }
        .distinctUntilChanged()
}
