/*
 * Turns an ApolloResponse's failure into a thrown TorneraError. An HTTP exception is checked first
 * and takes precedence; otherwise only the first GraphQL error is used, and a response with
 * neither returns normally.
 */
package com.tornera.bellhopsredux

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloHttpException
import com.tornera.bellhopsredux.networking.TorneraError

/**
 * Throws the response's failure as a [TorneraError]; returns when there is none.
 *
 * A GraphQL error names its type in `extensions.code`, the [TorneraError.Type] in upper snake
 * case: "UNAUTHENTICATED" is unauthenticated, "SLOT_NO_LONGER_AVAILABLE" slotNoLongerAvailable.
 * An unknown or missing code is unknown; the error's message goes to responseMessage. An HTTP
 * failure maps like the REST clients: 401 unauthenticated, 500 unreachable, others unknown.
 */
fun <D : Operation.Data> ApolloResponse<D>.convertNetworkResponseErrorGql() {
    (exception as? ApolloHttpException)?.let { http ->
        throw TorneraError(
            when (http.statusCode) {
                401 -> TorneraError.Type.unauthenticated
                500 -> TorneraError.Type.unreachable
                else -> TorneraError.Type.unknown
            }
        ).apply {
            responseCode = http.statusCode.toString()
            responseMessage = http.message ?: ""
        }
    }
    val error = errors?.firstOrNull() ?: return
    val code = error.extensions?.get("code") as? String ?: ""
    // Underscores are removed from the code and the rest is compared to each Type name ignoring
    // case, so "NO_CONNECTION" becomes "NOCONNECTION" and matches noConnection. A code that is not
    // a String counts as missing.
    throw TorneraError(
        TorneraError.Type.values().firstOrNull { it.name.equals(code.replace("_", ""), ignoreCase = true) }
            ?: TorneraError.Type.unknown
    ).apply {
        // Here responseCode holds the GraphQL code text rather than an HTTP number.
        responseCode = code
        responseMessage = error.message
    }
}
