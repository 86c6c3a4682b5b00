/*
 * Reports whether the current user has submitted availability for the coming Monday. It fetches
 * seven days ahead for each new user id from the redux source, restarting the query when the id
 * changes. It then looks up that Monday's entry in the result.
 */
package com.tornera.tornera.scenes.availability.usecases

import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.mapSuccess
import com.tornera.kmp.domain.useCase.GetUserAvailabilityForWindowUseCase
import com.tornera.kmp.utils.now
import java.time.DayOfWeek
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.datetime.isoDayNumber

class UserHasSubmittedAvailabilityUseCase @Inject constructor(
	private val reduxDataSource: ReduxDataSource,
	private val getUserAvailabilityForWindow: GetUserAvailabilityForWindowUseCase
) {
	operator fun invoke(): Flow<LoadingEvent<Boolean>> {
		val today = LocalDate.now()
		return reduxDataSource.userIdFlow
			.transformLatest { userId ->
				emitAll(
					getUserAvailabilityForWindow(
						userId.toString(),
						today to today.plus(DatePeriod(days = 7))
					)
				)
			}
			.mapSuccess {
				// Days until the next Monday (1..7)
				val diff = 7 -
						(today.dayOfWeek.isoDayNumber - DayOfWeek.MONDAY.isoDayNumber)
				// For example, Wednesday (3) gives 7 - 2 = 5, which lands on Monday. On a Monday
				// the offset is 7, which is today + 7 and the last day of the fetched window.
				val day = today.plus(DatePeriod(days = diff))
				// A missing entry for that Monday counts as not submitted.
				it[day]?.isSubmitted == true
			}
	}
}
