/*
 * Wraps an HTTP call as a flow that emits Loading and then exactly one Success or Error. On a 2xx
 * status it decodes the body, and any other status goes through parseError.
 */
package com.tornera.kmp.data.rest.dataSource

import com.tornera.kmp.domain.model.TorneraError
import com.tornera.kmp.domain.model.LoadingEvent
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class BaseRestDataSource {
    /**
     * Inline with reified T so body<T> knows the target type; crossinline because call is invoked
     * inside the flow builder lambda.
     */
    inline fun <reified T : Any> safeCall(crossinline call: suspend () -> HttpResponse): Flow<LoadingEvent<T>> =
        flow {
            emit(LoadingEvent.Loading)

            val result =
                try {
                    val response = call.invoke()
                    if (response.status.value in 200..299) {
                        val b = (response.call.body<T>())
                        LoadingEvent.Success(b)
                    } else {
                        LoadingEvent.Error(parseError(response))
                    }
                } catch (e: Throwable) {
                    LoadingEvent.Error(TorneraError(TorneraError.Type.noConnection))
                }

            emit(result)
        }.flowOn(Dispatchers.IO)

    /**
     * For example, a 404 becomes unknown, with responseCode "404" and the body text as
     * responseMessage.
     */
    suspend fun parseError(response: HttpResponse): TorneraError {
        val error =
            when (response.status.value) {
                401 -> TorneraError(TorneraError.Type.unauthenticated)
                500 -> TorneraError(TorneraError.Type.unreachable)
                else -> TorneraError(TorneraError.Type.unknown)
            }
        error.responseCode = response.status.value.toString()
        error.responseMessage = response.bodyAsText()
        return error
    }
}
