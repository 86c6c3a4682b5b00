/*
 * Wraps six authenticated account endpoints in suspend functions that each return a typed
 * HttpResponse holding a list of models. Every method follows the same path: it puts the non-null
 * optional arguments into a query map, fills the account code into the path template, and sends
 * the call through the inherited request or jsonRequest of ApiClient. It then calls wrap with an
 * internal wrapper class and map to take the list back out. Each wrapper has a companion
 * KSerializer that delegates to a ListSerializer, so a bare JSON array is read or written as
 * though it were the wrapper. The two PUT methods send such a wrapper as a JSON body, the four GET
 * methods send EmptyContent, and this class keeps no state of its own, so calls need no set order.
 */
package com.tornera.kmp.data.rest.openApi.api

import com.tornera.kmp.data.rest.openApi.model.AvailabilityResponse
import com.tornera.kmp.data.rest.openApi.model.CreateAvailabilityRequest
import com.tornera.kmp.data.rest.openApi.model.JobBoardListResponse
import com.tornera.kmp.data.rest.openApi.model.LegacyAvailabilityResponse
import com.tornera.kmp.data.rest.openApi.model.PayoutDetailsResponse
import com.tornera.kmp.data.rest.openApi.model.PayoutSummaryResponse
import com.tornera.kmp.data.rest.openApi.model.ScheduleRecordResponse
import com.tornera.kmp.data.rest.openApi.model.UpdateAvailabilityScheduleRequest

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.utils.EmptyContent

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.HttpResponse
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.map
import org.openapitools.client.infrastructure.wrap

/**
 * Open so callers can subclass it. It declares no fields of its own, so the client, base URL and
 * serializer state all live in the ApiClient part that one of the two constructors sets up.
 */
open class AccountsApi : ApiClient {

    /**
     * Lets the base class build its own HttpClient. A null engine and a null config are handed on
     * as null, and the JSON settings default to ApiClient.JSON_DEFAULT.
     */
    constructor(
        baseUrl: String = "https://wf.api.example/v1",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT
    ) : super(
        baseUrl = baseUrl,
        httpClientEngine = httpClientEngine,
        httpClientConfig = httpClientConfig,
        jsonSerializer = jsonSerializer
    )

    /**
     * Reuses a client the caller has already built, so the engine, plugins and JSON settings come
     * from that client. In this form the base URL has no default and must be given.
     */
    constructor(
        baseUrl: String,
        httpClient: HttpClient
    ) : super(
        baseUrl = baseUrl,
        httpClient = httpClient
    )

