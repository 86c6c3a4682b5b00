/*
 * Sends an authenticated POST that creates a Stripe Connect express account from a request model
 * and returns the typed response. The request object becomes the body of a jsonRequest call, along
 * with a single auth scheme name. The response is wrapped with a body provider bound to
 * StripeConnectExpressAccountResponse through typeInfo.
 */
package com.tornera.kmp.data.rest.openApi.api

import com.tornera.kmp.data.rest.openApi.model.StripeConnectExpressAccountRequest
import com.tornera.kmp.data.rest.openApi.model.StripeConnectExpressAccountResponse
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.json.Json
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.HttpResponse
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.TypedBodyProvider

open class StripeConnectApi : ApiClient {

    /**
     * Uses the same default base URL and Json settings as OrdersApi, so both classes point at one
     * API unless the caller overrides them.
     */
    constructor(
        baseUrl: String = "https://api.example/v1",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT,
    ) : super(baseUrl, httpClientEngine, httpClientConfig, jsonSerializer)

    constructor(baseUrl: String, httpClient: HttpClient) : super(baseUrl, httpClient)

    /**
     * Create a Stripe Connect express account
     * 
     * @param stripeConnectExpressAccountRequest 
     * @return StripeConnectExpressAccountResponse
     */
    open suspend fun stripeConnectCreateExpressAccount(stripeConnectExpressAccountRequest: StripeConnectExpressAccountRequest): HttpResponse<StripeConnectExpressAccountResponse> {
        // Names the one auth scheme for this call; it is paired with requiresAuthentication = true
        // in the request config.
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        // Typed as Any? to match the body parameter of jsonRequest; unlike the GET calls in
        // OrdersApi, this call carries a real payload rather than EmptyContent.
        val localVariableBody: Any? = stripeConnectExpressAccountRequest
        val localVariableQuery = mutableMapOf<String, List<String>>()
        
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // The path is fixed, with no placeholders, so no substitution is needed.
        val response = jsonRequest(
            requestConfig = RequestConfig<Any?>(
                method = RequestMethod.POST,
                path = "/stripe-connect/express-account",
                headers = localVariableHeaders,
                query = localVariableQuery,
                requiresAuthentication = true,
            ),
            body = localVariableBody,
            authNames = localVariableAuthNames,
        )
        // Binding the provider to the response type lets callers read the body as
        // StripeConnectExpressAccountResponse.
        return HttpResponse(response, TypedBodyProvider(typeInfo<StripeConnectExpressAccountResponse>()))
    }

}
