/*
 * OkHttp interceptor that copies each outgoing request and adds App-Version, Platform and
 * Authorization headers from values stored through its setters. A header whose value was never
 * set, or was cleared, is left off.
 */
package com.tornera.bellhopsredux.networking

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        appVersion?.let {
            builder.addHeader(APP_VERSION_HEADER, it)
        }
        platform?.let {
            builder.addHeader(PLATFORM_HEADER, it)
        }
        // addHeader appends rather than replaces, so a request that already carries one of these
        // headers ends up with two.
        authValue?.let {
            builder.addHeader(AUTHORIZATION_HEADER, it)
        }
        return chain.proceed(builder.build())
    }

    private var authValue: String? = null
    private var appVersion: String? = null
    private var platform: String? = null

    fun setTokenAuthHeader(authToken: String) {
        // A token "abc" is stored as "Bearer abc", ready to send as the header value.
        authValue = String.format(AUTHORIZATION_VALUE, authToken)
    }

    fun clearAuthHeader() {
        authValue = null
    }

    fun setAppVersionHeader(appVersion: String) {
        this.appVersion = appVersion
    }

    fun setPlatformHeader(platform: String) {
        this.platform = platform
    }

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
        private const val APP_VERSION_HEADER = "App-Version"
        private const val PLATFORM_HEADER = "Platform"
        private const val AUTHORIZATION_VALUE = "Bearer %s"
    }
}
