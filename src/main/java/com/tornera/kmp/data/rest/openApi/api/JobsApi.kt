/*
 * Calls the job-related REST endpoints through the Ktor-based ApiClient base class, one suspend
 * method per endpoint. Each method follows the same path: it gathers optional filters into a query
 * map and optional values into a header map, fills the path placeholders, builds a RequestConfig,
 * and sends it with request (no body) or jsonRequest (JSON body). The reply is wrapped in an
 * HttpResponse whose TypedBodyProvider decodes the body on demand. Endpoints that return JSON
 * arrays decode into small private wrapper classes with delegating serializers, then map to the
 * bare list. The class holds no state of its own beyond what the base client keeps.
 */
package com.tornera.kmp.data.rest.openApi.api

import com.tornera.kmp.data.rest.openApi.model.AssignJobSlotRequest
import com.tornera.kmp.data.rest.openApi.model.JobDetailsResponse
import com.tornera.kmp.data.rest.openApi.model.JobLocationsResponse
import com.tornera.kmp.data.rest.openApi.model.JobSlotDetailsResponse
import com.tornera.kmp.data.rest.openApi.model.JobSlotTimeLogResponse
import com.tornera.kmp.data.rest.openApi.model.PatchJobRequest
import com.tornera.kmp.data.rest.openApi.model.PatchJobResponse
import com.tornera.kmp.data.rest.openApi.model.UpdateTimeLogRequest
import com.tornera.kmp.data.rest.openApi.model.WorkerTransaction
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.HttpResponse
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.TypedBodyProvider
import org.openapitools.client.infrastructure.map
import org.openapitools.client.infrastructure.toMultiValue

/**
 * Declared open, and every endpoint method is open too, so a subclass can override single calls
 * while inheriting the shared request plumbing of ApiClient.
 */
open class JobsApi : ApiClient {

    /**
     * Lets the base class build its own HttpClient from an optional engine and configuration
     * block; every argument has a default, so a no-argument call targets the built-in base URL
     * with ApiClient.JSON_DEFAULT as the Json instance.
     */
    constructor(
        baseUrl: String = "https://api.example/v1",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT
    ) : super(baseUrl = baseUrl, httpClientEngine = httpClientEngine, httpClientConfig = httpClientConfig, jsonSerializer = jsonSerializer)

    /**
     * Alternative for callers that already own a configured HttpClient; no Json argument is passed
     * here, so whatever serializer the base class picks for this constructor applies.
     */
    constructor(baseUrl: String, httpClient: HttpClient) : super(baseUrl = baseUrl, httpClient = httpClient)

