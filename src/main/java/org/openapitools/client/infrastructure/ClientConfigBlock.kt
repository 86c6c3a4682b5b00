/*
 * Wraps a caller's client config so that JSON content negotiation with the given Json is always
 * installed first.
 */
package org.openapitools.client.infrastructure

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * Client config block which installs JSON content negotiation with the given Json and then runs
 * the caller's config.
 *
 * @property httpClientConfig the http client config
 * @property jsonBlock the json configuration
 */
internal class ClientConfigBlock(
    private val httpClientConfig: HttpClientConfig<*>.() -> Unit,
    private val jsonBlock: Json
) : (HttpClientConfig<*>) -> Unit {

    override fun invoke(config: HttpClientConfig<*>) {
        config.install(ContentNegotiation) { json(jsonBlock) }
        // Runs after the install on the same config as a receiver lambda, so the caller's settings
        // are applied last.
        config.httpClientConfig()
    }
}
