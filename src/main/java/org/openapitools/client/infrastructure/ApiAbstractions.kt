package org.openapitools.client.infrastructure

/**
 * Turns a list of query values into the strings sent on the wire: "multi" repeats the parameter
 * once per item, any other format sends one comma-joined value.
 */
fun <T> List<T>.toMultiValue(collectionFormat: String): List<String> =
    when (collectionFormat) {
        "multi" -> map { "$it" }
        else -> listOf(joinToString(separator = ",") { "$it" })
    }
