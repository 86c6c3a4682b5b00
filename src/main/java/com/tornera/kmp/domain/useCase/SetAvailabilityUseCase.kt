/*
 * Saves a user's day schedules through the accounts repository and, once the save succeeds,
 * switches to reloading availability for the days covered. Loading and error events from the save
 * pass through unchanged, so collectors see one stream ending in the refreshed date-to-schedule
 * map.
 */
package com.tornera.kmp.domain.useCase

import com.tornera.kmp.domain.model.DaySchedule
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.repository.AccountsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.LocalDate

class SetAvailabilityUseCase(
    private val repository: AccountsRepository = AccountsRepository(),
    private val getUserAvailabilityForWindowUseCase: GetUserAvailabilityForWindowUseCase =
        GetUserAvailabilityForWindowUseCase()
) {
    /**
     * Needs a non-empty list ordered by day: first() throws on an empty list, and entries for the
     * 3rd through 5th reload the 3rd to the 5th.
     */
    operator fun invoke(
        userId: String,
        schedules: List<DaySchedule>
    ): Flow<LoadingEvent<Map<LocalDate, DaySchedule>>> = repository.setAvailability(userId, schedules)
        .transformLatest { event ->
            val flow = when (event) {
                is LoadingEvent.Error -> flowOf(event)
                is LoadingEvent.Loading -> flowOf(event)
                // Once saved, reload availability for the span of the submitted days
                is LoadingEvent.Success ->
                    getUserAvailabilityForWindowUseCase(
                        userId,
                        schedules.first().day to schedules.last().day
                    )
            }
            // With transformLatest, a newer save event cancels collection of the previous inner
            // flow.
            emitAll(flow)
        }
}
