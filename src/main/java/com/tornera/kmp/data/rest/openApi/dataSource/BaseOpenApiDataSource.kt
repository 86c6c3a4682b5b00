/*
 * Turns one OpenAPI client call into a cold Flow that emits Loading, then one Success or Error, on
 * Dispatchers.IO. A failing status goes through parseError, and any thrown exception becomes
 * noConnection after its details are printed.
 */
package com.tornera.kmp.data.rest.openApi.dataSource

import com.tornera.kmp.domain.model.TorneraError
import com.tornera.kmp.domain.model.LoadingEvent
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.openapitools.client.infrastructure.HttpResponse

abstract class BaseOpenApiDataSource {

    /**
     * The call runs only when the flow is collected, and runs again on each new collection.
     */
    inline fun <reified T> safeCall(crossinline call: suspend () -> HttpResponse<T>): Flow<LoadingEvent<T>> = flow {
        emit(LoadingEvent.Loading)

        val result = try {
            val response = call()

            if (response.success) {
                LoadingEvent.Success(response.body()) as LoadingEvent<T>
            } else {
                LoadingEvent.Error(parseError(response)) as LoadingEvent<T>
            }
        } catch (e: Throwable) {
            println("🔥 BaseOpenApiDataSource safeCall exception: ${e::class.simpleName}")
            println("🔥 Exception message: ${e.message}")
            println("🔥 Exception cause: ${e.cause}")
            e.printStackTrace()
            LoadingEvent.Error(TorneraError(TorneraError.Type.noConnection))
        }
        emit(result)
    }.flowOn(Dispatchers.IO)

    /**
     * Maps 401 to unauthenticated, 500 to unreachable and any other status, such as 404, to
     * unknown. It then stores the status as text ("404") and the raw body, and it suspends because
     * reading the body does.
     */
    suspend fun parseError(response: HttpResponse<*>): TorneraError {
        val error = when (response.status) {
            401 -> TorneraError(TorneraError.Type.unauthenticated)
            500 -> TorneraError(TorneraError.Type.unreachable)
            else -> TorneraError(TorneraError.Type.unknown)
        }.apply {
            responseCode = response.status.toString()
            responseMessage = response.response.bodyAsText()
        }

        return error
    }
}
