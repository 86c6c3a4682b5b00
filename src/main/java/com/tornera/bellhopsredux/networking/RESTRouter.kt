/*
 * Builds an OkHttp PUT request that uploads raw image bytes to a pre-signed URL; nothing is sent
 * here, since the caller executes the request.
 */
package com.tornera.bellhopsredux.networking

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody

@Suppress("UNUSED")
object RESTRouter {

    fun postPhotoProfile(preSignedUrl: String, image: ByteArray): Request {
        val body = RequestBody.create("".toMediaTypeOrNull(), image)

        return Request.Builder()
                .url(preSignedUrl)
                .put(body)
                .build()
    }
}
