/*
 * OkHttp interceptor that writes one debug log line before a request is sent and another once its
 * response arrives. The lines include the URL, the headers and the elapsed milliseconds. The
 * response is returned unchanged.
 */
package com.tornera.bellhopsredux.networking

import com.newrelic.agent.android.instrumentation.LogInstrumentation
import okhttp3.Interceptor
import okhttp3.Response

class LoggingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val t1 = System.nanoTime()
        LogInstrumentation.d("LoggingInterceptor", String.format("Sending request %s on %s%n%s", request.url, chain.connection(), request.headers))

        val response = chain.proceed(request)

        // Elapsed nanoseconds are divided by 1e6, so 2,500,000 ns logs as 2.5ms.
        val t2 = System.nanoTime()
        LogInstrumentation.d("LoggingInterceptor", String.format(
                "Received response for %s in %.1fms%n%s",
                response.request.url, (t2 - t1) / 1e6, response.headers)
        )

        return response
    }
}
