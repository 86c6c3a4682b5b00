/*
 * Verbs used by RequestConfig; ApiClient parses each name into Ktor's HttpMethod.
 */
package org.openapitools.client.infrastructure

/**
 * Provides enumerated HTTP verbs
 */
enum class RequestMethod {
    GET, PATCH, POST, PUT
}
