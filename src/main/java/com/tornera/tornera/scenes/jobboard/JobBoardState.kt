/*
 * Closed set of job board states, so a when over JobBoardState must cover all five. Success
 * carries the paged job list plus the viewer's flags. Deactivated always has a user, while the
 * other cases allow a null user or user id.
 */
package com.tornera.tornera.scenes.jobboard

import androidx.paging.PagingData
import com.tornera.tornera.globals.Requirement
import com.tornera.bellhopsredux.networking.TorneraError
import com.tornera.bellhopsredux.state.user.models.User
import com.tornera.kmp.presentation.model.JobBoardUiModel
import java.util.UUID

/**
 * What the job board shows: one layout per state.
 */
sealed class JobBoardState {
    data class Deactivated(val user: User) : JobBoardState()

    data class Error(val exception: TorneraError, val userId: UUID?) : JobBoardState()

    /**
     * An object, as it carries no data, so every Refreshing is the same instance.
     */
    object Refreshing : JobBoardState()

    data class Success(
        val data: PagingData<JobBoardUiModel>,
        val userId: UUID?,
        val isRecruit: Boolean,
        val isMarketplace: Boolean,
        val isInOnboardingMarket: Boolean,
        val hasAvailabilityForPastTwoWeeks: Boolean,
    ) : JobBoardState()

    data class UnfulfilledRequirements(val requirements: List<Requirement>, val user: User?) : JobBoardState()
}
