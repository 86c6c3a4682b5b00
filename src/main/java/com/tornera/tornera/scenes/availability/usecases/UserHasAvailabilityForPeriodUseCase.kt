/*
 * Reports, as a flow of loading events, whether the current user has a morning or afternoon window
 * on any day from today to daysAhead days later. Each new user id from the redux source restarts
 * the availability query, and transformLatest cancels the query for the previous id.
 */
package com.tornera.tornera.scenes.availability.usecases

import com.tornera.tornera.workers.ReduxDataSource
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.mapSuccess
import com.tornera.kmp.domain.useCase.GetUserAvailabilityForWindowUseCase
import com.tornera.kmp.utils.now
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

class UserHasAvailabilityForPeriodUseCase @Inject constructor(
	private val reduxDataSource: ReduxDataSource,
	private val getUserAvailabilityForWindow: GetUserAvailabilityForWindowUseCase
) {
	operator fun invoke(daysAhead: Int): Flow<LoadingEvent<Boolean>> {
		// Today is read once per call, so a flow still being collected after midnight keeps the
		// original dates.
		val today = LocalDate.now()
		return reduxDataSource.userIdFlow
			.transformLatest { userId ->
				emitAll(
					getUserAvailabilityForWindow(
						userId.toString(),
						today to today.plus(DatePeriod(days = daysAhead))
					)
				)
			}.mapSuccess { result ->
				result.any { (_, day) ->
					day.afternoonWindow != null || day.mornWindow != null
				}
			}
	}
}
