/*
 * Builds the paged job board stream: a Pager loads pages of 10 through a
 * JobBoardNetworkPagingSource, wraps each job as a JobBoardUiModel.Item, and on the marketplace
 * board inserts section headers between items. Each call to the pager's factory creates a new
 * paging source with its own GetClaimableJobsUseCase.
 */
package com.tornera.kmp.domain.useCase

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.tornera.kmp.data.rest.dataSource.JobBoardNetworkPagingSource
import com.tornera.kmp.presentation.model.JobBoardUiModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetJobBoardPagingDataUseCase {

    operator fun invoke(
        userId: String,
        isMarketplace: Boolean,
    ): Flow<PagingData<JobBoardUiModel>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                JobBoardNetworkPagingSource(
                    userId,
                    GetClaimableJobsUseCase(),
                )
            },
        ).flow.map { pagingData ->
            pagingData
                .map { JobBoardUiModel.Item(it) }
                .insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, after ->
                    // A header goes before the first item and wherever the expiring-soon state changes
                    val beforeExpiresSoon = before?.job?.timeLeftToExpire != null
                    val afterExpiresSoon = after?.job?.timeLeftToExpire != null
                    // For items expiring, expiring, open this is true before the first item
                    // (before is null) and before the open one, giving ExpiringSoon then OpenJobs
                    // headers; after the last item it is false because after is null.
                    val expiredTransitionOccurred =
                        (before == null || beforeExpiresSoon != afterExpiresSoon) && after != null
                    // Boards that are not the marketplace never get headers.
                    if (!isMarketplace || !expiredTransitionOccurred) return@insertSeparators null

                    if (afterExpiresSoon) {
                        JobBoardUiModel.Header.ExpiringSoon
                    } else {
                        JobBoardUiModel.Header.OpenJobs
                    }
                }
        }
    }
}
