/*
 * Builds the OkHttp client once, on the first read of instance, and hands back that same object on
 * every later read; Kotlin's lazy is synchronized by default, so two threads reading it first
 * still get one client.
 */
package com.tornera.bellhopsredux.networking

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The one OkHttp client behind GraphQL and REST; it carries the shared request interceptor, so a
 * token set on login or cleared on logout applies to the next request of both.
 */
object TorneraHttpClient {

    val instance: OkHttpClient by lazy {
        // The same 60-second limit applies separately to connecting, reading and writing.
        OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(Interceptors.torneraRequestInterceptor)
            .build()
    }
}