    /**
     * Holds the payouts list only so that wrap has one concrete serializable type to decode into.
     * The body it reads is a plain JSON array, not an object with a value field.
     */
    @Serializable(AccountsGetAccountPayoutsResponse.Companion::class)
    internal class AccountsGetAccountPayoutsResponse(
        val value: List<PayoutDetailsResponse>
    ) {
        // Each override forwards to the list serializer and only adds or strips the wrapper, so
        // the name value never appears in the JSON.
        companion object : KSerializer<AccountsGetAccountPayoutsResponse> {

            /**
             * Built once for this companion from the element serializer; the descriptor and both
             * functions below all use this one instance.
             */
            private val serializer = ListSerializer(
                serializer<PayoutDetailsResponse>()
            )

            /**
             * Reusing the list's descriptor makes the format treat the wrapper as a list, which is
             * why an array is expected. A JSON object in its place fails to decode.
             */
            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, value: AccountsGetAccountPayoutsResponse) =
                serializer.serialize(encoder, value.value)

            /**
             * Example: the body [{...},{...}] gives a wrapper whose value holds two
             * PayoutDetailsResponse items, and [] gives an empty list rather than null.
             */
            override fun deserialize(decoder: Decoder): AccountsGetAccountPayoutsResponse =
                AccountsGetAccountPayoutsResponse(serializer.deserialize(decoder))
        }
    }

    /**
     * Retrieve Account Payouts
     * Retrieves the payouts for a specific account based on the provided query parameters.
     *
     * @param accountCode 
     * @param payoutStatus Filter payouts by status (optional)
     * @param payoutDate Filter payouts by date (optional)
     * @param limit Limit the number of records returned (optional)
     * @param offset Offset for pagination (optional)
     * @return List<PayoutDetailsResponse>
     */
    suspend fun accountsGetAccountPayouts(
        accountCode: kotlin.String,
        payoutStatus: kotlin.String? = null,
        payoutDate: kotlin.Int? = null,
        limit: kotlin.Int? = null,
        offset: kotlin.Int? = null
    ): HttpResponse<List<PayoutDetailsResponse>> {
        // All six methods use this same single scheme name. It is passed to the base client
        // together with requiresAuthentication = true, and this class adds no authorization header
        // itself.
        val localVariableAuthNames = listOf<String>("Auth0HTTPBearer")

        // GET calls here carry no payload, so the EmptyContent object is the body and request is
        // used rather than jsonRequest.
        val localVariableBody = EmptyContent
        // Only arguments that are not null become entries. Each key maps to a one-element list
        // that holds the value's string form.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // apply runs only on a non-null receiver, so a null filter leaves its key out rather than
        // sending the text null. Example: payoutStatus = null, limit = 20, offset = 40 gives
        // {limit=[20], offset=[40]}.
        payoutStatus?.apply { localVariableQuery["payout_status"] = listOf("$payoutStatus") }
        payoutDate?.apply { localVariableQuery["payout_date"] = listOf("$payoutDate") }
        limit?.apply { localVariableQuery["limit"] = listOf("$limit") }
        offset?.apply { localVariableQuery["offset"] = listOf("$offset") }
        // Left empty; none of the methods in this class sets a header.
        val localVariableHeaders = mutableMapOf<String, String>()

        // The placeholder {account_code} is pieced together and then replaced with the account
        // code's string form. wrap decodes the body into the wrapper, and map { value } hands back
        // its list, so callers see List<PayoutDetailsResponse> directly.
        return request(
            RequestConfig<Any?>(
                method = RequestMethod.GET,
                path = "/accounts/{account_code}/payouts".replace("{"+"account_code"+"}", "$accountCode"),
                headers = localVariableHeaders,
                query = localVariableQuery,
                requiresAuthentication = true,

                ),
            body = localVariableBody,
            authNames = localVariableAuthNames,
        ).wrap<AccountsGetAccountPayoutsResponse>().map { value }
    }

    /**
     * Uses the same array-as-wrapper pattern, typed for the legacy availability model that the GET
     * on the availability path returns.
     */
    @Serializable(AccountsGetAvailabilityResponse.Companion::class)
    internal class AccountsGetAvailabilityResponse(
        val value: List<LegacyAvailabilityResponse>
    ) {
        companion object : KSerializer<AccountsGetAvailabilityResponse> {

            private val serializer = ListSerializer(
                serializer<LegacyAvailabilityResponse>()
            )

            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, value: AccountsGetAvailabilityResponse) =
                serializer.serialize(encoder, value.value)

            override fun deserialize(decoder: Decoder): AccountsGetAvailabilityResponse =
                AccountsGetAvailabilityResponse(serializer.deserialize(decoder))
        }
    }

    /**
     * Check Account Availability
     * Check an account&#39;s availability for the given time range.
     *
     * @param accountCode 
     * @param startTimeEpoch start of the window to check if the account is available, in a epoch time representation (optional)
     * @param endTimeEpoch end of the window to check if the account is available, in a epoch time representation (optional)
     * @return List<LegacyAvailabilityResponse>
     */
    suspend fun accountsGetAvailability(
        accountCode: kotlin.String,
        startTimeEpoch: kotlin.Int? = null,
        endTimeEpoch: kotlin.Int? = null
    ): HttpResponse<List<LegacyAvailabilityResponse>> {
        val localVariableAuthNames = listOf<String>("Auth0HTTPBearer")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // The two bounds are independent. Passing only startTimeEpoch sends start_time_epoch
        // alone, and passing neither sends an empty query.
        startTimeEpoch?.apply { localVariableQuery["start_time_epoch"] = listOf("$startTimeEpoch") }
        endTimeEpoch?.apply { localVariableQuery["end_time_epoch"] = listOf("$endTimeEpoch") }
        val localVariableHeaders = mutableMapOf<String, String>()

        // Shares its path with accountsUpdateAvailability. Only the method, the body and the
        // element type differ: LegacyAvailabilityResponse here and AvailabilityResponse for the
        // PUT.
        return request(
            RequestConfig<Any?>(
                method = RequestMethod.GET,
                path = "/accounts/{account_code}/availability".replace("{"+"account_code"+"}", "$accountCode"),
                headers = localVariableHeaders,
                query = localVariableQuery,
                requiresAuthentication = true,

                ),
            body = localVariableBody,
            authNames = localVariableAuthNames,
        ).wrap<AccountsGetAvailabilityResponse>().map { value }
    }

    /**
     * An enumeration.
     *
     * Values: claimable,claimed,completed
     */
    @Serializable
    enum class IncludeAccountsGetJobs(val value: kotlin.String) {
        /**
         * Query values come from string templates, which call toString and so send the constant's
         * name. For every constant the name, the SerialName and value hold the same text; keep
         * them equal if one changes, or the include parameter will send the name rather than the
         * wire value.
         */
        @SerialName(value = "claimable") claimable("claimable"),
        @SerialName(value = "claimed") claimed("claimed"),
        @SerialName(value = "completed") completed("completed")
    }

    /**
     * Wraps the job board array so that wrap can decode it, in the same way as the payout wrapper.
     */
    @Serializable(AccountsGetJobsResponse.Companion::class)
    internal class AccountsGetJobsResponse(
        val value: List<JobBoardListResponse>
    ) {
        companion object : KSerializer<AccountsGetJobsResponse> {

            private val serializer = ListSerializer(
                serializer<JobBoardListResponse>()
            )

            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, value: AccountsGetJobsResponse) =
                serializer.serialize(encoder, value.value)

            override fun deserialize(decoder: Decoder): AccountsGetJobsResponse =
                AccountsGetJobsResponse(serializer.deserialize(decoder))
        }
    }

    /**
     * Retrieve jobs for account
     * Retrieve jobs for account
     *
     * @param accountCode 
     * @param include Filter job board results (optional, default to claimable)
     * @param limit Limit the number of records returned (optional, default to 10)
     * @param offset Offset for pagination (optional, default to 0)
     * @return List<JobBoardListResponse>
     */
    suspend fun accountsGetJobs(
        accountCode: kotlin.String,
        include: IncludeAccountsGetJobs? = IncludeAccountsGetJobs.claimable,
        limit: kotlin.Int? = 10,
        offset: kotlin.Int? = 0
    ): HttpResponse<List<JobBoardListResponse>> {
        val localVariableAuthNames = listOf<String>("Auth0HTTPBearer")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // Unlike the other GET methods, these defaults are non-null. A call with only accountCode
        // sends include=claimable, limit=10 and offset=0; pass null explicitly to drop a parameter
        // from the query.
        include?.apply { localVariableQuery["include"] = listOf("$include") }
        limit?.apply { localVariableQuery["limit"] = listOf("$limit") }
        offset?.apply { localVariableQuery["offset"] = listOf("$offset") }
        val localVariableHeaders = mutableMapOf<String, String>()

        // Paging works by limit and offset only. The return type holds just the list, so no total
        // count comes back through this method.
        return request(
            RequestConfig<Any?>(
                method = RequestMethod.GET,
                path = "/accounts/{account_code}/jobs".replace("{"+"account_code"+"}", "$accountCode"),
                headers = localVariableHeaders,
                query = localVariableQuery,
                requiresAuthentication = true,

                ),
            body = localVariableBody,
            authNames = localVariableAuthNames,
        ).wrap<AccountsGetJobsResponse>().map { value }
    }

    /**
     * Array wrapper for payout summaries, read the same way as the other response wrappers.
     */
    @Serializable(AccountsGetPayoutSummariesResponse.Companion::class)
    internal class AccountsGetPayoutSummariesResponse(
        val value: List<PayoutSummaryResponse>
    ) {
        companion object : KSerializer<AccountsGetPayoutSummariesResponse> {

            private val serializer = ListSerializer(
                serializer<PayoutSummaryResponse>()
            )

            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, value: AccountsGetPayoutSummariesResponse) =
                serializer.serialize(encoder, value.value)

            override fun deserialize(decoder: Decoder): AccountsGetPayoutSummariesResponse =
                AccountsGetPayoutSummariesResponse(serializer.deserialize(decoder))
        }
    }

    /**
     * Retrieve Account Payout Summaries
     * Retrieves payout summaries for the specific account.
     *
     * @param accountCode 
     * @param startDate Start date for Payout Summaries (optional)
     * @param endDate End date for Payout Summaries (optional)
     * @param limit Limit the number of records returned (optional)
     * @param offset Offset for pagination (optional)
     * @param sort Sort order (optional)
     * @return List<PayoutSummaryResponse>
     */
    suspend fun accountsGetPayoutSummaries(
        accountCode: kotlin.String,
        startDate: kotlin.Int? = null,
        endDate: kotlin.Int? = null,
        limit: kotlin.Int? = null,
        offset: kotlin.Int? = null,
        sort: kotlin.String? = null
    ): HttpResponse<List<PayoutSummaryResponse>> {
        val localVariableAuthNames = listOf<String>("Auth0HTTPBearer")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // The Int bounds go out as plain decimal text with no formatting applied. sort is passed
        // through as given, so its allowed values are not checked here.
        startDate?.apply { localVariableQuery["start_date"] = listOf("$startDate") }
        endDate?.apply { localVariableQuery["end_date"] = listOf("$endDate") }
        limit?.apply { localVariableQuery["limit"] = listOf("$limit") }
        offset?.apply { localVariableQuery["offset"] = listOf("$offset") }
        sort?.apply { localVariableQuery["sort"] = listOf("$sort") }
        val localVariableHeaders = mutableMapOf<String, String>()

        // Built the same way as the other GET requests; only the path segment and the element type
        // differ.
        return request(
            RequestConfig<Any?>(
                method = RequestMethod.GET,
                path = "/accounts/{account_code}/payout-summaries".replace("{"+"account_code"+"}", "$accountCode"),
                headers = localVariableHeaders,
                query = localVariableQuery,
                requiresAuthentication = true,

                ),
            body = localVariableBody,
            authNames = localVariableAuthNames,
        ).wrap<AccountsGetPayoutSummariesResponse>().map { value }
    }

    /**
     * Private because only accountsUpdateAvailability builds it. Its serializer writes the list as
     * a bare JSON array, so the PUT body is [ ... ] rather than an object.
     */
    @Serializable(AccountsUpdateAvailabilityRequest.Companion::class)
    private class AccountsUpdateAvailabilityRequest(
        val value: List<CreateAvailabilityRequest>
    ) {
        companion object : KSerializer<AccountsUpdateAvailabilityRequest> {

            private val serializer = ListSerializer(
                serializer<CreateAvailabilityRequest>()
            )

            override val descriptor: SerialDescriptor = serializer.descriptor

            /**
             * Example: two CreateAvailabilityRequest items encode as a two-element array, and an
             * empty list encodes as []. deserialize is present because KSerializer requires it.
             */
            override fun serialize(encoder: Encoder, value: AccountsUpdateAvailabilityRequest) =
                serializer.serialize(encoder, value.value)

            override fun deserialize(decoder: Decoder): AccountsUpdateAvailabilityRequest =
                AccountsUpdateAvailabilityRequest(serializer.deserialize(decoder))
        }
    }

    /**
     * Decodes the PUT reply as a list of AvailabilityResponse, a different model from the legacy
     * one that the GET returns.
     */
    @Serializable(AccountsUpdateAvailabilityResponse.Companion::class)
    internal class AccountsUpdateAvailabilityResponse(
        val value: List<AvailabilityResponse>
    ) {
        companion object : KSerializer<AccountsUpdateAvailabilityResponse> {

            private val serializer = ListSerializer(
                serializer<AvailabilityResponse>()
            )

            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, value: AccountsUpdateAvailabilityResponse) =
                serializer.serialize(encoder, value.value)

            override fun deserialize(decoder: Decoder): AccountsUpdateAvailabilityResponse =
                AccountsUpdateAvailabilityResponse(serializer.deserialize(decoder))
        }
    }

    /**
     * Update Account Availability
     * Create or update availability for an Account.
     *
     * @param accountCode 
     * @param createAvailabilityRequest 
     * @return List<AvailabilityResponse>
     */
    suspend fun accountsUpdateAvailability(
        accountCode: kotlin.String,
        createAvailabilityRequest: kotlin.collections.List<CreateAvailabilityRequest>
    ): HttpResponse<List<AvailabilityResponse>> {
        val localVariableAuthNames = listOf<String>("Auth0HTTPBearer")

        // The caller's list goes into the wrapper so that jsonRequest receives one serializable
        // object, and that object encodes as the plain array.
        val localVariableBody = AccountsUpdateAvailabilityRequest(
            value = createAvailabilityRequest
        )
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Uses jsonRequest rather than request because this call has a JSON body. It is a PUT on
        // the availability path, whose GET counterpart is accountsGetAvailability.
        return jsonRequest(
            RequestConfig<Any?>(
                method = RequestMethod.PUT,
                path = "/accounts/{account_code}/availability".replace("{"+"account_code"+"}", "$accountCode"),
                headers = localVariableHeaders,
                query = localVariableQuery,
                requiresAuthentication = true,

                ),
            body = localVariableBody,
            authNames = localVariableAuthNames,
        ).wrap<AccountsUpdateAvailabilityResponse>().map { value }
    }

    /**
     * Request wrapper for the schedule PUT. It encodes UpdateAvailabilityScheduleRequest items as
     * a bare array, like the availability wrapper does.
     */
    @Serializable(AccountsUpdateAvailabilityScheduleRequest.Companion::class)
    private class AccountsUpdateAvailabilityScheduleRequest(
        val value: List<UpdateAvailabilityScheduleRequest>
    ) {
        companion object : KSerializer<AccountsUpdateAvailabilityScheduleRequest> {

            private val serializer = ListSerializer(
                serializer<UpdateAvailabilityScheduleRequest>()
            )

            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, value: AccountsUpdateAvailabilityScheduleRequest) =
                serializer.serialize(encoder, value.value)

            override fun deserialize(decoder: Decoder): AccountsUpdateAvailabilityScheduleRequest =
                AccountsUpdateAvailabilityScheduleRequest(serializer.deserialize(decoder))
        }
    }

    /**
     * Reads the schedule reply as a list of ScheduleRecordResponse.
     */
    @Serializable(AccountsUpdateAvailabilityScheduleResponse.Companion::class)
    internal class AccountsUpdateAvailabilityScheduleResponse(
        val value: List<ScheduleRecordResponse>
    ) {
        companion object : KSerializer<AccountsUpdateAvailabilityScheduleResponse> {

            private val serializer = ListSerializer(
                serializer<ScheduleRecordResponse>()
            )

            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, value: AccountsUpdateAvailabilityScheduleResponse) =
                serializer.serialize(encoder, value.value)

            override fun deserialize(decoder: Decoder): AccountsUpdateAvailabilityScheduleResponse =
                AccountsUpdateAvailabilityScheduleResponse(serializer.deserialize(decoder))
        }
    }

    /**
     * Update Schedule Availability
     * Creates, updates, or deletes a user&#39;s schedule availability for one or more weekdays.
     *
     * @param accountCode 
     * @param updateAvailabilityScheduleRequest 
     * @return List<ScheduleRecordResponse>
     */
    suspend fun accountsUpdateAvailabilitySchedule(
        accountCode: kotlin.String,
        updateAvailabilityScheduleRequest: kotlin.collections.List<UpdateAvailabilityScheduleRequest>
    ): HttpResponse<List<ScheduleRecordResponse>> {
        val localVariableAuthNames = listOf<String>("Auth0HTTPBearer")

        // All entries are sent in one request. Nothing here checks for or removes duplicate
        // entries, and an empty list is sent as [].
        val localVariableBody = AccountsUpdateAvailabilityScheduleRequest(
            value = updateAvailabilityScheduleRequest
        )
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Targets the schedule sub-path under availability. Like every other method here, it
        // unwraps the reply with map { value }.
        return jsonRequest(
            RequestConfig<Any?>(
                method = RequestMethod.PUT,
                path = "/accounts/{account_code}/availability/schedule".replace("{"+"account_code"+"}", "$accountCode"),
                headers = localVariableHeaders,
                query = localVariableQuery,
                requiresAuthentication = true,

                ),
            body = localVariableBody,
            authNames = localVariableAuthNames,
        ).wrap<AccountsUpdateAvailabilityScheduleResponse>().map { value }
    }

}
