/*
 * Feeds the claimable-jobs use case into Paging as offset-keyed pages. Each load sends one
 * request, skips the Loading event and turns the next event into either LoadResult.Error or a Page
 * whose next key is the offset just past the jobs it received.
 */
package com.tornera.kmp.data.rest.dataSource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.tornera.kmp.domain.model.ClaimableJob
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.useCase.GetClaimableJobsUseCase
import kotlinx.coroutines.flow.first

/**
 * Pages the user's claimable jobs by offset. Each page is one request of loadSize jobs; a short
 * or empty page ends the list.
 */
class JobBoardNetworkPagingSource(
    private val userId: String,
    private val getClaimableJobsUseCase: GetClaimableJobsUseCase,
) : PagingSource<Int, ClaimableJob>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ClaimableJob> {
        // A null key means the first load, which starts at job 0.
        val offset = params.key ?: 0
        // The use case emits Loading first; the page is the first finished event after it.
        val event = getClaimableJobsUseCase(userId, params.loadSize, offset).first { it !is LoadingEvent.Loading }
        if (event is LoadingEvent.Error) {
            return LoadResult.Error(event.error)
        }
        // Any event that is neither Loading nor Error is taken to be Success here.
        val jobs = (event as LoadingEvent.Success).data
        // For example, loadSize 20 at offset 40: a full 20 jobs gives next key 60, while 7 jobs
        // gives null and ends paging. prevKey is always null, so pages only extend forward.
        return LoadResult.Page(
            data = jobs,
            prevKey = null,
            nextKey = if (jobs.size < params.loadSize) null else offset + jobs.size,
        )
    }

    /**
     * A refresh always starts again from the first job.
     */
    override fun getRefreshKey(state: PagingState<Int, ClaimableJob>): Int? = null
}
