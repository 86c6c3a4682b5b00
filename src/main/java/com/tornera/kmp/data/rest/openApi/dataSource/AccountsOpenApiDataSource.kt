package com.tornera.kmp.data.rest.openApi.dataSource

import com.tornera.kmp.data.rest.openApi.ApiProvider
import com.tornera.kmp.data.rest.openApi.api.AccountsApi
import com.tornera.kmp.data.rest.openApi.model.AvailabilityResponse
import com.tornera.kmp.data.rest.openApi.model.CreateAvailabilityRequest
import com.tornera.kmp.data.rest.openApi.model.JobBoardListResponse
import com.tornera.kmp.data.rest.openApi.model.LegacyAvailabilityResponse
import com.tornera.kmp.data.rest.openApi.model.PayoutDetailsResponse
import com.tornera.kmp.data.rest.openApi.model.PayoutSummaryResponse
import com.tornera.kmp.domain.model.TorneraError
import com.tornera.kmp.domain.model.LoadingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Accounts API data source
 * Handles crew availability, claimable jobs and payouts
 */
class AccountsOpenApiDataSource(
    private val api: AccountsApi = ApiProvider.instance.accountsApi()
) : BaseOpenApiDataSource() {

    /**
     * Get availability for a specific user
     * 
     * Returns LoadingEvent to provide proper loading, success, and error states to the UI.
     * 
     * @param userId The user ID to check availability for
     * @param startDateTimeEpoch Optional start time in epoch seconds to query
     * @param endDateTimeEpoch Optional end time in epoch seconds to query
     * @return Flow with LoadingEvent containing LegacyAvailabilityResponse or error
     */
    fun getAvailability(
        userId: String,
        startDateTimeEpoch: Int? = null,
        endDateTimeEpoch: Int? = null
    ): Flow<LoadingEvent<List<LegacyAvailabilityResponse>>> = flow {
        // Loading is emitted before the request starts, so a collector always sees it first even
        // if the call fails at once.
        emit(LoadingEvent.Loading)

        // The try wraps only the call and the branch on success, so emit stays outside it; an
        // exception thrown by a collector during emit is not caught and turned into a second Error
        // event.
        val result = try {
            val response = api.accountsGetAvailability(
                userId,
                startDateTimeEpoch,
                endDateTimeEpoch
            )

            // A response that is not marked successful is turned into a typed error by parseError
            // rather than thrown, so only failures that throw reach the catch below.
            if (response.success) {
                // The body is read only on the success branch, so parseError is the single path
                // that reads an error response.
                LoadingEvent.Success(response.body())
            } else {
                LoadingEvent.Error(parseError(response))
            }
        } catch (e: Throwable) {
            // 🔥 Catch all throwables including Error (like KotlinNullPointerException)
            println("🔥 BaseOpenApiDataSource safeCall exception: ${e::class.simpleName}")
            // These lines print to standard output and do not rethrow, so the failure is swallowed
            // once it is logged.
            println("🔥 Exception message: ${e.message}")
            println("🔥 Exception cause: ${e.cause}")
            println("🔥 Exception stackTrace: ${e.stackTraceToString()}")
            // Every thrown failure, including one raised while building or parsing the request, is
            // reported as noConnection, so the UI cannot tell a decode failure from a network
            // outage here.
            LoadingEvent.Error(
                TorneraError(
                    type = TorneraError.Type.noConnection
                )
            )
        }

        // Each collection emits exactly two values, Loading then one Success or Error, and then
        // completes; collecting the flow again repeats the request.
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Set availability for a specific user
     * 
     * Returns LoadingEvent to provide proper loading, success, and error states to the UI.
     * 
     * @param userId The user ID to set availability for
     * @param availabilityItems List of availability periods to set
     * @return Flow with LoadingEvent containing List<AvailabilityResponse> or error
     */
    fun setAvailability(
        userId: String,
        availabilityItems: List<CreateAvailabilityRequest>
    ): Flow<LoadingEvent<List<AvailabilityResponse>>> = flow {
        // Same two-event contract as getAvailability: Loading first, then exactly one result.
        emit(LoadingEvent.Loading)

        val result = try {
            // The whole list of periods is sent in one call, and its outcome is reported as a
            // single event for the full list.
            val response = api.accountsUpdateAvailability(
                userId,
                availabilityItems
            )

            if (response.success) {
                LoadingEvent.Success(response.body())
            } else {
                LoadingEvent.Error(parseError(response))
            }
        } catch (e: Throwable) {
            println("🔥 BaseOpenApiDataSource safeCall exception: ${e::class.simpleName}")
            println("🔥 Exception message: ${e.message}")
            println("🔥 Exception cause: ${e.cause}")
            println("🔥 Exception stackTrace: ${e.stackTraceToString()}")
            // Any thrown failure here is also reported as noConnection, whatever its real cause.
            LoadingEvent.Error(
                TorneraError(
                    type = TorneraError.Type.noConnection
                )
            )
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Get claimable jobs for a specific worker
     * 
     * This endpoint returns jobs that the crew member can claim
     * Returns LoadingEvent to provide proper loading, success, and error states to the UI.
     * 
     * @param userId The user ID (crew member) to get jobs for
     * @param pageSize Number of jobs to return per request
     * @param offset Pagination offset
     * @return Flow with LoadingEvent containing List<JobBoardListResponse> or error
     */
    fun getClaimableJobs(
        userId: String,
        pageSize: Int,
        offset: Int
    ): Flow<LoadingEvent<List<JobBoardListResponse>>> = flow {
        // The caller owns paging; this emits one page and does not fetch further pages by itself.
        emit(LoadingEvent.Loading)

        val result = try {
            // pageSize is passed as the API's limit; for example pageSize 20 and offset 40 ask for
            // the third page of 20.
            val response = api.accountsGetJobs(
                userId,
                limit = pageSize,
                offset = offset
            )

            if (response.success) {
                LoadingEvent.Success(response.body())
            } else {
                LoadingEvent.Error(parseError(response))
            }
        } catch (e: Throwable) {
            println("🔥 BaseOpenApiDataSource safeCall exception: ${e::class.simpleName}")
            println("🔥 Exception message: ${e.message}")
            println("🔥 Exception cause: ${e.cause}")
            println("🔥 Exception stackTrace: ${e.stackTraceToString()}")
            // Thrown failures map to noConnection, the same as in the other calls.
            LoadingEvent.Error(
                TorneraError(
                    type = TorneraError.Type.noConnection
                )
            )
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Get payout summaries for a user
     * 
     * Returns a list of payout summaries for the given user.
     * Returns LoadingEvent to provide proper loading, success, and error states to the UI.
     * 
     * @param userId The user ID to get payout summaries for
     * @param limit Optional page size (default: 10)
     * @param offset Optional pagination offset (default: 0)
     * @param sort Optional sorting (default: "date:desc")
     * @return Flow with LoadingEvent containing List<PayoutSummaryResponse> or error
     */
    fun getPayoutSummaries(
        userId: String,
        limit: Int = 10,
        offset: Int = 0,
        sort: String = "date:desc"
    ): Flow<LoadingEvent<List<PayoutSummaryResponse>>> = flow {
        // The defaults ask for the first 10 summaries, newest first.
        emit(LoadingEvent.Loading)

        val result = try {
            // sort is forwarded unchanged as orderBy, so its format, such as "date:desc", must be
            // one the API accepts.
            val response = api.accountsGetPayoutSummaries(
                userId,
                limit = limit,
                offset = offset,
                sort = sort
            )

            if (response.success) {
                LoadingEvent.Success(response.body())
            } else {
                LoadingEvent.Error(parseError(response))
            }
        } catch (e: Throwable) {
            println("🔥 BaseOpenApiDataSource safeCall exception: ${e::class.simpleName}")
            println("🔥 Exception message: ${e.message}")
            println("🔥 Exception cause: ${e.cause}")
            println("🔥 Exception stackTrace: ${e.stackTraceToString()}")
            // Thrown failures map to noConnection, the same as in the other calls.
            LoadingEvent.Error(
                TorneraError(
                    type = TorneraError.Type.noConnection
                )
            )
        }

        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Get payout details for a user and payout period
     * 
     * Returns a list of payout details for a specific payout period.
     * Returns LoadingEvent to provide proper loading, success, and error states to the UI.
     * 
     * @param userId The user ID to get payout details for
     * @param payoutStatus Status of the payout period
     * @param payoutDate Date of the payout period
     * @param limit Optional page size (default: 10)
     * @param offset Optional pagination offset (default: 0)
     * @return Flow with LoadingEvent containing List<PayoutDetailsResponse> or error
     */
    fun getPayoutDetails(
        userId: String,
        payoutStatus: String,
        payoutDate: Int,
        limit: Int = 10,
        offset: Int = 0
    ): Flow<LoadingEvent<List<PayoutDetailsResponse>>> = flow {
        emit(LoadingEvent.Loading)

        val result = try {
            // The arguments are passed by position, so their order has to match
            // accountsGetAccountPayouts exactly; limit and offset default to 10 and 0 as in
            // getPayoutSummaries.
            val response = api.accountsGetAccountPayouts(
                userId,
                payoutStatus,
                payoutDate,
                limit,
                offset
            )

            if (response.success) {
                LoadingEvent.Success(response.body())
            } else {
                LoadingEvent.Error(parseError(response))
            }
        } catch (e: Throwable) {
            println("🔥 BaseOpenApiDataSource safeCall exception: ${e::class.simpleName}")
            println("🔥 Exception message: ${e.message}")
            println("🔥 Exception cause: ${e.cause}")
            println("🔥 Exception stackTrace: ${e.stackTraceToString()}")
            // Thrown failures map to noConnection, the same as in the other calls.
            LoadingEvent.Error(
                TorneraError(
                    type = TorneraError.Type.noConnection
                )
            )
        }

        emit(result)
    }.flowOn(Dispatchers.IO)
}