    /**
     * Retrieve jobs
     *
     * @param orderCode Order code to filter by.
     * @param startDate Start of the date range to search.
     * @param endDate End of the date range to search.
     * @param jobStatus Job status to filter by.
     * @param include Optionally include additional information with the response.
     * @return List<JobDetailsResponse>
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsGetJobs(
        orderCode: String? = null,
        startDate: String? = null,
        endDate: String? = null,
        jobStatus: String? = null,
        include: List<IncludeJobsGetJobs>? = null
    ): HttpResponse<List<JobDetailsResponse>> {
        // Names the auth scheme the base class should apply; it works together with
        // requiresAuthentication = true in the config, and every method in this class passes both.
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        // A GET carries no payload, so the empty Ktor body is used and the call below goes through
        // request rather than jsonRequest.
        val localVariableBody = io.ktor.client.utils.EmptyContent
        // Values are lists so one key can carry several entries; each filter left null is omitted
        // from the map, so the server sees no parameter rather than an empty one.
        val localVariableQuery = mutableMapOf<String, List<String>>()
        if (orderCode != null) {
            // The string is sent as given, so date and status values must already be in the format
            // the server expects; nothing here parses or validates them.
            localVariableQuery["order_code"] = listOf("$orderCode")
        }
        if (startDate != null) {
            localVariableQuery["start_date"] = listOf("$startDate")
        }
        if (endDate != null) {
            localVariableQuery["end_date"] = listOf("$endDate")
        }
        if (jobStatus != null) {
            localVariableQuery["job_status"] = listOf("$jobStatus")
        }
        if (include != null) {
            // With the multi format each list element becomes a separate value under a repeated
            // include key, so listOf(accounts, slots) yields two include entries; an empty list
            // still adds the key with no values.
            localVariableQuery["include"] = include.toMultiValue("multi")
        }
        val localVariableHeaders = mutableMapOf<String, String>()

        // The path is fixed, so only the query map varies between calls; an empty map simply sends
        // no query string.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/jobs",
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The body is decoded as the wrapper type, whose companion serializer reads the JSON
        // array, and map { value } then unwraps it so callers get the plain list inside
        // HttpResponse.
        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<JobsGetJobsResponse>(typeInfo<JobsGetJobsResponse>())
        )
            .map { value }
    }

    /**
     * Retrieve locations for a given job
     *
     * @param jobCode Code assigned to the job.
     * @return List<JobLocationsResponse>
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsGetJobsLocations(jobCode: String): HttpResponse<List<JobLocationsResponse>> {
        // Same scheme as the other endpoints; without it the request would go out without the
        // credentials this endpoint is flagged as needing.
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/jobs/{job_code}/locations".replace("{" + "job_code" + "}", "$jobCode"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // Decoded through the locations wrapper and unwrapped with map, in the same way as the
        // jobs list.
        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<JobsGetJobsLocationsResponse>(typeInfo<JobsGetJobsLocationsResponse>())
        )
            .map { value }
    }

    /**
     * Retrieve job slots for the specified job code
     *
     * @param jobCode Code assigned to the job.
     * @param include Optionally include additional information with the response.
     * @return List<JobSlotDetailsResponse>
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsGetJobsSlots(
        jobCode: String,
        include: List<IncludeJobsGetJobsSlots>? = null
    ): HttpResponse<List<JobSlotDetailsResponse>> {
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // The include list is the only optional input; when null, no include key is sent and the
        // server returns slots without the extra account data.
        if (include != null) {
            localVariableQuery["include"] = include.toMultiValue("multi")
        }
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/jobs/{job_code}/slots".replace("{" + "job_code" + "}", "$jobCode"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The slots array is decoded by JobsGetJobsSlotsResponse and then unwrapped, so the
        // declared return type is the list, not the wrapper.
        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<JobsGetJobsSlotsResponse>(typeInfo<JobsGetJobsSlotsResponse>())
        )
            .map { value }
    }

    /**
     * Retrieve payouts for the slots of a job
     *
     * @param jobCode Code assigned to the job.
     * @param jobSlotCode Code assigned to the job slot.
     * @param xUserId User ID sent in the x-user-id header.
     * @return List<WorkerTransaction>
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsGetJobsSlotsPayouts(
        jobCode: String,
        jobSlotCode: String? = null,
        xUserId: String? = null
    ): HttpResponse<List<WorkerTransaction>> {
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        // Unlike the claim and assign calls, the slot code here is a query filter, not a path
        // segment, so leaving it null asks for payouts across all slots of the job.
        if (jobSlotCode != null) {
            localVariableQuery["job_slot_code"] = listOf("$jobSlotCode")
        }
        val localVariableHeaders = mutableMapOf<String, String>()
        // The x-user-id header is added only when a value is given; a null leaves the header map
        // empty.
        if (xUserId != null) {
            localVariableHeaders["x-user-id"] = "$xUserId"
        }

        // Only the job code goes into the path; the slot filter and the user header travel
        // separately in the query and header maps built above.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/jobs/{job_code}/slots/payouts".replace("{" + "job_code" + "}", "$jobCode"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // Payout rows are decoded as a list of WorkerTransaction through the payouts wrapper, then
        // unwrapped with map.
        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<JobsGetJobsSlotsPayoutsResponse>(typeInfo<JobsGetJobsSlotsPayoutsResponse>())
        )
            .map { value }
    }

    /**
     * Update a job
     *
     * @param jobCode Code assigned to the job.
     * @param patchJobRequest updated job details
     * @return PatchJobResponse
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsUpdateJobs(jobCode: String, patchJobRequest: PatchJobRequest): HttpResponse<PatchJobResponse> {
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        // The request object itself is the body; it is handed to jsonRequest below, which sends it
        // as JSON using the client's serializer.
        val localVariableBody = patchJobRequest
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.PATCH,
            "/jobs/{job_code}".replace("{" + "job_code" + "}", "$jobCode"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The response is a single object, so PatchJobResponse is decoded directly and no wrapper
        // or map step is needed.
        return HttpResponse(
            jsonRequest(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<PatchJobResponse>(typeInfo<PatchJobResponse>())
        )
    }

    /**
     * Claim a job slot
     *
     * @param jobCode Code assigned to the job.
     * @param jobSlotCode Code assigned to the job slot.
     * @return JobSlotDetailsResponse
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsUpdateJobsJobSlotsClaim(
        jobCode: String,
        jobSlotCode: String
    ): HttpResponse<JobSlotDetailsResponse> {
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        // Claiming sends no payload; both identifiers travel in the path, so the body stays empty
        // and request is used.
        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Two chained replace calls fill both placeholders; the tokens are distinct, so the order
        // of the replacements does not change the result.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.PATCH,
            "/jobs/{job_code}/job_slots/{job_slot_code}/claim".replace("{" + "job_code" + "}", "$jobCode")
                .replace("{" + "job_slot_code" + "}", "$jobSlotCode"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The claimed slot's details come back as one JobSlotDetailsResponse, decoded without a
        // wrapper.
        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<JobSlotDetailsResponse>(typeInfo<JobSlotDetailsResponse>())
        )
    }

    /**
     * Unclaim a job slot
     *
     * @param jobCode Code assigned to the job.
     * @param jobSlotCode Code assigned to the job slot.
     * @return JobSlotDetailsResponse
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsCreateJobsJobSlotsUnclaim(
        jobCode: String,
        jobSlotCode: String
    ): HttpResponse<JobSlotDetailsResponse> {
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // Unclaim is sent as POST, while claim on a similar path uses PATCH; the two methods
        // differ only in this verb and the final path segment.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.POST,
            "/jobs/{job_code}/job_slots/{job_slot_code}/unclaim".replace("{" + "job_code" + "}", "$jobCode")
                .replace("{" + "job_slot_code" + "}", "$jobSlotCode"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<JobSlotDetailsResponse>(typeInfo<JobSlotDetailsResponse>())
        )
    }

    /**
     * Assign a job slot
     *
     * @param jobCode Code assigned to the job.
     * @param jobSlotCode Code assigned to the job slot.
     * @param assignJobSlotRequest details for assigning a job slot
     * @return JobSlotDetailsResponse
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsUpdateJobsSlotsAssign(
        jobCode: String,
        jobSlotCode: String,
        assignJobSlotRequest: AssignJobSlotRequest
    ): HttpResponse<JobSlotDetailsResponse> {
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        // The assignment details form the JSON body, which is why this PATCH goes through
        // jsonRequest while the claim PATCH uses request.
        val localVariableBody = assignJobSlotRequest
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        // The path uses the slots segment, not the job_slots segment used by claim and unclaim, so
        // the two templates must not be swapped.
        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.PATCH,
            "/jobs/{job_code}/slots/{job_slot_code}/assign".replace("{" + "job_code" + "}", "$jobCode")
                .replace("{" + "job_slot_code" + "}", "$jobSlotCode"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse(
            jsonRequest(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<JobSlotDetailsResponse>(typeInfo<JobSlotDetailsResponse>())
        )
    }

    /**
     * Update the time log of a job slot
     *
     * @param jobCode Code assigned to the job.
     * @param jobSlotCode Code assigned to the job slot.
     * @param updateTimeLogRequest event data
     * @return JobSlotTimeLogResponse
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsUpdateJobsSlotsTimeLog(
        jobCode: String,
        jobSlotCode: String,
        updateTimeLogRequest: UpdateTimeLogRequest
    ): HttpResponse<JobSlotTimeLogResponse> {
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        // The time-log event data is sent as the JSON body of a PATCH on the slot's time-log path.
        val localVariableBody = updateTimeLogRequest
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.PATCH,
            "/jobs/{job_code}/slots/{job_slot_code}/time-log".replace("{" + "job_code" + "}", "$jobCode")
                .replace("{" + "job_slot_code" + "}", "$jobSlotCode"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        // The reply is decoded as a single JobSlotTimeLogResponse rather than as the slot details
        // returned by the other slot calls.
        return HttpResponse(
            jsonRequest(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<JobSlotTimeLogResponse>(typeInfo<JobSlotTimeLogResponse>())
        )
    }

    /**
     * Retrieve job details for the specified job code
     *
     * @param jobCode Value of the &#x60;jobCode&#x60; being requested.
     * @return JobDetailsResponse
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun jobsGetJob(jobCode: String): HttpResponse<JobDetailsResponse> {
        // Fetches one job by code; the same path template as the update method is used here with
        // GET and an empty body.
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        val localVariableBody = io.ktor.client.utils.EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        val localVariableHeaders = mutableMapOf<String, String>()

        val localVariableConfig = RequestConfig<Any?>(
            RequestMethod.GET,
            "/jobs/{job_code}".replace("{" + "job_code" + "}", "$jobCode"),
            query = localVariableQuery,
            headers = localVariableHeaders,
            requiresAuthentication = true,
        )

        return HttpResponse(
            request(
                localVariableConfig,
                localVariableBody,
                localVariableAuthNames
            ),
            TypedBodyProvider<JobDetailsResponse>(typeInfo<JobDetailsResponse>())
        )
    }

    /**
     * Each constant's SerialName and value hold the same string, so an entry reads the same
     * whether serialized by kotlinx.serialization or read through value.
     */
    @Serializable
    enum class IncludeJobsGetJobs(val value: kotlin.String) {
        @SerialName("accounts")
        accounts("accounts"),
        @SerialName("slots")
        slots("slots"),
    }

