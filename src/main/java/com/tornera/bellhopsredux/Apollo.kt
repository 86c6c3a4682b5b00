/*
 * Holds one shared GraphQL client whose requests go through an OkHttp client with 60-second
 * timeouts and a header-setting interceptor. Callers take Static.sharedInstance and must call
 * configure before reading apolloClient; configure builds the client for a server URL and writes
 * the auth, version and platform headers into the interceptor.
 */
package com.tornera.bellhopsredux

import com.apollographql.apollo.ApolloClient
import com.tornera.bellhopsredux.networking.RequestInterceptor
import com.tornera.bellhopsredux.state.TorneraState
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class Apollo() {

    companion object Static {
        val sharedInstance: Apollo by lazy { Holder.instance }
    }

    /**
     * Unset until configure runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apolloClient: ApolloClient

    /**
     * Must stay declared above torneraHttpClient, because initializers run in order and the
     * client captures this interceptor when it is built.
     */
    val torneraRequestInterceptor = RequestInterceptor()

    fun configure(baseUrl: String, state: TorneraState, appVersion: String, platform: String) {
        //build the Apollo client on top of the shared HTTP client
        val apolloClientBuilder = ApolloClient.builder()
                .serverUrl(baseUrl)
                .okHttpClient(torneraHttpClient)

        apolloClient = apolloClientBuilder.build()

        val currentUser = state.metaState.currentUserId
        val user = state.userState.users[currentUser]
        val key = user?.authToken?.key

        // When no user is stored under the current id, or that user has no token, key is null and
        // the auth header is cleared, so a later configure without a token removes one set
        // earlier.
        if (key != null) {
            torneraRequestInterceptor.setTokenAuthHeader(key)
        } else {
            torneraRequestInterceptor.clearAuthHeader()
        }

        torneraRequestInterceptor.setAppVersionHeader(appVersion)
        torneraRequestInterceptor.setPlatformHeader(platform)

    }

    /**
     * Built once per instance at construction; every configure reuses it, so its timeouts and
     * interceptor apply to each rebuilt client.
     */
    private var torneraHttpClient : OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(60L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .addInterceptor(torneraRequestInterceptor)
            .build()


    private object Holder { val instance = Apollo() }



}
