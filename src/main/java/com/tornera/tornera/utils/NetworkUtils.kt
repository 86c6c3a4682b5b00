package com.tornera.tornera.utils

import com.tornera.bellhopsredux.networking.TorneraError

import java.util.concurrent.TimeUnit

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class NetworkUtils {
    companion object Static {
        /**
         * Use the tornera OkHttpClient instead of other/new OkHttpClients
         */
        var torneraHttpClient: OkHttpClient = OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build()

        /**
         * Parse network responses to see whether we have connectivity and make make sure the user is still authenticated
         */
        fun convertNetworkResponseError(response: Response): TorneraError? {
            // Successful responses yield null, so callers treat null as "no error".
            if (response.isSuccessful) {
                return null
            }

            // Every non-success code throws rather than returns, so the nullable return only ever
            // carries null; callers must catch TorneraError.
            return when (response.code) {
                401 -> throw TorneraError(TorneraError.Type.unauthenticated)
                // Only 500 maps to unreachable; other 5xx codes fall through to unknown.
                500 -> throw TorneraError(TorneraError.Type.unreachable)
                else -> throw TorneraError(TorneraError.Type.unknown)
            }
        }

        /**
         * Call this function when a endpoint provides a pre signed url with a request type of put
         */
        fun postImageWithPreSignedURL(preSignedUrl: String, image: ByteArray): Request {
            // The body carries no usable content type, which leaves the header to the pre-signed
            // URL's expectations; the whole array from offset 0 is sent.
            val requestBody: RequestBody = image.toRequestBody("".toMediaTypeOrNull(), 0, image.size)
            return Request.Builder()
                    .url(preSignedUrl)
                    .put(requestBody)
                    .build()
        }
    }
}
