package org.openapitools.client.infrastructure

import io.ktor.client.HttpClientConfig

import kotlinx.serialization.json.Json

/**
 * Client config lambda function which holds the lambda function passed.
 *
 * @property httpClientConfig the http client config
 * @property jsonBlock the json configuration
 */
internal class ClientConfigLambda (
    private val httpClientConfig: HttpClientConfig<*>.() -> Unit,
    private val jsonBlock: Json
) : () -> (HttpClientConfig<*>.() -> Unit) {

    /**
     * Each call builds a new ClientConfigBlock from the same captured config and Json, so callers
     * get a fresh block every time.
     */
    override fun invoke(): HttpClientConfig<*>.() -> Unit {
        // The stored Json is passed along with the caller's config block.
        return ClientConfigBlock(httpClientConfig, jsonBlock)
    }

}
