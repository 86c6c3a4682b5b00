/*
 * Sends the requests of generated operations through one Ktor client. Each call puts the current
 * bearer token into the config's headers when the operation names auth, then joins the base URL
 * and path and adds query values and headers. A JSON content type is set only for jsonRequest. The
 * token is shared state read afresh on every request, so setBearerToken affects all later calls.
 */
package org.openapitools.client.infrastructure

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * Base of the generated API classes: holds the base URL, the Ktor client and the bearer token,
 * and sends each operation's request.
 */
open class ApiClient {

    private val baseUrl: String

    private val client: HttpClient

    /**
     * The bearer token sent for operations that name an auth scheme; none until set.
     */
    private var bearerToken: String? = null

    /**
     * Builds an HttpClient on the given engine, or on the default engine when null, with JSON
     * content negotiation from [jsonSerializer] followed by [httpClientConfig].
     */
    constructor(
        baseUrl: String,
        httpClientEngine: HttpClientEngine?,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json
    ) {
        this.baseUrl = baseUrl
        val clientConfig = ClientConfigLambda(httpClientConfig ?: {}, jsonSerializer).invoke()
        // With no engine given, HttpClient(config) uses the engine Ktor finds on the classpath.
        client = httpClientEngine?.let { HttpClient(it, clientConfig) } ?: HttpClient(clientConfig)
    }

    constructor(
        baseUrl: String,
        httpClient: HttpClient
    ) {
        this.baseUrl = baseUrl
        // Used as given; this class installs no JSON negotiation on it.
        this.client = httpClient
    }

    companion object {
        /**
         * Decoding ignores unknown fields and accepts lenient JSON; encoded output is indented.
         */
        val JSON_DEFAULT = Json {
            ignoreUnknownKeys = true
            prettyPrint = true
            isLenient = true
        }
    }

    /**
     * Set the bearer token sent by every authenticated operation of this client.
     *
     * @param token the token; an empty one sends no Authorization header
     */
    fun setBearerToken(token: String) {
        bearerToken = token
    }

    /**
     * Sends [body] as JSON.
     */
    protected suspend fun jsonRequest(requestConfig: RequestConfig<*>, body: Any? = null, authNames: List<String>): HttpResponse =
        request(requestConfig, body, authNames, ContentType.Application.Json)

    protected suspend fun request(requestConfig: RequestConfig<*>, body: Any? = null, authNames: List<String>): HttpResponse =
        request(requestConfig, body, authNames, null)

    private suspend fun request(requestConfig: RequestConfig<*>, body: Any?, authNames: List<String>, contentType: ContentType?): HttpResponse {
        // Copied once so the check and the header use the same value.
        val token = bearerToken
        if (authNames.isNotEmpty() && !token.isNullOrEmpty()) {
            // Written into requestConfig's own mutable map, so the header stays on that config
            // after this call.
            requestConfig.headers[HttpHeaders.Authorization] = "Bearer $token"
        }
        return client.request {
            url(baseUrl.trimEnd('/') + requestConfig.path)
            // Each value is sent as its own parameter, so ["a","b"] from the multi format gives
            // k=a&k=b.
            requestConfig.query.forEach { query ->
                query.value.forEach { value -> parameter(query.key, value) }
            }
            // Matched by name, e.g. PATCH becomes HttpMethod.Patch.
            method = HttpMethod.parse(requestConfig.method.name)
            requestConfig.headers.forEach { header -> header(header.key, header.value) }
            if (contentType != null) {
                contentType(contentType)
            }
            setBody(body)
        }
    }
}
