/*
 * Pairs a raw Ktor response with a BodyProvider: the status is read at once, but the body is
 * decoded only when body() is called. map stacks a transform onto the provider without decoding
 * anything.
 */
package org.openapitools.client.infrastructure

import io.ktor.client.call.body
import io.ktor.http.isSuccess
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo

/**
 * A Ktor response with its body decoded on demand by [provider].
 */
open class HttpResponse<T>(val response: io.ktor.client.statement.HttpResponse, val provider: BodyProvider<T>) {
    val status: Int = response.status.value
    /**
     * True for 2xx statuses.
     */
    val success: Boolean = response.status.isSuccess()

    suspend fun body(): T = provider.body(response)
}

interface BodyProvider<T> {
    suspend fun body(response: io.ktor.client.statement.HttpResponse): T
}

class TypedBodyProvider<T>(private val type: TypeInfo) : BodyProvider<T> {
    /**
     * call.body(type) returns an untyped value; the cast relies on type matching T.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun body(response: io.ktor.client.statement.HttpResponse): T =
        response.call.body(type) as T
}

class MappedBodyProvider<S, T>(private val provider: BodyProvider<S>, private val block: S.() -> T) : BodyProvider<T> {
    override suspend fun body(response: io.ktor.client.statement.HttpResponse): T =
        block(provider.body(response))
}

/**
 * A reified T lets typeInfo capture the full type, generic arguments included, at the call site.
 */
inline fun <reified T : Any> io.ktor.client.statement.HttpResponse.wrap(): HttpResponse<T> =
    HttpResponse(this, TypedBodyProvider(typeInfo<T>()))

fun <T, V> HttpResponse<T>.map(block: T.() -> V): HttpResponse<V> =
    HttpResponse(response, MappedBodyProvider(provider, block))