    /**
     * The slots endpoint accepts only this single include option, separate from the two allowed by
     * the jobs listing.
     */
    @Serializable
    enum class IncludeJobsGetJobsSlots(val value: kotlin.String) {
        @SerialName("account")
        account("account"),
    }

    /**
     * Private wrapper giving the body provider a concrete, non-generic type for a JSON array; its
     * companion object is the serializer named in the annotation.
     */
    @Serializable(JobsGetJobsResponse.Companion::class)
    private class JobsGetJobsResponse(val value: List<JobDetailsResponse>) {
        companion object : KSerializer<JobsGetJobsResponse> {
            /**
             * The list serializer is resolved once, when the companion is first used, and reused
             * for every encode and decode.
             */
            private val serializer = kotlinx.serialization.serializer<List<JobDetailsResponse>>()

            /**
             * Reusing the list's descriptor makes the wrapper look like a plain JSON array to the
             * format, with no extra object level.
             */
            override val descriptor: SerialDescriptor = serializer.descriptor

            /**
             * Encoding writes only the inner list, so a wrapped value serializes exactly like the
             * bare list.
             */
            override fun serialize(encoder: Encoder, obj: JobsGetJobsResponse) {
                this.serializer.serialize(encoder, obj.value)
            }

            /**
             * Decoding reads a JSON array and wraps it; an empty array produces a wrapper holding
             * an empty list.
             */
            override fun deserialize(decoder: Decoder): JobsGetJobsResponse =
                JobsGetJobsResponse(this.serializer.deserialize(decoder))
        }
    }

