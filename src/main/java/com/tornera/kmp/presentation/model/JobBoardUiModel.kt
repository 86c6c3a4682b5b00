/*
 * Job board list rows: items wrapping a claimable job, plus two fixed section headers.
 */
package com.tornera.kmp.presentation.model

import com.tornera.kmp.domain.model.ClaimableJob

sealed interface JobBoardUiModel {
    data class Item(val job: ClaimableJob) : JobBoardUiModel

    sealed interface Header : JobBoardUiModel {
        data object OpenJobs : Header
        data object ExpiringSoon : Header
    }
}
