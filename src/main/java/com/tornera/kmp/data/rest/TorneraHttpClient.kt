/*
 * Sets up the Ktor HTTP clients for the shared REST layer. torneraHttpClient is built lazily on
 * first use over the OkHttp engine, with Resources for typed paths and JSON content negotiation,
 * while defaultConfiguration and provideJson let other clients share the same headers and Json
 * settings.
 */
package com.tornera.kmp.data.rest

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Client for the core REST paths: relative resource paths resolve against the core base URL, and
 * each request carries the bearer token, all read from InterceptorValues when the request is sent.
 */
val torneraHttpClient: HttpClient by lazy {
    // defaultConfiguration installs one defaultRequest block and the lines below add a second;
    // both apply to each request, giving the version headers as well as the base URL and token.
    HttpClient(OkHttp) {
        defaultConfiguration()
        install(Resources)
        install(ContentNegotiation) { json(provideJson()) }
        defaultRequest {
            url(InterceptorValues.instance.coreBaseUrl)
            // An empty token adds no Authorization header at all; a token "abc" is sent as "Bearer
            // abc".
            InterceptorValues.instance.authToken.takeIf { it.isNotEmpty() }?.let { token ->
                header(HttpHeaders.Authorization, "Bearer $token")
            }
        }
    }
}

/**
 * Adds the App-Version and Platform headers to every request, read from InterceptorValues when
 * the request is sent, so clients built before TorneraKmp.configure send the configured values.
 */
fun HttpClientConfig<*>.defaultConfiguration() {
    defaultRequest {
        header("App-Version", InterceptorValues.instance.appVersion)
        header("Platform", InterceptorValues.instance.appPlatform)
    }
}

/**
 * Json for the REST models: keys the models don't declare are skipped, and an optional field the
 * server leaves out reads as null.
 */
@OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
fun provideJson(): Json = Json {
    ignoreUnknownKeys = true
    explicitNulls = false
}
