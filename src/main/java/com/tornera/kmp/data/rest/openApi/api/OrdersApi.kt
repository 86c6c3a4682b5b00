/*
 * Sends authenticated GET requests for one order and for that order's contracts. Each call fills
 * the order code into a path template and hands transport, auth and decoding to the inherited
 * ApiClient. The result is an HttpResponse whose body provider is bound to a type through
 * typeInfo. The contracts call decodes into a private wrapper type whose serializer reads the JSON
 * array directly, then maps that wrapper back to its plain list.
 */
package com.tornera.kmp.data.rest.openApi.api

import com.tornera.kmp.data.rest.openApi.model.OrderContractResponse
import com.tornera.kmp.data.rest.openApi.model.OrderResponse
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.utils.EmptyContent
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.openapitools.client.infrastructure.ApiClient
import org.openapitools.client.infrastructure.HttpResponse
import org.openapitools.client.infrastructure.RequestConfig
import org.openapitools.client.infrastructure.RequestMethod
import org.openapitools.client.infrastructure.TypedBodyProvider
import org.openapitools.client.infrastructure.map

open class OrdersApi : ApiClient {

    /**
     * Builds its own client from an optional engine and config hook, with a default base URL and
     * the shared default Json settings.
     */
    constructor(
        baseUrl: String = "https://api.example/v1",
        httpClientEngine: HttpClientEngine? = null,
        httpClientConfig: ((HttpClientConfig<*>) -> Unit)? = null,
        jsonSerializer: Json = ApiClient.JSON_DEFAULT,
    ) : super(baseUrl, httpClientEngine, httpClientConfig, jsonSerializer)

    /**
     * Takes a ready HttpClient, so no engine, config hook or Json instance is passed to the
     * superclass here.
     */
    constructor(baseUrl: String, httpClient: HttpClient) : super(baseUrl, httpClient)

    /**
     * Get order
     * 
     * @param orderCode
     * @return OrderResponse
     */
    open suspend fun ordersGetOrders(orderCode: kotlin.String): HttpResponse<OrderResponse> {
        // Names the single auth scheme for the call; together with requiresAuthentication = true
        // below, ApiClient is told the request needs credentials.
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        // A GET sends no payload, so the body is EmptyContent and the query and header maps are
        // left empty.
        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        // Template substitution puts the code in as given; for example, orderCode "A12" produces
        // the path "/orders/A12".
        val response = request(
            requestConfig = RequestConfig<Any?>(
                method = RequestMethod.GET,
                path = "/orders/{order_code}".replace("{" + "order_code" + "}", "$orderCode"),
                headers = localVariableHeaders,
                query = localVariableQuery,
                requiresAuthentication = true,
            ),
            body = localVariableBody,
            authNames = localVariableAuthNames,
        )
        return HttpResponse(response, TypedBodyProvider(typeInfo<OrderResponse>()))
    }

    /**
     * Get order contracts
     * 
     * @param orderCode
     * @return kotlin.collections.List<OrderContractResponse>
     */
    open suspend fun ordersGetOrdersContracts(orderCode: kotlin.String): HttpResponse<kotlin.collections.List<OrderContractResponse>> {
        val localVariableAuthNames = listOf("Auth0HTTPBearer")

        val localVariableBody = EmptyContent
        val localVariableQuery = mutableMapOf<String, List<String>>()
        
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf()
        val response = request(
            requestConfig = RequestConfig<Any?>(
                method = RequestMethod.GET,
                path = "/orders/{order_code}/contracts".replace("{" + "order_code" + "}", "$orderCode"),
                headers = localVariableHeaders,
                query = localVariableQuery,
                requiresAuthentication = true,
            ),
            body = localVariableBody,
            authNames = localVariableAuthNames,
        )
        // The body is decoded as the wrapper so the top-level array has a named serializable type,
        // and map { value } then unwraps it; a body of "[]" gives an empty list.
        return HttpResponse<OrdersGetOrdersContractsResponse>(
            response,
            TypedBodyProvider(typeInfo<OrdersGetOrdersContractsResponse>()),
        ).map { value }
    }

    // Wraps the JSON array body so it can be decoded as a single typed value.
    @Serializable(with = OrdersGetOrdersContractsResponse.Companion::class)
    private class OrdersGetOrdersContractsResponse(val `value`: kotlin.collections.List<OrderContractResponse>) {
        companion object : KSerializer<OrdersGetOrdersContractsResponse> {
            /**
             * The list serializer is looked up once through the reified serializer function and
             * reused for both directions.
             */
            private val listSerializer: KSerializer<kotlin.collections.List<OrderContractResponse>> =
                serializer<kotlin.collections.List<OrderContractResponse>>()

            /**
             * Reusing the list's descriptor makes the wrapper look exactly like a bare array to
             * the Json format.
             */
            override val descriptor: SerialDescriptor = listSerializer.descriptor

            /**
             * Only the inner list is written, so encoding produces a plain array with no
             * surrounding object.
             */
            override fun serialize(encoder: Encoder, obj: OrdersGetOrdersContractsResponse) {
                listSerializer.serialize(encoder, obj.value)
            }

            /**
             * Reads the array and wraps it; a body that is not an array of OrderContractResponse
             * fails inside the list serializer.
             */
            override fun deserialize(decoder: Decoder): OrdersGetOrdersContractsResponse {
                return OrdersGetOrdersContractsResponse(listSerializer.deserialize(decoder))
            }
        }
    }
}
