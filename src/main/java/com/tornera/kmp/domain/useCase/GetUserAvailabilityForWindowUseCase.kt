/*
 * Fetches a user's availability across a date window by delegating to the accounts repository; the
 * result maps each date to its DaySchedule inside a loading-event flow.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.DaySchedule
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.repository.AccountsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

class GetUserAvailabilityForWindowUseCase(
    private val repository: AccountsRepository = AccountsRepository(),
) {
    operator fun invoke(
        userId: String,
        window: Pair<LocalDate, LocalDate>,
    ): Flow<LoadingEvent<Map<LocalDate, DaySchedule>>> {
        return repository.getAvailabilityForWindow(userId, window)
    }
}
