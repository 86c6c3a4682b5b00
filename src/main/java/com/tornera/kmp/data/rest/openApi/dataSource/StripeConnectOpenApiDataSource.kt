/*
 * Creates a Stripe Connect Express account through the generated OpenAPI client and reports
 * progress as a flow of loading events. createExpressAccount copies the domain request into the
 * OpenAPI request model, turning prefill data into a JSON string via toJsonElement. It then
 * returns a cold flow that emits Loading followed by one Success or Error. The network call runs
 * on the IO dispatcher, and a later map turns the OpenAPI response into the domain response.
 */
package com.tornera.kmp.data.rest.openApi.dataSource

import com.tornera.kmp.data.rest.openApi.ApiProvider
import com.tornera.kmp.domain.model.TorneraError
import com.tornera.kmp.domain.model.LoadingEvent
import com.tornera.kmp.domain.model.StripeConnectExpressAccountRequest
import com.tornera.kmp.domain.model.StripeConnectExpressAccountResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import com.tornera.kmp.data.rest.openApi.model.StripeConnectExpressAccountRequest as OpenApiStripeConnectRequest

class StripeConnectOpenApiDataSource : BaseOpenApiDataSource() {
    /**
     * Resolved on first use, so ApiProvider is not touched until a request is actually sent.
     */
    private val stripeConnectApi by lazy { ApiProvider.stripeConnectApi }

    fun createExpressAccount(
        request: StripeConnectExpressAccountRequest
    ): Flow<LoadingEvent<StripeConnectExpressAccountResponse>> {
        // The request is built eagerly when createExpressAccount is called, not when the flow is
        // collected, so a prefill value that fails to encode throws here.
        val openApiRequest = OpenApiStripeConnectRequest(
            accountCode = request.accountCode,
            refreshUrl = request.refreshUrl,
            returnUrl = request.returnUrl,
            country = request.country,
            businessType = when (request.businessType) {
                "company" -> OpenApiStripeConnectRequest.BusinessType.company
                else -> OpenApiStripeConnectRequest.BusinessType.individual
            },
            prefillData = if (request.prefillData.isNotEmpty()) {
                // Convert Map<String, Any> to JSON string for OpenAPI
                Json.encodeToString(toJsonElement(request.prefillData))
            } else null,
            useBellhopInc = request.useBellhopInc
        )

        // Nothing is sent until collection, and each new collector repeats the network call.
        return flow {
            emit(LoadingEvent.Loading)

            val result = try {
                val response = stripeConnectApi.stripeConnectCreateExpressAccount(openApiRequest)

                // A non-success response is not thrown; parseError from the base class turns it
                // into a TorneraError.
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

                // Every thrown exception, whatever its cause, is reported as noConnection.
                val error = TorneraError(
                    type = TorneraError.Type.noConnection
                )
                LoadingEvent.Error(error)
            }

            // Emitting after the try block keeps errors raised by downstream collectors from being
            // caught and relabelled as connection failures.
            emit(result)
        }.flowOn(Dispatchers.IO)
            .map { loadingEvent ->
                when (loadingEvent) {
                    is LoadingEvent.Success -> {
                        // Convert OpenAPI response to domain model
                        val response = loadingEvent.data
                        // flowOn only moves the upstream, so this mapping runs in the collector's
                        // context.
                        LoadingEvent.Success(
                            StripeConnectExpressAccountResponse(
                                accountId = response.accountId,
                                accountLinkUrl = response.accountLinkUrl,
                                connectedAccountCode = response.connectedAccountCode,
                                expiresAt = response.expiresAt
                            )
                        )
                    }
                    is LoadingEvent.Error -> loadingEvent
                    is LoadingEvent.Loading -> loadingEvent
                }
            }
    }

    /**
     * Any has no serializer, so each prefill value becomes the JSON element of its runtime type.
     */
    private fun toJsonElement(value: Any?): JsonElement = when (value) {
        // For example, mapOf("age" to 3, "tags" to listOf("a", null)) becomes
        // {"age":3,"tags":["a",null]}; non-string map keys are stringified.
        null -> JsonNull
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (key, item) -> key.toString() to toJsonElement(item) })
        is Iterable<*> -> JsonArray(value.map { toJsonElement(it) })
        else -> JsonPrimitive(value.toString())
    }
}