    /**
     * Same delegating pattern as the jobs wrapper, for the array of job locations.
     */
    @Serializable(JobsGetJobsLocationsResponse.Companion::class)
    private class JobsGetJobsLocationsResponse(val value: List<JobLocationsResponse>) {
        companion object : KSerializer<JobsGetJobsLocationsResponse> {
            private val serializer =
                kotlinx.serialization.serializer<List<JobLocationsResponse>>()

            /**
             * The inherited array descriptor keeps this wrapper indistinguishable from the
             * underlying list in the encoded form.
             */
            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, obj: JobsGetJobsLocationsResponse) {
                this.serializer.serialize(encoder, obj.value)
            }

            override fun deserialize(decoder: Decoder): JobsGetJobsLocationsResponse =
                JobsGetJobsLocationsResponse(this.serializer.deserialize(decoder))
        }
    }

    /**
     * Wraps the slot details array returned by the slots listing so it can be decoded through a
     * concrete class.
     */
    @Serializable(JobsGetJobsSlotsResponse.Companion::class)
    private class JobsGetJobsSlotsResponse(val value: List<JobSlotDetailsResponse>) {
        companion object : KSerializer<JobsGetJobsSlotsResponse> {
            private val serializer =
                kotlinx.serialization.serializer<List<JobSlotDetailsResponse>>()

            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, obj: JobsGetJobsSlotsResponse) {
                this.serializer.serialize(encoder, obj.value)
            }

            /**
             * Builds the wrapper around the decoded list; the caller then extracts it with map in
             * jobsGetJobsSlots.
             */
            override fun deserialize(decoder: Decoder): JobsGetJobsSlotsResponse =
                JobsGetJobsSlotsResponse(this.serializer.deserialize(decoder))
        }
    }

    /**
     * Wraps the payouts array of WorkerTransaction entries, following the same delegating
     * serializer pattern as the other wrappers.
     */
    @Serializable(JobsGetJobsSlotsPayoutsResponse.Companion::class)
    private class JobsGetJobsSlotsPayoutsResponse(val value: List<WorkerTransaction>) {
        companion object : KSerializer<JobsGetJobsSlotsPayoutsResponse> {
            private val serializer =
                kotlinx.serialization.serializer<List<WorkerTransaction>>()

            override val descriptor: SerialDescriptor = serializer.descriptor

            override fun serialize(encoder: Encoder, obj: JobsGetJobsSlotsPayoutsResponse) {
                this.serializer.serialize(encoder, obj.value)
            }

            /**
             * The decoded list is wrapped here and unwrapped again by the map call in
             * jobsGetJobsSlotsPayouts.
             */
            override fun deserialize(decoder: Decoder): JobsGetJobsSlotsPayoutsResponse =
                JobsGetJobsSlotsPayoutsResponse(this.serializer.deserialize(decoder))
        }
    }
}
