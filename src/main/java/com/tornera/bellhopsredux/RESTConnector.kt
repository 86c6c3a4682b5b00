/*
 * Holds one shared OkHttpClient, built once when the companion object is first loaded, with its
 * connect, read and write timeouts all set to 60 seconds.
 */
package com.tornera.bellhopsredux

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

class RESTConnector {
    companion object {
        var torneraHttpClient: OkHttpClient

        init {
            var builder = OkHttpClient.Builder()
            val timeoutLength: Long = 60
            builder.connectTimeout(timeoutLength, TimeUnit.SECONDS)
            builder.readTimeout(timeoutLength, TimeUnit.SECONDS)
            builder.writeTimeout(timeoutLength, TimeUnit.SECONDS)

            torneraHttpClient = builder.build()
        }
    }
}
